package features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.calendar.ui.PlannerActivity;
import features.employeeHub.ui.EmployeeHubActivity;
import features.notifications.ui.NotificationShellActivity;
import features.preferences.PreferencesActivity;
import features.profile.ui.ProfileActivity;
import features.renvenix.ui.RenveNixActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

/**
 * A person's walk from the start on a phone of 360 x 740 dp: each control of each screen on the way
 * has a size, lies on the screen (or scrolls onto it), and a touch at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void eachControlOnTheWayFromTheStartIsReachedByATouch() throws Exception {
        StandIns standIns = Device.startTeamStandIns();
        try {
            FragmentActivity dashboard = Device.dashboard(standIns, "bob");
            settle();
            // Taken before the close touch, so the await below can watch this same fragment being
            // removed.
            Fragment whatsNew = dashboard.getSupportFragmentManager().findFragmentById(R.id.containerDashboard);
            touch(dashboard.findViewById(R.id.whats_new_close));
            Device.await("What's New closed", whatsNew::isRemoving);
            // The dashboard is checked only after this touch and a settle, so its controls are
            // checked in the state the touch leaves.
            touch(dashboard.findViewById(R.id.dashboard_header_people_i_manage_icon));
            settle();
            checkControls("the manager's dashboard", dashboard.getWindow().getDecorView());

            // The two arrays pair by index: the touch on navItems[i] must start screens[i], so
            // both keep the same length and order.
            int[] navItems = {R.id.dashboard_nav_employees, R.id.dashboard_nav_calendar, R.id.dashboard_nav_notifications,
                    R.id.dashboard_nav_documents, R.id.dashboard_header_profile_image};
            Class<?>[] screens = {EmployeeHubActivity.class, PlannerActivity.class, NotificationShellActivity.class,
                    RenveNixActivity.class, ProfileActivity.class};
            for (int i = 0; i < navItems.length; i++) {
                touch(dashboard.findViewById(navItems[i]));
                // open asserts that the started intent names screens[i] before it builds that
                // screen.
                open(screens[i], Device.nextStarted(dashboard));
            }

            touch(dashboard.findViewById(R.id.fabMenuButton));
            // Both the fragment and its view are awaited, because requireView below throws while
            // the view is not yet created.
            Device.await("the add menu", () -> dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag") != null
                    && dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag").getView() != null);
            settle();
            View menu = dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag").requireView();
            checkControls("the add menu", menu.getRootView());
            touch(menu.findViewById(R.id.request_absence));
            open(RequestFormActivity.class, Device.nextStarted(dashboard));

            touch(dashboard.findViewById(R.id.dashboard_header_menu));
            settle();
            // The most recently shown dialog is taken to be the sheet that the header menu touch
            // opened.
            Dialog sheet = ShadowDialog.getLatestDialog();
            checkControls("the dashboard's menu", sheet.getWindow().getDecorView());
            // The row is found by its shown text, the Settings string, and the touch goes to the
            // text's parent, the row that holds it.
            touch((View) Device.find(sheet.getWindow().getDecorView(), v -> v instanceof TextView
                    && ((TextView) v).getText().toString().equals(dashboard.getString(R.string.Settings))).getParent());
            open(PreferencesActivity.class, Device.nextStarted(dashboard));
        } finally {
            standIns.stop();
        }
    }

    /** Starts the screen the intent names, as the platform would, and checks its controls. */
    private static void open(Class<?> expected, Intent intent) throws Exception {
        // The class names are compared first, so the unchecked cast below only runs when the
        // intent names the expected screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Activity screen = Robolectric.buildActivity((Class<? extends Activity>) expected, intent).setup().get();
        settle();
        checkControls(expected.getSimpleName(), screen.getWindow().getDecorView());
    }

    /** Each shown control under the view has a size and is reached by a touch once scrolled to; a pager's other pages wait for a swipe. */
    private static void checkControls(String screen, View view) {
        // A hidden view hides its whole subtree, so returning here skips every control under it.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only views that have a click listener and accept clicks count as controls.
        if (view.hasOnClickListeners() && view.isClickable()) reach(screen, view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // In a pager only the child whose left edge equals the pager's scroll offset is on
                // screen: with 1080 px pages and scrollX 1080, the child at left 1080 is checked
                // and the others are skipped.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) checkControls(screen, child);
            }
        }
    }

    /** Scrolls the control onto the screen and returns the point at its centre, failing if it has no size, lies off the screen or is covered. */
    private static float[] reach(String screen, View control) {
        // Resource entry names make failures readable; a view without a positive id falls back to
        // its toString.
        String name = screen + ": " + (control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : control.toString());
        assertTrue(name + " is " + control.getWidth() + " x " + control.getHeight() + " px", control.getWidth() > 0 && control.getHeight() > 0);
        // Asks the scrolling parents to bring the whole control into view at once; idling the
        // looper lets that scroll and the relayout run before positions are read.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The centre is in window coordinates: a 40 x 20 px control at (10, 100) gives (30, 110).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View root = control.getRootView();
        // The bounds are those of the root view, which fills the window.
        assertTrue(name + " lies off the screen at " + x + ", " + y, x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        View hit = hit(root, x, y);
        // The hit view may be the control itself, a view inside it or a clickable parent that
        // wraps it; any other view, or none, means the touch goes somewhere else.
        assertTrue(name + " is covered by " + hit, hit != null && (isWithin(hit, control) || isWithin(control, hit)));
        return new float[] {x, y};
    }

    /** Touches the control at its centre, as a finger would. */
    private static void touch(View control) {
        float[] at = reach("the walk", control);
        View root = control.getRootView();
        // Both events share one down time, and the up is stamped 50 ms later, after the looper has
        // run for that long, so the pair reads as a short tap.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
        // Idling after the up lets the click handler, and anything it posts, run before the walk
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view a touch at that point goes to: the topmost clickable view under it, as ViewGroup dispatches touches. */
    private static View hit(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Hidden views take no touch, and neither does any view whose window rectangle does not
        // contain the point.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            // Inserting each child at the front reverses the drawing order, so the child drawn
            // last, which lies on top, is tried first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(0, ((ViewGroup) view).getChildAt(i));
            // List.sort is stable, so children with equal Z keep that top-first order, while a
            // higher Z comes before a lower one.
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View hit = hit(child, x, y);
                if (hit != null) return hit;
            }
        }
        // This line is reached only when no child takes the point, so the deepest clickable view
        // wins; a view that is not clickable returns null and lets its parent take the touch.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isWithin(View view, View ancestor) {
        // Walks up through the parents; the loop ends at the top, where getParent no longer
        // returns a View.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == ancestor) return true;
        }
        return false;
    }

    /** Lets a second pass, as on a phone: background work, and the main looper's animations and delays. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms move the looper on by one second of simulated time and also sleep
        // about one real second, so work on other threads can finish and post its results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
