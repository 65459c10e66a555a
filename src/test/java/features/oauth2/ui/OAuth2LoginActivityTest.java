package features.oauth2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.app.Activity;
import features.doorslam.ui.DoorSlamActivity;
import cyrevel.com.cyrevel.R;
import org.robolectric.RuntimeEnvironment;
import features.dashboard.ui.DashboardActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OAuth2LoginActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startStandIns();
        standIns.signIn().addUser("alice", "secret", 1);
        standIns.api().addEmployee(1, "Alice", "Smith", "Engineer");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Before
    public void currentVersion() {
        // Runs before every test because one test raises the server's current version; without
        // this reset, tests that run after it would also be sent to the door-slam screen.
        standIns.api().setCurrentAppVersion("4.47.0");
    }

    @Test
    public void signingInFromTheLauncherOpensTheDashboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.installBrowser(app);
        Device.startProviders();
        ActivityController<OAuth2LoginActivity> login = Robolectric.buildActivity(OAuth2LoginActivity.class).setup();

        Device.signInThroughBrowser(login.get(), standIns, "alice", "secret");

        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns it.
        Device.await("the landing screen", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
        Intent landing = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), landing.getComponent().getClassName());
        assertTrue(landing.hasExtra("PENDING_INTENT"));
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void cancellingOnTheSignInPageEndsTheLogin() throws Exception {
        Device.installBrowser(RuntimeEnvironment.getApplication());
        Device.startProviders();
        ActivityController<OAuth2LoginActivity> login = Robolectric.buildActivity(OAuth2LoginActivity.class).setup();

        // The fifth argument works the page's cancel instead of submitting, so blank credentials
        // are enough.
        Device.signInThroughBrowser(login.get(), standIns, "", "", "cancel");

        assertTrue(login.get().isFinishing());
    }

    @Test
    public void aVersionTheServerNoLongerSupportsLandsOnTheDoorSlamScreen() throws Exception {
        // Set above the 4.47.0 used by the other tests, which the app is expected to treat as a
        // version it can no longer run.
        standIns.api().setCurrentAppVersion("9.0.0");
        Application app = RuntimeEnvironment.getApplication();
        Device.installBrowser(app);
        Device.startProviders();
        ActivityController<OAuth2LoginActivity> login = Robolectric.buildActivity(OAuth2LoginActivity.class).setup();

        Device.signInThroughBrowser(login.get(), standIns, "alice", "secret");

        Device.await("the door-slam screen", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
        Intent doorSlam = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(DoorSlamActivity.class.getName(), doorSlam.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(DoorSlamActivity.class, doorSlam).setup().get();
        screen.findViewById(R.id.door_slam_button).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The door-slam button starts a view intent whose data includes the app's package name.
        assertTrue(store.getData().toString().contains(app.getPackageName()));
    }

    @Test
    public void aRejectedSessionSendsTheUserBackToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device.installBrowser(app);
        Device.startProviders();
        ActivityController<OAuth2LoginActivity> login = Robolectric.buildActivity(OAuth2LoginActivity.class).setup();
        Device.signInThroughBrowser(login.get(), standIns, "alice", "secret");
        Device.await("the landing screen", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
        Intent landing = shadowOf(login.get()).getNextStartedActivity();

        // Revoked after sign-in but before the dashboard is built, so the dashboard's first
        // requests carry a session the server now rejects.
        standIns.signIn().revoke("alice");
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();

        Device.await("the login screen", () -> {
            Intent next = shadowOf(dashboard).peekNextStartedActivity();
            return next != null && OAuth2LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Besides starting the login, the dashboard must finish itself so it is not left
        // underneath.
        assertTrue(dashboard.isFinishing());
    }
}
