/*
 * Drives the planned-absence recording journey of RecordPlannedAbsenceActivity from a holiday
 * list's add button to the saved absence, checking the result on the standIns API. The journey
 * swaps one fragment at a time into fragmentContainer: an absence type list (after a person list
 * for an administrator), a calendar, then day parts or an hours screen, then a summary. One shared
 * next button moves between these screens and, on the summary, saves. Helpers wait for each screen
 * by a view only that screen holds before tapping next, because the button acts on whichever
 * screen is shown. The class starts its own standIns server once, with Carol off on the Tuesday of
 * MONDAY's week, so conflict checks find her.
 */
package features.absence.planned.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Device.texts;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import common.ui.widgets.datePicker.DatePickerAdapter;
import cyrevel.com.cyrevel.R;
import features.absence.journey.common.ui.AbsenceConflictActivity;
import features.absence.planned.ui.ListHolidayActivity;
import features.absence.planned.ui.record.fragments.DurationHoursMinutesFragment;
import features.absence.planned.ui.record.fragments.HolidayEntitlementHoursMinutesDeductionFragment;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.Locale;
import legacy.cyrevel.common.AddNotesActivity;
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
public class RecordPlannedAbsenceActivityTest {
    private static StandIns standIns;
    /**
     * Computed once when the class loads, so every test shares it: strictly after today plus one
     * week, 8 to 14 days ahead, and tests use plusWeeks offsets to pick other weeks.
     */
    private static final LocalDate MONDAY = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        standIns.api().addEmployee(3, "Carol", "White", "Engineer");
        standIns.api().setManager(3, 2);
        // Carol's one-day holiday falls on the Tuesday inside the first test's Monday–Wednesday.
        standIns.api().addHoliday(3, MONDAY.plusDays(1), MONDAY.plusDays(1), "Approved");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void anEmployeeRecordsAHolidayFromTheirHolidayListWithANoteAndSeesWhoElseIsOff() throws Exception {
        FragmentActivity journey = openFromHolidayList("alice", 1);
        pickHoliday(journey);
        View next = pickDays(journey, MONDAY, MONDAY.plusDays(2));
        // a team-mate off in those days is listed over the journey
        Intent conflicts = Device.nextStarted(journey);
        assertEquals(AbsenceConflictActivity.class.getName(), conflicts.getComponent().getClassName());
        Activity conflictList = Robolectric.buildActivity(AbsenceConflictActivity.class, conflicts).setup().get();
        Device.await("the team-mate off", () -> texts(conflictList.getWindow().getDecorView()).contains("Carol White"));
        passDayParts(journey, next);

        // a note is written on its own screen and comes back to the summary
        shown(journey).requireView().findViewById(R.id.notesEditText).performClick();
        Intent notesStart = Device.nextStarted(journey);
        Activity notes = Robolectric.buildActivity(AddNotesActivity.class, notesStart).setup().get();
        ((TextView) notes.findViewById(R.id.notes)).setText("Family wedding");
        notes.findViewById(R.id.right_TV).performClick();
        assertTrue(notes.isFinishing());
        // The notes activity's result code and intent are handed back to the journey as the answer
        // to the intent it started.
        shadowOf(journey).receiveResult(notesStart, shadowOf(notes).getResultCode(), shadowOf(notes).getResultIntent());
        Device.await("the note on the summary", () -> texts(shown(journey).requireView()).contains("Family wedding"));
        confirm(journey, next);
        JsonObject holiday = holidayOf(1, MONDAY);
        assertEquals(MONDAY.plusDays(2).toString(), holiday.get("endLocalDate").getAsString());
        assertEquals("Pending", holiday.get("status").getAsString());
        assertEquals("Family wedding", holiday.get("details").getAsString());
    }

