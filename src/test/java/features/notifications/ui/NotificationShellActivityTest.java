package features.notifications.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import cyrevel.com.cyrevel.R;
import features.dashboard.ui.DashboardActivity;
import features.profile.ui.ProfileActivity;
import java.time.Duration;
import java.util.function.Predicate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class NotificationShellActivityTest {
    /**
     * Shared by every test and stopped only after the last one, so data added in one test stays
     * for the others.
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
    public void theNotificationsButtonListsTheUsersNotificationsAndATapOpensItsScreen() throws Exception {
        // The returned string is the notification's guid, matched later against notificationGuid
        // to read its server-side flags.
        String reminder = standIns.api().addNotification(1, "Please check your emergency contacts", 16, "");
        standIns.api().addNotification(1, "Your rota was published", 19, "");
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        dashboard.findViewById(R.id.dashboard_nav_notifications).performClick();
        // The tap only records an intent; the shell is built from it, and setup runs it far enough
        // for its list load to start.
        FragmentActivity shell = Robolectric.buildActivity(NotificationShellActivity.class, Device.nextStarted(dashboard)).setup().get();
        RecyclerView rows = shell.findViewById(R.id.recyclerView);
        Device.await("the notifications", () -> Device.texts(rows).contains("Please check your emergency contacts")
                && Device.texts(rows).contains("Your rota was published"));

        // the reminder opens the profile on its personal tab, and is dismissed and acknowledged
        Device.clickRow(rows, "Please check your emergency contacts");
        Intent opened = Device.nextStarted(shell);
        assertEquals(ProfileActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();
        Device.await("the personal tab", () -> profile.findViewById(R.id.pager) != null
                && ((ViewPager2) profile.findViewById(R.id.pager)).getCurrentItem() == 1);
        // Both flags must reach the server; each poll takes a fresh copy, so it sees writes made
        // after the tap.
        Device.await("the reminder acknowledged", () -> has(notification(1, reminder), "acknowledged") && has(notification(1, reminder), "dismissed"));
    }

    @Test
    public void aLinkToAnothersDetailsOpensTheNotificationsWhereASwipeDismissesOneAndTheMenuTheRest() throws Exception {
        String first = standIns.api().addNotification(2, "Alice asked for a holiday", 2, "");
        String second = standIns.api().addNotification(2, "Alice logged overtime", 81, "");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/employee/1/personaldetails"));
        // Signs in with the link attached; the dashboard built from the landing intent is expected
        // to pass on to the notification list, since the link names employee 1 while employee 2's
        // notifications are listed.
        Intent landing = Device.signInFromLauncher(standIns, "bob", "secret", link);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        Intent opened = Device.nextStarted(dashboard);
        assertEquals(NotificationShellActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity shell = Robolectric.buildActivity(NotificationShellActivity.class, opened).setup().get();
        RecyclerView rows = shell.findViewById(R.id.recyclerView);
        Device.await("the notifications", () -> rows.getAdapter().getItemCount() == 2);

        // the newest is on top; a swipe to the right dismisses it
        swipeRight(rows, rows.getChildAt(0));
        Device.await("one dismissed", () -> has(notification(2, second), "dismissed"));
        Device.await("one left", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(Device.texts(rows).contains("Alice asked for a holiday"));

        // with one left the menu offers to dismiss that one
        shell.findViewById(R.id.right_TV).performClick();
        // The menu is a dialog, so its rows are searched in the dialog's window rather than the
        // activity's.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Predicate<View> dismiss = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(shell.getString(R.string.dismiss_notification));
        Device.await("the menu's row", () -> Device.find(sheet, dismiss) != null);
        ((View) Device.find(sheet, dismiss).getParent()).performClick();
        Device.await("the empty list", () -> Device.visible(shell.findViewById(R.id.notifications_zero_state)));
        assertTrue(has(notification(2, first), "dismissed"));
    }

    @Test
    public void aServerErrorOnTheListSaysSo() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        dashboard.findViewById(R.id.dashboard_nav_notifications).performClick();
        Intent opened = Device.nextStarted(dashboard);
        // Armed after the dashboard has loaded and just before the shell is built, so the
        // dashboard's own requests cannot use up the single failure and the shell's first list
        // request gets the 500.
        standIns.api().failNext("/GetAllNotificationsBySentTo", 500);
        Robolectric.buildActivity(NotificationShellActivity.class, opened).setup();
        // Any showing dialog counts as the error message; ShadowDialog returns the most recently
        // created dialog.
        Device.await("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    private static JsonObject notification(int employee, String guid) {
        synchronized (standIns.api()) {
            return standIns.api().employee(employee).notifications.stream()
                    .filter(n -> n.get("notificationGuid").getAsString().equals(guid)).findFirst().get().deepCopy();
        }
    }

    private static boolean has(JsonObject notification, String mark) {
        // A missing flag counts as false, so a notification never marked reads as neither
        // acknowledged nor dismissed.
        return notification.has(mark) && notification.get(mark).getAsBoolean();
    }

    /** Drags a row across the list to the right and lets go, as a finger does. */
    private static void swipeRight(RecyclerView rows, View row) {
        long down = SystemClock.uptimeMillis();
        // The vertical middle of the row, kept for the whole gesture so every event lands on that
        // row.
        float y = row.getTop() + row.getHeight() / 2f;
        // All events share one down time, which ties them into a single gesture; the press starts
        // 10 px from the left edge.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves in 40 px steps from x 30 up to the list's width; for a 400 px wide list that is
        // 30, 70, …, 390, ten moves, each followed by 16 ms of main-looper time so the list
        // handles it as a frame.
        for (int x = 30; x < rows.getWidth(); x += 40) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, rows.getWidth() - 10, y, 0));
        // A second of looper time lets the swipe animation finish and the dismissal request go out
        // before the caller polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
