package features.pushmessages.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.google.firebase.messaging.RemoteMessage;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.absence.journey.form.viewModels.RequestViewModel;
import features.dashboard.ui.DashboardActivity;
import features.oauth2.ui.OAuth2LoginActivity;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class PushMessagingFirebaseServiceTest {
    /**
     * Shared by every test and by the static helpers. startStandIns assigns it before any test
     * runs, and stopStandIns reads it after the last one.
     */
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void aNewTokenTakesThePlaceOfTheDevicesRegistration() throws Exception {
        Device.dashboard(standIns, "alice");
        // signing in registers this install's token
        Device.await("the install's token", () -> standIns.api().devicesOf(1).size() == 1);

        // setupService creates the service and takes it through its lifecycle, and the refreshed
        // token is then passed in directly, the same way a token change would reach it.
        Robolectric.setupService(PushMessagingFirebaseService.class).onNewToken("refreshed-token");
        // Comparing against a one-element set checks that the first token was replaced, not that
        // the new token was added next to it.
        Device.await("the new token alone", () -> standIns.api().devicesOf(1).equals(Set.of("refreshed-token")));
    }

    @Test
    public void aPushShowsOnTheAccountChannelAndItsTapOpensItsHolidayOverTheDashboard() throws Exception {
        Device.dashboard(standIns, "alice");
        Context app = RuntimeEnvironment.getApplication();

        Robolectric.setupService(PushMessagingFirebaseService.class).onMessageReceived(new RemoteMessage(holidayApproved(3)));
        // The wait lets the notification be posted after onMessageReceived returns. shown is then
        // called again because a lambda cannot hand its result out.
        Device.await("the notification", () -> shown("Your holiday was approved") != null);
        Notification shown = shown("Your holiday was approved");
        assertEquals(app.getString(R.string.default_notification_channel_id), shown.getChannelId());
        // The saved intents form the back stack behind the tap. The dashboard at index 0 lies
        // under the request form at index 1, so pressing back from the form lands on the
        // dashboard.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(DashboardActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(RequestFormActivity.class.getName(), stack[1].getComponent().getClassName());
    }

    @Test
    public void eachPushInTheTrayOpensItsOwnHoliday() throws Exception {
        Device.dashboard(standIns, "alice");
        PushMessagingFirebaseService service = Robolectric.setupService(PushMessagingFirebaseService.class);
        // The map is copied because holidayApproved returns an immutable Map.of. The changed
        // message keeps the two notifications apart when shown searches by text.
        Map<String, String> first = new HashMap<>(holidayApproved(5));
        first.put("message", "Your first holiday was approved");
        service.onMessageReceived(new RemoteMessage(first));
        Device.await("the first notification", () -> shown("Your first holiday was approved") != null);
        // Week 6 gives this push a different holiday, so its dataUrl differs from the first push's
        // dataUrl.
        service.onMessageReceived(new RemoteMessage(holidayApproved(6)));
        Device.await("the second notification", () -> shown("Your holiday was approved") != null);

        // If the second push's intent had overwritten the first one's extras, this url would be
        // the week-6 holiday and the assertion would fail.
        Intent[] stack = shadowOf(shown("Your first holiday was approved").contentIntent).getSavedIntents();
        assertEquals(first.get("dataUrl"), ((RequestViewModel.Args.Url) stack[1].getSerializableExtra("absence")).getUrl());
    }

    @Test
    public void aPushTappedInTheTrayOpensItsScreenOverTheDashboardAfterSignIn() throws Exception {
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), OAuth2LoginActivity.class);
        // Copies the push data into the extras of a login intent, the way a tap arrives while
        // nobody is signed in. Sign-in must then carry those extras on to the dashboard.
        holidayApproved(4).forEach(tapped::putExtra);
        Intent landing = Device.signInFromLauncher(standIns, "alice", "secret", tapped);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        // The dashboard built from the landing intent must itself start the request form next,
        // placing the form over it.
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(dashboard).getComponent().getClassName());
    }

    /** The data of the push the server sends when alice's holiday is approved. */
    private static Map<String, String> holidayApproved(int weeksAway) {
        // The holiday starts and ends on the same day. addHoliday returns the holiday's id, and
        // that id becomes the last segment of dataUrl.
        LocalDate day = LocalDate.now().plusWeeks(weeksAway);
        String holiday = standIns.api().addHoliday(1, day, day, "Approved");
        return Map.of("notificationType", "4", "id", "1", "message", "Your holiday was approved",
                "dataUrl", standIns.apiBaseUrl() + "/api/absence/employee/1/holiday/" + holiday);
    }

    /**
     * Returns the first notification in the tray whose main text equals text, or null when there
     * is none, so callers can both poll for it and read it.
     */
    private static Notification shown(String text) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))).findFirst().orElse(null);
    }
}
