package features.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import common.settings.SavedPreferencesApi23andAbove;
import cyrevel.com.cyrevel.R;
import features.aboutus.ui.AboutUsActivity;
import features.licenses.ui.LicensesActivity;
import features.oauth2.ui.OAuth2LoginActivity;
import java.util.function.Predicate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class PreferencesActivityTest {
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
    public void theNotificationSettingsOpenTheDevicesSettingsForTheApp() throws Exception {
        FragmentActivity settings = openSettings("alice");
        // Opens the notification group, whose list replaces the top-level one in the container;
        // the await waits for that new list.
        Device.clickRow(rows(settings), settings.getString(R.string.Notifications));
        Device.await("the notification settings", () -> Device.texts(rows(settings)).contains(settings.getString(R.string.pref_all_notifications_title)));

        Device.clickRow(rows(settings), settings.getString(R.string.pref_all_notifications_title));
        Intent opened = Device.nextStarted(settings);
        // The row hands off to the system's per-app notification page, naming this app's package
        // in the standard extra.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(settings.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void switchingOnTheOldShiftViewsInLabsSavesTheFlagAndJoinsTheExperiment() throws Exception {
        FragmentActivity settings = openSettings("bob");
        Device.clickRow(rows(settings), settings.getString(R.string.pref_labs_title));
        // Searched across the whole window rather than the list; the label's parent is then taken
        // as the item that holds the switch.
        Device.await("the experiments", () -> Device.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.Old_shift_views)));

        View item = (View) Device.find(settings.getWindow().getDecorView(),
                v -> v instanceof TextView && settings.getString(R.string.Old_shift_views).contentEquals(((TextView) v).getText())).getParent();
        ((CompoundButton) item.findViewById(R.id.switch1)).setChecked(true);
        Device.await("the experiment joined", () -> standIns.api().experimentParticipants("oldRotaJourney").size() == 1);
        // The flag is read back through the app's own preferences class, using the test
        // application as context.
        assertTrue(new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).getBoolean("old_rota_key", false));
    }

    @Test
    public void theTermsOpenInTheBrowserAndAboutShowsTheVersionAndOpensTheLicences() throws Exception {
        FragmentActivity settings = openSettings("alice");
        Device.clickRow(rows(settings), settings.getString(R.string.pref_terms_title));
        Intent terms = Device.nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // Terms open as a view intent for a fixed address rather than as an in-app screen.
        assertEquals("https://www.company.example/terms", terms.getDataString());

        Device.clickRow(rows(settings), settings.getString(R.string.pref_about_title));
        Intent opened = Device.nextStarted(settings);
        assertEquals(AboutUsActivity.class.getName(), opened.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, opened).setup().get();
        // The about screen shows the version title, a space and the app's version name.
        assertTrue(Device.texts(about.getWindow().getDecorView()).contains(about.getString(R.string.pref_version_title) + " 4.47.0"));

        about.findViewById(R.id.item_licenses).performClick();
        // The licences item starts LicensesActivity, built here from that intent; any row laid out
        // counts as loaded.
        Activity licences = Robolectric.buildActivity(LicensesActivity.class, Device.nextStarted(about)).setup().get();
        RecyclerView list = licences.findViewById(R.id.recycler_view);
        Device.await("the licences", () -> list.getChildCount() > 0);
    }

    @Test
    public void loggingOutEndsTheSessionForgetsTheDeviceAndReturnsToTheLogin() throws Exception {
        FragmentActivity settings = openSettings("bob");
        // Waits for sign-in to register the device first, so the empty list checked after logout
        // shows it was removed rather than never added.
        Device.await("the device registered", () -> standIns.api().devicesOf(2).size() == 1);
        Device.clickRow(rows(settings), settings.getString(R.string.pref_logout_title));

        Device.await("the end-session page", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent endSession = Device.nextStarted(settings);

        // The data string is the failure message, so a wrong path shows the full address.
        assertTrue(endSession.getDataString(), endSession.getData().getPath().endsWith("/connect/endsession"));
        assertTrue(standIns.api().devicesOf(2).isEmpty());

        // Answers the end-session page with a cancel and no data; even so, the screen is expected
        // to start login and finish.
        shadowOf(settings).receiveResult(endSession, Activity.RESULT_CANCELED, null);
        assertEquals(OAuth2LoginActivity.class.getName(), Device.nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    /** Signs in, opens the dashboard's menu and taps its settings row. */
    private static FragmentActivity openSettings(String user) throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, user);
        dashboard.findViewById(R.id.dashboard_header_menu).performClick();
        // The dashboard's menu is a dialog, so its rows are looked for in the dialog's window.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Predicate<View> settingsRow = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(dashboard.getString(R.string.Settings));
        Device.await("the menu's rows", () -> Device.find(sheet, settingsRow) != null);
        ((View) Device.find(sheet, settingsRow).getParent()).performClick();
        FragmentActivity settings = Robolectric.buildActivity(PreferencesActivity.class, Device.nextStarted(dashboard)).setup().get();
        // The logout row is among the top-level entries, so its presence marks that list as
        // loaded.
        Device.await("the settings", () -> rows(settings) != null && Device.texts(rows(settings)).contains(settings.getString(R.string.pref_logout_title)));
        return settings;
    }

    /** The list of the settings screen showing now. */
    private static RecyclerView rows(FragmentActivity settings) {
        // Only a list that is shown counts, so once a group is opened its list is returned rather
        // than the hidden one; when nothing matches, callers treat the result as null, as the
        // check in openSettings does.
        return (RecyclerView) Device.find(settings.findViewById(R.id.settings_preference_fragment_container),
                v -> v instanceof RecyclerView && v.isShown());
    }
}
