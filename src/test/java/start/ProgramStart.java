package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import features.oauth2.ui.OAuth2LoginActivity;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.StandIns;
import support.Device;

/**
 * The program's start (README: `mvn -q -Pstart test`): the stand-in servers come up on this
 * machine, the manifest's launcher starts through BrightHrApp, the user signs in through the
 * stand-in's page, and the screen the app lands on is started and printed.
 */
@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        StandIns standIns = new StandIns("127.0.0.1", 443, Paths.get(System.getProperty("jdk.net.hosts.file")));
        standIns.start();
        try {
            // The client id and redirect match the client the app's auth configuration names.
            standIns.signIn().addClient("cyrevel-mobile", "cyrevel.com.cyrevel:/oauth2redirect");
            standIns.signIn().addUser("alice", "secret", 1);
            standIns.api().addEmployee(1, "Alice", "Smith", "Engineer");

            // A browser package is needed for AppAuth to launch its sign-in, and Firebase's
            // provider before the login screen is created.
            Device.installBrowser(RuntimeEnvironment.getApplication());
            Device.startProviders();
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("Launcher: " + launcher.getComponent().getClassName());
            // The launcher intent is handed to the login activity by class, so the printed
            // launcher line is what shows whether the two agree.
            ActivityController<OAuth2LoginActivity> login = Robolectric.buildActivity(OAuth2LoginActivity.class, launcher).setup();
            System.out.println("Signing in as alice through the sign-in stand-in");
            Device.signInThroughBrowser(login.get(), standIns, "alice", "secret");

            Device.await("the landing screen", () -> shadowOf(login.get()).peekNextStartedActivity() != null);
            Intent landing = shadowOf(login.get()).getNextStartedActivity();
            System.out.println("Landed on: " + landing.getComponent().getClassName());
            // The landing class is loaded by name from the intent, so this works for whichever
            // screen the login chooses.
            Activity screen = Robolectric.buildActivity(activityClass(landing), landing).setup().get();
            // A fixed three seconds rather than a condition, since any screen may land here; await
            // keeps the looper running meanwhile.
            long until = System.currentTimeMillis() + 3_000;
            Device.await("the landing screen's content", () -> System.currentTimeMillis() > until);
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("It shows:" + texts);
        } finally {
            standIns.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException if the intent names a class the test classpath lacks; the
        // cast itself isn't checked.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that isn't visible hides its whole subtree, so the recursion stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each non-empty text on its own indented line.
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
