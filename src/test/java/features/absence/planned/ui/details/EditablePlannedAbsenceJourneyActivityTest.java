package features.absence.planned.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Device.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import cyrevel.com.cyrevel.R;
import features.absence.journey.common.ui.DurationDaysFragment;
import features.absence.planned.ui.ListHolidayActivity;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import legacy.cyrevel.common.Mode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class EditablePlannedAbsenceJourneyActivityTest {
    /**
     * Shared by every test; set in startStandIns before the first test runs and never reset
     * between tests.
     */
    private static StandIns standIns;
    /**
     * TemporalAdjusters.next gives the Monday strictly after today, and a week is added, so this
     * is 8 to 14 days ahead on any run day. For example, a Sunday run gives 1 + 7 = 8 days and a
     * Monday run gives 7 + 7 = 14.
     */
    private static final LocalDate MONDAY = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);

    @BeforeClass
    public static void startStandIns() throws Exception {
        // The tests sign in and book for some accounts without adding them, such as employee 1 in
        // the first test, so they rely on what this call seeds.
        standIns = Device.startTeamStandIns();
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void anEmployeeReviewsAFlaggedHolidayDismissesItsReasonAndSavesANote() throws Exception {
        // The returned id is the only handle the later lookups use; the holiday runs from Monday
        // to Tuesday.
        String id = standIns.api().addHoliday(1, MONDAY, MONDAY.plusDays(1), "Pending");
        standIns.api().addReviewReason(id, "workingPatternChange", "Your working pattern changed", "Check the days still fit");
        FragmentActivity details = openFlaggedHoliday("alice", 1);
        // The dismiss control can only be found once the reason has been loaded and drawn.
        Device.await("the review reason", () -> texts(details.getWindow().getDecorView()).contains("Your working pattern changed"));

        // Only a visible view with this id is clicked.
        Device.find(details.getWindow().getDecorView(), v -> v.getId() == R.id.dismissView && Device.visible(v)).performClick();
        Device.await("the reason acknowledged", () -> holiday(1, id).getAsJsonArray("reviewReasons").size() == 0);

        ((TextView) details.findViewById(R.id.notes)).setText("Still fits");
        // The floating button saves, and the activity finishing is the sign that the save round
        // trip is over.
        details.findViewById(R.id.floatingActionButton).performClick();
        Device.await("the details closed", details::isFinishing);
        assertEquals("Still fits", holiday(1, id).get("details").getAsString());
        // The unchanged end date shows that saving a note leaves the dates alone.
        assertEquals(MONDAY.plusDays(1).toString(), holiday(1, id).get("endLocalDate").getAsString());
    }

    @Test
    public void aManagerSetsTheDaysTakenFromTheHolidayYearAndApprovesIt() throws Exception {
        standIns.api().addEmployee(3, "Carol", "White", "Engineer");
        // Employee 2 becomes the new employee's manager, and the test then opens the holiday as a
        // manager.
        standIns.api().setManager(3, 2);
        // a variable contract, whose holiday days a manager sets
        standIns.api().employee(3).sections.get("contract").addProperty("type", "Variable");
        String id = standIns.api().addHoliday(3, MONDAY, MONDAY.plusDays(2), "Pending");
        standIns.api().addReviewReason(id, "workingPatternChange", "Working pattern changed", "");
        FragmentActivity details = openFlaggedHoliday("bob", 3);
        // Monday to Wednesday is three calendar days, which is the duration shown before any
        // change.
        Device.await("the duration", () -> texts(details.findViewById(R.id.durationValue)).contains("3 days"));

        details.findViewById(R.id.durationValue).performClick();
        // The day picker is a navigation destination, so the test waits for both its type and its
        // inflated view.
        Device.await("the days", () -> shown(details) instanceof DurationDaysFragment && shown(details).getView() != null);
        com.shawnlin.numberpicker.NumberPicker days = shown(details).requireView().findViewById(R.id.daysPicker);
        // the picker counts half days
        days.setValue(3);
        // Back leaves the picker and returns to the details, which then show the changed duration.
        details.onBackPressed();
        // Three half days make 1.5, which is what the label must show.
        Device.await("the new duration", () -> texts(details.findViewById(R.id.durationValue)).contains("1.5"));

        // saving approves the holiday with the days set
        details.findViewById(R.id.floatingActionButton).performClick();
        Device.await("the details closed", details::isFinishing);
        // A manager's save both approves the holiday and stores the days that were set.
        assertEquals("Approved", holiday(3, id).get("status").getAsString());
        // The tolerance of 0.001 lets the stored double be compared with 1.5.
        assertEquals(1.5, holiday(3, id).getAsJsonArray("entitlementDeductions").get(0).getAsJsonObject()
                .getAsJsonObject("duration").get("days").getAsDouble(), 0.001);
    }

    @Test
    public void theDatesOfAFlaggedHolidayRecallIt() throws Exception {
        // A new sign-in account for employee 4, so this test sees only its own holiday.
        standIns.signIn().addUser("erin", "secret", 4);
        standIns.api().addEmployee(4, "Erin", "Green", "Engineer");
        String id = standIns.api().addHoliday(4, MONDAY, MONDAY, "Pending");
        standIns.api().addReviewReason(id, "publicHolidayChange", "A public holiday moved", "");
        FragmentActivity details = openFlaggedHoliday("erin", 4);
        Device.await("the holiday", () -> texts(details.getWindow().getDecorView()).contains("A public holiday moved"));

        // Tapping the dates of a flagged holiday closes the journey and removes the holiday.
        details.findViewById(R.id.startAndEndDates).performClick();
        Device.await("the details closed", details::isFinishing);
        // The empty list proves the removal only because employee 4 had no other holiday.
        assertTrue(standIns.api().absencesOf(4, "holiday").isEmpty());
    }

    /** Signs in, opens the employee's holiday list and taps the row that asks for a review. */
    private static FragmentActivity openFlaggedHoliday(String user, int employeeId) throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, user);
        // The list opens for the given employee in holiday mode, with its year starting on the
        // first day of the current year.
        Activity list = Robolectric.buildActivity(ListHolidayActivity.class, ListHolidayActivity.HolidayIntentFactory.createIntent(
                dashboard, false, false, employeeId, false, null, LocalDate.now().withDayOfYear(1), Mode.HOLIDAY, false)).setup().get();
        // The list loads asynchronously, so the row is awaited before the RecyclerView is
        // searched.
        Device.await("the flagged holiday", () -> texts(list.getWindow().getDecorView()).contains("Review this absence"));
        RecyclerView rows = (RecyclerView) Device.find(list.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        Device.clickRow(rows, "Review this absence");
        // Robolectric does not start the next activity by itself; the captured intent is checked
        // and then used to build the journey by hand.
        Intent start = Device.nextStarted(list);
        assertEquals(EditablePlannedAbsenceJourneyActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(EditablePlannedAbsenceJourneyActivity.class, start).setup().get();
    }

    private static JsonObject holiday(int employeeId, String id) {
        // Fetched afresh on each call, so it reflects the latest server state; get() throws and
        // fails the test if no holiday has the id.
        return standIns.api().absencesOf(employeeId, "holiday").stream()
                .filter(h -> h.get("id").getAsString().equals(id)).findFirst().get();
    }

    private static Fragment shown(FragmentActivity details) {
        // The details screen hosts a navigation host fragment.
        Fragment host = details.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The host's primary navigation fragment is the destination on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
