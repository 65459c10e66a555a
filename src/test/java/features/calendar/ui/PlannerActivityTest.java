package features.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Device.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryActivity;
import features.dashboard.ui.DashboardActivity;
import features.oauth2.ui.OAuth2LoginActivity;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlannerActivityTest {
    /**
     * Read once when the class loads, so the data set up in startStandIns and the date range typed
     * later both count from the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // An approved holiday for employee 1 covering only today; the first test looks for this
        // row on today's page.
        standIns.api().addHoliday(1, TODAY, TODAY, "Approved");
        // The country and the two regions passed here are the values the dialog must show as
        // "country: region, region".
        standIns.api().addPublicHoliday(TODAY, "Founders Day", "United Kingdom", "England", "Wales");
        // A one-day closure three days from today. It falls outside today's page but inside the
        // range typed later, which runs from day 2 to day 4. The trailing 1 and 2 match the "2
        // employees" the closure's summary must show.
        standIns.api().addMandatoryLeave(TODAY.plusDays(3), TODAY.plusDays(3), "Office closed", 1, 2);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    /** Opens the planner from the dashboard's navigation bar, signed in as the user. */
    private static ActivityController<PlannerActivity> planner(String user) throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, user);
        dashboard.findViewById(R.id.dashboard_nav_calendar).performClick();
        Intent planner = Device.nextStarted(dashboard);
        assertEquals(PlannerActivity.class.getName(), planner.getComponent().getClassName());
        // setup() takes the planner through create, start and resume. The controller is returned
        // rather than the activity so that one test can pause and resume it around an activity
        // result.
        return Robolectric.buildActivity(PlannerActivity.class, planner).setup();
    }

    /** The shown page's list, once it has rows. */
    private static RecyclerView rows(Activity planner) {
        // Each page is found through a view tagged with the current page's title, so the lookup
        // follows whichever page the pager shows now.
        ViewPager pager = planner.findViewById(R.id.viewPager);
        Device.await("the page's rows", () -> {
            // The lookup repeats on every check because the page, and its list, may not exist yet
            // while the pager is still building it.
            View page = pager.findViewWithTag(pager.getAdapter().getPageTitle(pager.getCurrentItem()));
            RecyclerView list = page == null ? null : page.findViewById(R.id.recycleView);
            return list != null && list.isShown() && list.getChildCount() > 0;
        });
        // The same lookup runs again after the wait, now that the page and its non-empty list are
        // known to exist.
        return pager.findViewWithTag(pager.getAdapter().getPageTitle(pager.getCurrentItem())).findViewById(R.id.recycleView);
    }

    @Test
    public void aManagerSeesWhoIsOffTodayAndOpensTheirHoliday() throws Exception {
        Activity planner = planner("bob").get();
        RecyclerView today = rows(planner);
        assertTrue(texts(today).contains("Alice Smith"));
        Device.clickRow(today, "Alice Smith");
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(planner).getComponent().getClassName());
    }

    @Test
    public void aPublicHolidayShowsWhereItIsKept() throws Exception {
        Activity planner = planner("alice").get();
        Device.clickRow(rows(planner), "Founders Day");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("United Kingdom: England, Wales"));
    }

    @Test
    public void aClosureOpensItsSummaryOfEmployeesAndTheirLeave() throws Exception {
        Activity planner = planner("bob").get();
        ViewPager pager = planner.findViewById(R.id.viewPager);
        // Page index 1 is where the closure three days ahead is listed.
        pager.setCurrentItem(1);
        Device.clickRow(rows(planner), "Office closed");
        Intent summary = Device.nextStarted(planner);
        assertEquals(MandatoryLeaveSummaryActivity.class.getName(), summary.getComponent().getClassName());

        Activity closure = Robolectric.buildActivity(MandatoryLeaveSummaryActivity.class, summary).setup().get();
        // Expects the count that follows from the two trailing values given to addMandatoryLeave
        // in startStandIns.
        assertTrue(texts(closure.getWindow().getDecorView()).contains("2 employees"));
        RecyclerView employees = closure.findViewById(R.id.mandatory_items_list);
        Device.clickRow(employees, "Alice Smith");
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(closure).getComponent().getClassName());
    }

    @Test
    public void chosenDatesShowWhoIsOffInThem() throws Exception {
        ActivityController<PlannerActivity> controller = planner("bob");
        PlannerActivity planner = controller.get();
        TabLayout tabs = planner.findViewById(R.id.tabs);
        // Selecting the third tab does not just show a page: it starts the date picker, which the
        // next lines check for.
        tabs.getTabAt(2).select();
        Intent pick = Device.nextStarted(planner);
        assertEquals(CalendarDatePickerActivity.class.getName(), pick.getComponent().getClassName());

        // the range is typed into the picker's text input, in the device's short date form
        ActivityController<CalendarDatePickerActivity> picker = Robolectric.buildActivity(CalendarDatePickerActivity.class, pick).setup();
        // The picker's first fragment is a DialogFragment, and the picker's views live in its
        // dialog's window. The header toggle switches the picker from its calendar to text entry,
        // and idling the main looper lets that switch finish before the fields are looked up.
        View dialog = ((DialogFragment) picker.get().getSupportFragmentManager().getFragments().get(0)).requireDialog().getWindow().getDecorView();
        dialog.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Builds a formatter from the device's short date pattern. It drops every character other
        // than d, M, y, '/', '-' and '.', then widens day and month to two digits and the year to
        // four. For example, "M/d/yy" becomes "MM/dd/yyyy", and "dd/MM/yyyy" stays as it is.
        DateTimeFormatter form = DateTimeFormatter.ofPattern(((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT)).toPattern()
                .replaceAll("[^dMy/\\-.]", "").replaceAll("d{1,2}", "dd").replaceAll("M{1,2}", "MM").replaceAll("y{1,4}", "yyyy"));
        TextInputLayout from = dialog.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_start);
        TextInputLayout to = dialog.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_range_end);
        // The range runs from two to four days ahead, so it covers the closure added for day 3.
        from.getEditText().setText(TODAY.plusDays(2).format(form));
        to.getEditText().setText(TODAY.plusDays(4).format(form));
        // The looper is idled after typing so the picker takes in the text before confirm is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing picker shows that confirm was accepted and that a result was set.
        assertTrue(picker.get().isFinishing());

        // back on the planner, the chosen dates' page lists the closure in that range
        controller.pause();
        // The pause, the delivered result and the resume copy the order an activity goes through
        // when another one returns to it. The result code and intent are taken from what the
        // picker set.
        shadowOf(planner).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        controller.resume();
        // The view pager is looked up again on every check. The condition needs page index 2 to be
        // showing, with the closure among its rows.
        Device.await("the closure on the chosen dates' page", () -> planner.findViewById(R.id.viewPager) instanceof ViewPager
                && ((ViewPager) planner.findViewById(R.id.viewPager)).getCurrentItem() == 2 && texts(rows(planner)).contains("Office closed"));
    }

    @Test
    public void aPageTheServerFailsOffersToTryAgain() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        // Only the next request to the calendar path fails, with a 500. The failure is set up
        // before the click, so exactly one page load from the planner gets it and the retry can
        // succeed.
        standIns.api().failNext("/absence/calendar", 500);
        dashboard.findViewById(R.id.dashboard_nav_calendar).performClick();
        Activity planner = Robolectric.buildActivity(PlannerActivity.class, Device.nextStarted(dashboard)).setup().get();
        View pages = planner.findViewById(R.id.viewPager);
        // Looks for a try-again view that is actually shown, since each page may hold its own
        // hidden one.
        Device.await("a page's error", () -> Device.find(pages, v -> v.getId() == R.id.tryAgain && v.isShown()) != null);
        Device.find(pages, v -> v.getId() == R.id.tryAgain && v.isShown()).performClick();
        // The test passes once no shown try-again view is left on any page.
        Device.await("every page loaded", () -> Device.find(pages, v -> v.getId() == R.id.tryAgain && v.isShown()) == null);
    }

    @Test
    public void theWhoIsOffShortcutOpensThePlannerOnceSignedIn() throws Exception {
        // A browser and the providers are set up first, because sign-in goes through the browser.
        Device.installBrowser(RuntimeEnvironment.getApplication());
        Device.startProviders();
        // The shortcut extra goes on the login screen's intent. After sign-in, the dashboard must
        // pass that shortcut on by starting the planner straight away.
        Intent shortcut = new Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), OAuth2LoginActivity.class)
                .putExtra("shortcut", "action_see_absentees");
        Activity login = Robolectric.buildActivity(OAuth2LoginActivity.class, shortcut).setup().get();
        Device.signInThroughBrowser(login, standIns, "alice", "secret");
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, Device.nextStarted(login)).setup().get();
        assertEquals(PlannerActivity.class.getName(), Device.nextStarted(dashboard).getComponent().getClassName());
    }
}
