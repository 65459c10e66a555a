/*
 * Robolectric tests open each absence list (holiday, sickness, lateness, other absence, furlough)
 * and the employee assistance screen against team StandIns that are seeded once for the class.
 * Employee 1 has records on distinct days from 10 March of the current year: a two-day holiday,
 * two days of sickness, a lateness, one day of compassionate leave and a furlough from April 10 to
 * May 10. Employee 2 has nothing this year. Each test signs in from the dashboard, builds a list
 * from its launcher's Intent, waits for rows, clicks one and checks the Intent that click
 * recorded. The assistance content is served as one JSON object with a home section and a sickness
 * section.
 */
package features.absence.planned.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import features.absence.journey.form.RequestFormActivity;
import features.absence.journey.form.RequestFormActivityTest;
import features.absence.journey.form.widgets.DateTimeSelectionView;
import features.absence.lateness.ui.ListLatenessActivity;
import features.absence.planned.ui.details.FurloughDetailsActivity;
import features.absence.sickness.ui.ListSicknessActivity;
import features.eap.ui.EapInfoActivity;
import legacy.cyrevel.common.Mode;
import java.time.LocalDate;
import kotlin.Pair;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AbsenceListsTest {
    /**
     * Shared by every test; tests only read the seeded data, except for the one-off failure queued
     * near the end.
     */
    private static StandIns standIns;
    /**
     * The first of January of the current year, passed to every list as the year to show.
     */
    private static final LocalDate YEAR = LocalDate.now().withDayOfYear(1);
    /**
     * 10 March; the offsets below are 7, 14 and 21 days and 1 and 2 months, so no two records
     * share a date.
     */
    private static final LocalDate SPRING = YEAR.withMonth(3).withDayOfMonth(10);

    @BeforeClass
    public static void startStandIns() throws Exception {
        // The team variant is needed because one test signs in as "bob" to view another employee's
        // furlough.
        standIns = Device.startTeamStandIns();
        standIns.api().addHoliday(1, SPRING, SPRING.plusDays(1), "Approved");
        JsonObject sickness = new JsonObject();
        sickness.addProperty("startLocalDate", SPRING.plusDays(7).toString());
        sickness.addProperty("endLocalDate", SPRING.plusDays(8).toString());
        // The sickness is recorded from 17 to 18 March, the dates the read-only form must show.
        standIns.api().addRecorded(1, "sickness", null, sickness);
        JsonObject late = new JsonObject();
        late.addProperty("lateLocalDate", SPRING.plusDays(14).toString());
        late.addProperty("duration", 25);
        standIns.api().addRecorded(1, "lateness", null, late);
        standIns.api().addOtherAbsenceType("compassionate-leave", "Compassionate leave");
        JsonObject other = new JsonObject();
        other.addProperty("startDate", SPRING.plusDays(21).toString());
        other.addProperty("endDate", SPRING.plusDays(21).toString());
        other.addProperty("startDayPart", "FullDay");
        // The subtype key matches the type added above, so the row is labelled "Compassionate
        // leave".
        standIns.api().addRecorded(1, "other", "compassionate-leave", other);
        // "Site closed" is the text the furlough details screen must show.
        standIns.api().addFurlough(1, SPRING.plusMonths(1), SPRING.plusMonths(2), false, "Site closed", 2);
        // The home section's second block has no title, which the layout test relies on; the
        // sickness banner message "We can help" becomes the first row of the sickness list.
        standIns.api().setEap(JsonParser.parseString("{\"feature_name\":\"Employee assistance\",\"phone_number\":\"0800 000 000\","
                + "\"phone_prompt\":\"Call us any time\",\"eap_home\":{\"for_self\":{\"label\":\"Home\","
                + "\"detailed_info_sections\":[{\"title\":\"Talk to someone\",\"body\":\"Free and confidential\"},{\"body\":\"Open all hours\"}]}},"
                + "\"sickness\":{\"for_self\":{\"label\":\"Sickness\",\"banner_message_title\":\"Feeling unwell?\","
                + "\"banner_message\":\"We can help\",\"detailed_info_sections\":[{\"title\":\"Getting better\",\"body\":\"Rest\"}]}}}").getAsJsonObject());
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void anEmployeesHolidaysListAndOpenTheRequestJourney() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        Activity list = Robolectric.buildActivity(ListHolidayActivity.class, holidays(dashboard, 1)).setup().get();
        RecyclerView rows = rows(list);
        // clickRow picks the row by its text.
        Device.clickRow(rows, "Holiday - Approved");
        Intent form = Device.nextStarted(list);
        assertEquals(RequestFormActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void anEmployeesSicknessListShowsTheAssistanceBanner() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        Activity list = Robolectric.buildActivity(ListSicknessActivity.class, ListSicknessActivity.Launcher.createIntent(dashboard, 1, YEAR, Mode.SICKNESS, false, "")).setup().get();
        RecyclerView rows = rows(list);
        // The banner sits in the list as a row, so it is clicked like one.
        Device.clickRow(rows, "We can help");
        Intent eap = Device.nextStarted(list);
        assertEquals(EapInfoActivity.class.getName(), eap.getComponent().getClassName());
    }

    @Test
    public void theOwnersSicknessOpensReadOnlyWithItsTypeAndDates() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        Activity list = Robolectric.buildActivity(ListSicknessActivity.class, ListSicknessActivity.Launcher.createIntent(dashboard, 1, YEAR, Mode.SICKNESS, false, "")).setup().get();
        RecyclerView rows = rows(list);
        // the sickness row, below the banner
        rows.scrollToPosition(1);
        Device.await("the sickness row", () -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // formPage, from the form's own test, returns the fragment that holds the form's fields.
        Fragment page = RequestFormActivityTest.formPage(Robolectric.buildActivity(RequestFormActivity.class, Device.nextStarted(list)).setup().get());
        DateTimeSelectionView dates = (DateTimeSelectionView) find(page.requireView(), v -> v instanceof DateTimeSelectionView);
        // getLocalDates returns start and end as a Pair, which is compared with the seeded dates.
        Device.await("the saved sickness", () -> texts(page.requireView()).contains("Sickness")
                && new Pair<>(SPRING.plusDays(7), SPRING.plusDays(8)).equals(dates.getLocalDates()));
        // the employee's types, loaded in the background for a new request, would replace it
        long shown = System.currentTimeMillis();
        // Busy-waits 1.5 seconds so a background load of the employee's types would have had time
        // to land before the asserts.
        Device.await("a moment", () -> System.currentTimeMillis() - shown > 1500);
        assertFalse(texts(page.requireView()).contains("Holiday"));
        // A disabled date picker marks the saved sickness as read-only.
        assertFalse(dates.isEnabled());
    }

    @Test
    public void theAssistanceScreenFromTheDashboardMenuShowsItsSections() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        dashboard.findViewById(R.id.dashboard_header_menu).performClick();
        // The header menu opens as a dialog, and the latest shown dialog is taken as that menu.
        Device.await("the menu", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Device.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet), dashboard.getString(R.string.Employee_assistance));
        Activity eap = Robolectric.buildActivity(EapInfoActivity.class, Device.nextStarted(dashboard)).setup().get();
        // Both section labels come before the first block title.
        Device.await("its sections", () -> texts(eap.getWindow().getDecorView()).contains("Home\nSickness\nTalk to someone"));
    }

    @Test
    public void anAssistanceBlockWithoutATitleShowsItsTextBelowTheOneBefore() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        // Opened straight from its launcher, bypassing the menu.
        Activity eap = Robolectric.buildActivity(EapInfoActivity.class, EapInfoActivity.Launcher.createIntent(dashboard, true, "", false)).setup().get();
        View root = eap.getWindow().getDecorView();
        Device.await("the untitled block", () -> find(root, v -> v instanceof TextView && v.isShown() && "Open all hours".equals(((TextView) v).getText().toString())) != null);
        View untitled = find(root, v -> v instanceof TextView && v.isShown() && "Open all hours".equals(((TextView) v).getText().toString()));
        // Starts at the titled text's parent and climbs until it shares a parent with the untitled
        // text, because getTop and getBottom only compare within one parent.
        View titled = (View) find(root, v -> v instanceof TextView && v.isShown() && "Talk to someone".equals(((TextView) v).getText().toString())).getParent();
        while (titled.getParent() != untitled.getParent()) titled = (View) titled.getParent();
        // A top at or below the other view's bottom means the two blocks do not overlap.
        assertTrue("the untitled block lies over the one before", untitled.getTop() >= titled.getBottom());
    }

    @Test
    public void anEmployeesLatenessAndOtherAbsencesListOpenTheirRequests() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        Activity lateness = Robolectric.buildActivity(ListLatenessActivity.class, ListLatenessActivity.LatenessIntents.createIntent(dashboard, 1, YEAR)).setup().get();
        RecyclerView late = rows(lateness);
        // Lateness rows are plain, so the first child is the 24 March lateness.
        late.getChildAt(0).performClick();
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(lateness).getComponent().getClassName());

        Activity others = Robolectric.buildActivity(ListOtherAbsencesActivity.class, ListOtherAbsencesActivity.OtherAbsencesIntentFactory.createIntent(dashboard, 1, YEAR)).setup().get();
        RecyclerView other = rows(others);
        Device.clickRow(other, "Compassionate leave");
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(others).getComponent().getClassName());
        // compassionate leave has no assistance entry: the lookup ends empty, which is no error
        long shown = System.currentTimeMillis();
        // Gives the background assistance lookup 1.5 seconds to finish; a failed lookup would
        // leave a dialog showing.
        Device.await("a moment", () -> System.currentTimeMillis() - shown > 1500);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aManagerOpensAnEmployeesFurloughListAndItsDetails() throws Exception {
        // Signed in as "bob", the furlough list is for employee 1, whose full name appears in the
        // title.
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        FragmentActivity list = Robolectric.buildActivity(ListFurloughActivity.class, ListFurloughActivity.Launcher.createIntent(dashboard, 1, YEAR)).setup().get();
        RecyclerView rows = rows(list);
        // The title is the someones_furlough string formatted with the employee's full name.
        Device.await("her name", () -> texts(list.getWindow().getDecorView()).contains(list.getString(R.string.someones_furlough, "Alice Smith")));
        rows.getChildAt(0).performClick();
        Activity details = Robolectric.buildActivity(FurloughDetailsActivity.class, Device.nextStarted(list)).setup().get();
        Device.await("the furlough", () -> texts(details.getWindow().getDecorView()).contains("Site closed"));
    }

    @Test
    public void aListWithNothingThisYearIsEmptyAndAServerErrorIsShown() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Activity empty = Robolectric.buildActivity(ListHolidayActivity.class, holidays(dashboard, 2)).setup().get();
        // rows() would wait forever on an empty list, so this waits on the zero-count text
        // instead.
        Device.await("the empty list", () -> texts(empty.getWindow().getDecorView()).contains(empty.getResources().getQuantityString(R.plurals.x_occurrences_this_year, 0, 0)));
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Only the next request to "/holiday" fails with a 500, so the list built first is
        // unaffected.
        standIns.api().failNext("/holiday", 500);
        // The activity is not kept, because only the error dialog it raises is checked.
        Robolectric.buildActivity(ListHolidayActivity.class, holidays(dashboard, 2)).setup();
        Device.await("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** The holidays list for the employee and leave year, as the profile's annual leave card opens it. */
    private static Intent holidays(Activity from, int employeeId) {
        return ListHolidayActivity.HolidayIntentFactory.createIntent(from, false, false, employeeId, false, null, YEAR, Mode.HOLIDAY, false);
    }

    private static RecyclerView rows(Activity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the adapter is set and has at least one item, so it must not be called for a
        // list expected to be empty.
        Device.await("the rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }
}
