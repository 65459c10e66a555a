package features.absence.requests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.messaging.RemoteMessage;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.pushmessages.ui.PushMessagingFirebaseService;
import features.summarycards.ui.SummaryPendingRequestCardView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Stream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PendingRequestsActivityTest {
    /**
     * Shared by all tests; the holidays added in setup and by each test stay until the class ends.
     */
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // alice works fixed hours, so a request made for her can be approved from its notification
        standIns.api().employee(1).sections.get("contract").addProperty("type", "Regular");
        // 8 to 14 days ahead, whatever day the tests run.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);
        // Monday to Wednesday is the three-day request; the Monday a week later is the one-day
        // request.
        standIns.api().addHoliday(1, monday, monday.plusDays(2), "Pending");
        standIns.api().addHoliday(1, monday.plusWeeks(1), monday.plusWeeks(1), "Pending");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void aManagerOpensAPendingRequestFromTheDashboard() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        // The card loads asynchronously, so the test waits until one is shown; the next lookup
        // takes the first card found.
        Device.await("the requests card", () -> find(dashboard.getWindow().getDecorView(), v -> v instanceof SummaryPendingRequestCardView && v.isShown()) != null);
        View card = find(dashboard.getWindow().getDecorView(), v -> v instanceof SummaryPendingRequestCardView);
        // The click goes to the card's content view, not the card itself.
        card.findViewById(R.id.cardContent).performClick();

        // The dashboard starts the list through an intent, which the test builds into the
        // activity.
        Activity pending = Robolectric.buildActivity(PendingRequestsActivity.class, Device.nextStarted(dashboard)).setup().get();
        RecyclerView rows = pending.findViewById(R.id.recyclerView);
        // Rows arrive after a network call, so both the adapter and a non-empty count are awaited.
        Device.await("the requests", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // the row names the employee and the absence type; one day reads singular, more plural
        assertTrue(texts(rows).contains("Alice Smith"));
        // The newlines around the text stop a longer text such as "13 days" from matching.
        assertTrue(texts(rows).contains("\n3 days\n"));
        // The second row is scrolled to so that it is bound and its text can be read.
        rows.scrollToPosition(1);
        Device.await("the one-day request", () -> texts(rows).contains("\n1 day\n"));
        // The first row showing "Holiday" is tapped, and it must start the request form.
        Device.clickRow(rows, "Holiday");
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(pending).getComponent().getClassName());
    }

    @Test
    public void aManagerApprovesARequestMadeOnTheirBehalfFromItsNotification() throws Exception {
        // Five weeks out, so it differs from the setup holidays and from the one in the error
        // test.
        String holiday = standIns.api().addHoliday(1, LocalDate.now().plusWeeks(5), LocalDate.now().plusWeeks(5), "Pending");
        // The dashboard is opened only to sign in as the manager; the activity it returns is not
        // used.
        Device.dashboard(standIns, "bob");
        approveFromItsNotification(holiday);
        // The outcome of an approval is shown as a new notification with the approved text.
        Device.await("the approved notification", () -> notificationSays(R.string.Approved_status));
        assertEquals("Approved", statusOf(holiday));
    }

    @Test
    public void anApprovalTheServerRefusesEndsInAnErrorNotification() throws Exception {
        String holiday = standIns.api().addHoliday(1, LocalDate.now().plusWeeks(6), LocalDate.now().plusWeeks(6), "Pending");
        Device.dashboard(standIns, "bob");
        // The next /approve call answers 500, so the approval fails and the status stays Pending.
        standIns.api().failNext("/approve", 500);
        approveFromItsNotification(holiday);
        Device.await("the error notification", () -> notificationSays(R.string.It_was_not_possible_to_approve_absence));
        assertEquals("Pending", statusOf(holiday));
    }

    /** Pushes the notice of a holiday requested on the manager's behalf, and taps Approve on the notification it gives. */
    private static void approveFromItsNotification(String holiday) throws Exception {
        // the device's network is up and validated, which the request's work waits for
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A validated network is set on the active network, because the request's work waits for
        // one.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);

        // setupService takes the service through its creation so that it can handle a message.
        PushMessagingFirebaseService push = Robolectric.setupService(PushMessagingFirebaseService.class);
        push.onMessageReceived(new RemoteMessage(Map.of("notificationType", "2", "id", "1",
                "message", "A holiday was requested on your behalf",
                "dataUrl", standIns.apiBaseUrl() + "/api/absence/employee/1/holiday/" + holiday)));
        String approve = RuntimeEnvironment.getApplication().getString(R.string.Approve_action);
        // A notification with more than one action is taken to be the request's own, and the first
        // such one is used.
        Device.await("the request's notification", () -> notifications().anyMatch(n -> n.actions != null && n.actions.length > 1));
        Notification request = notifications().filter(n -> n.actions != null && n.actions.length > 1).findFirst().get();
        // The Approve action is found by its localised title; sending its PendingIntent does what
        // tapping it would.
        Arrays.stream(request.actions).filter(a -> approve.contentEquals(a.title)).findFirst().get().actionIntent.send();
    }

    private static Stream<Notification> notifications() {
        // The shadow NotificationManager lists every notification posted; a new stream on each
        // call lets the waits see later ones.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().stream();
    }

    private static boolean notificationSays(int text) {
        String says = RuntimeEnvironment.getApplication().getString(text);
        // The notification's main text is compared with the string resource's text.
        return notifications().anyMatch(n -> says.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    private static String statusOf(String holiday) {
        return standIns.api().absencesOf(1, "holiday").stream()
                .filter(h -> h.get("id").getAsString().equals(holiday)).findFirst().get().get("status").getAsString();
    }
}