    @Test
    public void anAfternoonStartIsSavedAsTheStartsPartOfTheDay() throws Exception {
        FragmentActivity journey = openFromHolidayList("alice", 1);
        pickHoliday(journey);
        LocalDate first = MONDAY.plusWeeks(6);
        // the calendar titles each month with its name and year
        Device.await("the calendar", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.calendar_control) != null);
        RecyclerView cells = (RecyclerView) Device.find(shown(journey).requireView().findViewById(R.id.calendar_control), v -> v instanceof RecyclerView);
        // getMonthPosition gives the adapter position of the month's title, and idling the main
        // looper after the scroll lets that holder be laid out.
        int title = ((DatePickerAdapter) cells.getAdapter()).getMonthPosition(first);
        cells.scrollToPosition(title);
        shadowOf(Looper.getMainLooper()).idle();
        // The title reads the month's English name followed by the four-digit year.
        assertEquals(first.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)), texts(cells.findViewHolderForAdapterPosition(title).itemView).trim());

        View next = pickDays(journey, first, first.plusDays(2));
        Device.await("the day parts", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.radioGroupDayOption_start) != null);
        // Picks the second half in the start day's group, which is saved as the start's part and
        // leaves the end as a full day.
        shown(journey).requireView().findViewById(R.id.radioGroupDayOption_start).findViewById(R.id.secondHalf).performClick();
        passDayParts(journey, next);
        confirm(journey, next);
        JsonObject holiday = holidayOf(1, first);
        assertEquals("SecondHalf", holiday.get("startPartOfDay").getAsString());
        assertEquals("FullDay", holiday.get("endPartOfDay").getAsString());
    }

    @Test
    public void anAdministratorRecordsAHolidayForSomeoneElse() throws Exception {
        // an account that is not an employee's books for others
        standIns.signIn().addUser("dana", "secret", 4);
        standIns.api().addEmployee(4, "Dana", "Brown", "HR administrator");
        standIns.api().employee(4).userRoles.clear();
        standIns.api().employee(4).userRoles.add("HrAdministrator");
        FragmentActivity journey = openFromHolidayList("dana", 4);
        Device.await("the people", () -> shown(journey) != null && shown(journey).getView() != null
                && texts(shown(journey).requireView()).contains("Alice"));
        Device.clickRow(shown(journey).requireView().findViewById(R.id.recyclerView), "Alice");
        pickHoliday(journey);
        LocalDate day = MONDAY.plusWeeks(2);
        View next = pickDays(journey, day, day);
        passDayParts(journey, next);
        Device.await("the summary for Alice", () -> texts(shown(journey).requireView()).contains("Alice Smith"));
        confirm(journey, next);
        // The holiday was booked for Alice, so it is looked up under employee 1, not 4.
        assertEquals(day.toString(), holidayOf(1, day).get("endLocalDate").getAsString());
    }

    @Test
    public void anEntitlementInHoursAsksForTheHoursADayTakesFromTheHolidayYear() throws Exception {
        standIns.signIn().addUser("erin", "secret", 5);
        standIns.api().addEmployee(5, "Erin", "Green", "Engineer");
        // a regular contract whose holidays are counted in hours
        standIns.api().employee(5).sections.get("contract").addProperty("type", "Regular");
        // With a Regular contract counted in hours, the journey shows
        // HolidayEntitlementHoursMinutesDeductionFragment before the summary instead of the day
        // parts.
        standIns.api().employee(5).sections.get("contract").getAsJsonObject("holidayEntitlement").addProperty("unit", "hours");
        FragmentActivity journey = openFromHolidayList("erin", 5);
        pickHoliday(journey);
        LocalDate day = MONDAY.plusWeeks(4);
        View next = pickDays(journey, day, day);
        Device.await("the hours from the holiday year", () -> shown(journey) instanceof HolidayEntitlementHoursMinutesDeductionFragment
                && shown(journey).getView() != null);
        next.performClick();
        Device.await("the summary", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.notesEditText) != null);
        confirm(journey, next);
        assertEquals(day.toString(), holidayOf(5, day).get("endLocalDate").getAsString());
    }

    @Test
    public void aVariableContractCountedInHoursAsksForTheHoursOfAnotherAbsence() throws Exception {
        // Types the journey offers for a Variable contract counted in hours include this one, so
        // it is added before Finn's journey opens.
        standIns.api().addOtherAbsenceType("compassionate-leave", "Compassionate leave");
        standIns.signIn().addUser("finn", "secret", 6);
        standIns.api().addEmployee(6, "Finn", "Black", "Engineer");
        standIns.api().employee(6).sections.get("contract").addProperty("type", "Variable");
        standIns.api().employee(6).sections.get("contract").getAsJsonObject("holidayEntitlement").addProperty("unit", "hours");
        FragmentActivity journey = openFromHolidayList("finn", 6);
        Device.await("the absence types", () -> shown(journey) != null && shown(journey).getView() != null
                && texts(shown(journey).requireView()).contains("Compassionate leave"));
        Device.clickRow(shown(journey).requireView().findViewById(R.id.recycler_view), "Compassionate leave");
        LocalDate day = MONDAY.plusWeeks(5);
        View next = pickDays(journey, day, day);
        // For another absence type on this contract, the hours screen is
        // DurationHoursMinutesFragment.
        Device.await("the hours of the day", () -> shown(journey) instanceof DurationHoursMinutesFragment && shown(journey).getView() != null);
        next.performClick();
        Device.await("the summary", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.notesEditText) != null);
        // the times of the day come from its working pattern
        assertFalse(texts(shown(journey).requireView()).contains("null"));
        confirm(journey, next);
        // Finn has no earlier "other" absences on this server, so the first one is the one just
        // saved.
        JsonObject absence = standIns.api().absencesOf(6, "other").get(0);
        assertEquals("compassionate-leave", absence.get("type").getAsString());
        assertEquals(day.toString(), absence.get("endLocalDate").getAsString());
    }

    @Test
    public void backReturnsAScreenAndTheNextStepFollowsTheScreenShown() throws Exception {
        FragmentActivity journey = openFromHolidayList("alice", 1);
        pickHoliday(journey);
        Device.await("the calendar", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.calendar_control) != null);
        View next = journey.findViewById(R.id.next);
        // Next stays disabled until days are picked.
        assertFalse("no days picked yet", next.isEnabled());
        // Back leaves the calendar for the type list, and picking a type there moves on without a
        // next tap.
        journey.onBackPressed();
        // the type list again, which moves on by itself
        pickHoliday(journey);
        LocalDate day = MONDAY.plusWeeks(3);
        pickDays(journey, day, day);
        Device.await("the day parts", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.radioGroupDayOption_start) != null);
        journey.onBackPressed();
        Device.await("the calendar with its days", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.calendar_control) != null);
        // Back from the day parts keeps the picked day, so next is enabled and the calendar shows
        // "1 day".
        Device.await("the days still picked", () -> next.isEnabled() && texts(shown(journey).requireView()).contains("1 day"));
        next.performClick();
        passDayParts(journey, next);
    }

    /** Signs in, opens the user's holiday list and taps its add button. */
    private static FragmentActivity openFromHolidayList(String user, int employeeId) throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, user);
        Activity list = Robolectric.buildActivity(ListHolidayActivity.class, ListHolidayActivity.HolidayIntentFactory.createIntent(
                dashboard, false, false, employeeId, false, null, LocalDate.now().withDayOfYear(1), Mode.HOLIDAY, false)).setup().get();
        list.findViewById(R.id.fabButton).performClick();
        Intent start = Device.nextStarted(list);
        // The add button only records the started intent, so the journey is built from it after
        // checking that it targets RecordPlannedAbsenceActivity.
        assertEquals(RecordPlannedAbsenceActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(RecordPlannedAbsenceActivity.class, start).setup().get();
    }

    private static void pickHoliday(FragmentActivity journey) {
        Device.await("the absence types", () -> shown(journey) != null && shown(journey).getView() != null
                && texts(shown(journey).requireView()).contains("Holiday"));
        // The type list's rows sit under R.id.recycler_view, while the person list's rows sit
        // under R.id.recyclerView.
        Device.clickRow(shown(journey).requireView().findViewById(R.id.recycler_view), "Holiday");
    }

    /** Taps the first and last days on the calendar and moves on once their length is worked out. */
    private static View pickDays(FragmentActivity journey, LocalDate first, LocalDate last) {
        Device.await("the calendar", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.calendar_control) != null);
        tapDay(journey, first);
        tapDay(journey, last);
        View next = journey.findViewById(R.id.next);
        // "day" matches both "1 day" and any plural count, so the wait only needs the length to
        // have been worked out.
        Device.await("the days worked out", () -> next.isEnabled() && texts(shown(journey).requireView()).contains("day"));
        next.performClick();
        return next;
    }

    private static void passDayParts(FragmentActivity journey, View next) {
        Device.await("the day parts", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.radioGroupDayOption_start) != null);
        next.performClick();
        // The summary is known by its notes field, which no earlier screen holds.
        Device.await("the summary", () -> shown(journey).getView() != null && shown(journey).requireView().findViewById(R.id.notesEditText) != null);
    }

    /** Taps the summary's action button once it is ready and waits for the journey to close on the saved absence. */
    private static void confirm(FragmentActivity journey, View next) {
        Device.await("the summary ready", next::isEnabled);
        next.performClick();
        // The journey finishes only after the save, so waiting on isFinishing means the absence
        // has reached the server.
        Device.await("the journey closed", journey::isFinishing);
    }

    private static JsonObject holidayOf(int employeeId, LocalDate start) {
        // findFirst().get() fails the test with NoSuchElementException when no holiday starts on
        // that date.
        return standIns.api().absencesOf(employeeId, "holiday").stream()
                .filter(h -> h.get("startLocalDate").getAsString().equals(start.toString())).findFirst().get();
    }

    private static Fragment shown(FragmentActivity journey) {
        // The fragment shown in the container is the journey's current screen, read afresh on each
        // call.
        return journey.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Scrolls the calendar to the date's month and taps the date's cell, as a person would. */
    private static void tapDay(FragmentActivity journey, LocalDate date) {
        View calendar = shown(journey).requireView().findViewById(R.id.calendar_control);
        RecyclerView cells = (RecyclerView) Device.find(calendar, v -> v instanceof RecyclerView);
        DatePickerAdapter adapter = (DatePickerAdapter) cells.getAdapter();
        // the month's title comes first, then the week-day names and the month's dates
        for (int p = adapter.getMonthPosition(date) + 1; p < adapter.getItemCount(); p++) {
            cells.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder cell = cells.findViewHolderForAdapterPosition(p);
            TextView day = cell == null ? null : cell.itemView.findViewById(R.id.day_text_view);
            if (day != null && day.getText().toString().equals(String.valueOf(date.getDayOfMonth()))) {
                day.performClick();
                return;
            }
        }
        // Reached only when no position from the month's title to the adapter's end showed the
        // day.
        throw new AssertionError("no cell shows " + date);
    }
}
