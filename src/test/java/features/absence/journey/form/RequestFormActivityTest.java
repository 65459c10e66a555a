/*
 * Drives the absence request form through its screens under Robolectric and then checks the
 * absences the standIns API holds. Each test opens the form in one of three ways: from a row of
 * the dashboard's add menu, from a dashboard card, or by building an intent from
 * RequestFormActivity.IntentFactory. It then picks dates with the Material date picker's text
 * mode, saves or acts on the request, and looks for the expected record on the server. One
 * standIns server is started for the whole class, so every absence a test saves stays visible to
 * later tests. Tests therefore find their own records by start date or by id. The static helpers
 * formPage, save, pickDate and openReasonDialog hold the waiting and view searching that every
 * step needs.
 */
package features.absence.journey.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import cyrevel.com.cyrevel.R;
import features.absence.common.domain.models.AbsenceType;
import features.absence.journey.form.dialogs.MedicalDocumentDialogFragment;
import features.absence.journey.form.dialogs.SuccessDialogFragment;
import features.absence.journey.form.widgets.ConflictButton;
import features.absence.journey.form.widgets.DateTimeSelectionView;
import features.absence.journey.form.widgets.DayOptionPicker;
import features.absence.sickness.ui.FitNoteViewerActivity;
import features.absence.journey.form.widgets.NotesView;
import features.dashboard.ui.DashboardOverlayFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import kotlin.Triple;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RequestFormActivityTest {
    /**
     * Started once in startStandIns and stopped in stopStandIns, so all tests share its employees,
     * absence types and saved absences.
     */
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // Registered before any form loads its types, so that anEmployeeRequestsAnotherAbsenceType
        // can find the "Compassionate leave" row.
        standIns.api().addOtherAbsenceType("compassionate-leave", "Compassionate leave");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void anEmployeeRequestsAHolidayFromTheDashboard() throws Exception {
        FragmentActivity form = openFromDashboard("alice");
        Fragment page = formPage(form);
        Device.await("the holiday type", () -> texts(page.requireView()).contains("Holiday"));

        // TemporalAdjusters.next moves strictly past today, so adding a week gives a Monday 8 to
        // 14 days ahead: on a Wednesday, the next Monday is 5 days on and the chosen one is 12
        // days on.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);
        pickDate(page, page.requireView().findViewById(R.id.startDate), monday);
        pickDate(page, page.requireView().findViewById(R.id.toLabel), monday.plusDays(2));
        save(page);

        // The dialog is looked up by its "Success!" tag in the page's child manager, and its view
        // is awaited because the fragment is added before its view exists.
        Device.await("the success dialog", () -> page.getChildFragmentManager().findFragmentByTag("Success!") instanceof SuccessDialogFragment
                && page.getChildFragmentManager().findFragmentByTag("Success!").getView() != null);
        // The server still holds earlier tests' holidays, so this holiday is picked out by its
        // start date and findFirst().get() fails the test if none matches.
        JsonObject holiday = standIns.api().absencesOf(1, "holiday").stream()
                .filter(h -> h.get("startLocalDate").getAsString().equals(monday.toString())).findFirst().get();
        assertEquals(monday.plusDays(2).toString(), holiday.get("endLocalDate").getAsString());
        assertEquals("Pending", holiday.get("status").getAsString());
        // closing the success dialog closes the form
        page.getChildFragmentManager().findFragmentByTag("Success!").requireView().findViewById(R.id.okButton).performClick();
        Device.await("the form closed", form::isFinishing);
    }

    @Test
    public void aSingleDaysPartIsPickedFromItsOptions() throws Exception {
        Fragment page = formPage(openFromDashboard("alice"));
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(3);
        pickDate(page, page.requireView().findViewById(R.id.startDate), monday);
        pickDate(page, page.requireView().findViewById(R.id.toLabel), monday);
        // isShown skips any DayOptionPicker that is laid out but hidden, and the first Button
        // inside the shown one opens its options.
        View picker = find(page.requireView(), v -> v instanceof DayOptionPicker && v.isShown());
        Button dayPart = (Button) find(picker, v -> v instanceof Button);

        // the options open over the form, in a window of their own
        dayPart.performClick();
        View afternoon = null;
        // The options live in a window of their own, outside the page's view tree, so every window
        // root is searched and the last window holding the afternoon option wins.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            View found = find(window, v -> v instanceof RadioButton && ((RadioButton) v).getText().toString().equals(page.getString(R.string.second_half)));
            if (found != null) afternoon = found;
        }
        assertNotNull("no afternoon option", afternoon);
        afternoon.performClick();
        // After the pick, the day-part button shows the chosen option's label.
        assertEquals(page.getString(R.string.second_half), dayPart.getText().toString());
    }

    @Test
    public void theFormShowsTeamMatesOffInTheChosenDays() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(8);
        // Carol, employee 3 managed by 2, is off from Tuesday to Thursday, which overlaps the
        // chosen Monday–Tuesday on the Tuesday, so the count is at least one.
        standIns.api().addEmployee(3, "Carol", "White", "Engineer");
        standIns.api().setManager(3, 2);
        standIns.api().addHoliday(3, monday.plusDays(1), monday.plusDays(3), "Approved");
        Fragment page = formPage(openFromDashboard("alice"));
        Device.await("the holiday type", () -> texts(page.requireView()).contains("Holiday"));

        pickDate(page, page.requireView().findViewById(R.id.startDate), monday);
        pickDate(page, page.requireView().findViewById(R.id.toLabel), monday.plusDays(1));
        // the button counts the team mates off once the server's answer for the chosen days is in;
        // a tap before then has nothing to show
        ConflictButton button = page.requireView().findViewById(R.id.conflictButton);
        Device.await("the conflicts counted", () -> button.getCount() > 0);
        button.performClick();

        Device.await("the conflicts", () -> page.getChildFragmentManager().findFragmentByTag("conflicts") != null
                && page.getChildFragmentManager().findFragmentByTag("conflicts").getView() != null);
        View conflicts = page.getChildFragmentManager().findFragmentByTag("conflicts").requireView();
        // Carol's name appears once the conflicts dialog has loaded its rows from the server.
        Device.await("Carol's holiday", () -> texts(conflicts).contains("Carol"));
    }

    @Test
    public void anEmployeeRequestsAnotherAbsenceType() throws Exception {
        Fragment page = formPage(openFromDashboard("alice"));
        Device.await("the holiday type", () -> texts(page.requireView()).contains("Holiday"));
        page.requireView().findViewById(R.id.changeType).performClick();
        Device.await("the absence types", () -> page.getChildFragmentManager().findFragmentByTag("types") != null
                && page.getChildFragmentManager().findFragmentByTag("types").getView() != null);
        // The types dialog lists its rows in a RecyclerView, and Device.clickRow taps the row
        // showing the given text.
        RecyclerView rows = (RecyclerView) find(page.getChildFragmentManager().findFragmentByTag("types").requireView(), v -> v instanceof RecyclerView);
        Device.clickRow(rows, "Compassionate leave");
        Device.await("the chosen type", () -> texts(page.requireView()).contains("Compassionate leave"));

        LocalDate tuesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)).plusWeeks(4);
        pickDate(page, page.requireView().findViewById(R.id.startDate), tuesday);
        save(page);

        // Types other than holiday are kept under the "other" category, with the chosen type's key
        // in "type".
        Device.await("the absence requested", () -> standIns.api().absencesOf(1, "other").stream()
                .anyMatch(a -> a.get("startLocalDate").getAsString().equals(tuesday.toString()) && a.get("type").getAsString().equals("compassionate-leave")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the document dialog decodes the picked image
    public void aManagerRecordsAnEmployeesSicknessWithAFitNote() throws Exception {
        Fragment page = openForEmployee("bob", R.id.request_sickness, "Alice Smith");
        Device.await("the sickness form", () -> texts(page.requireView()).contains("Sickness"));

        // previous is strictly before today, so on a Monday this gives the Monday a week earlier
        // and the absence always lies in the past.
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.MONDAY));
        pickDate(page, page.requireView().findViewById(R.id.startDate), monday);
        pickDate(page, page.requireView().findViewById(R.id.toLabel), monday.plusDays(1));

        // a fit note picked from the phone's files, typed and saved in the document dialog
        File scan = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fit-note.png");
        try (FileOutputStream out = new FileOutputStream(scan)) {
            // A 4×4 PNG written to the cache dir gives the document dialog a real image file to
            // decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View documents = page.requireView().findViewById(R.id.listAttachedDocumentsView);
        find(documents, v -> v instanceof TextView && "Choose file".contentEquals(((TextView) v).getText())).performClick();
        ShadowActivity form = shadowOf(page.requireActivity());
        // Robolectric starts no activity itself, so the pick is answered by hand: the intent the
        // form started for a result gets RESULT_OK with the file's uri.
        form.receiveResult(form.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        // The document dialog sits in the page's parent fragment manager, unlike the other
        // dialogs, which sit in the page's child manager.
        FragmentManager host = page.getParentFragmentManager();
        Device.await("the document dialog", () -> host.getFragments().stream().anyMatch(f -> f instanceof MedicalDocumentDialogFragment && f.getView() != null));
        View dialog = host.getFragments().stream().filter(f -> f instanceof MedicalDocumentDialogFragment).findFirst().get().requireView();
        dialog.findViewById(R.id.second_body).performClick();
        // Tapping the dialog's second body starts the fit note viewer, which is checked by class
        // name and then built from that intent.
        Intent viewer = form.getNextStartedActivity();
        assertEquals(FitNoteViewerActivity.class.getName(), viewer.getComponent().getClassName());
        FitNoteViewerActivity shown = Robolectric.buildActivity(FitNoteViewerActivity.class, viewer).setup().get();
        shown.findViewById(R.id.close_button).performClick();
        assertTrue(shown.isFinishing());
        // The first radio button sets the document's type, and the secondary button saves it to
        // the form's list.
        dialog.findViewById(R.id.first_radio_button).performClick();
        dialog.findViewById(R.id.secondary_button).performClick();
        // The attached list counts its documents, so "Attached 1" means exactly one.
        Device.await("the fit note attached", () -> texts(documents).contains("Attached 1"));
        save(page);

        Device.await("the sickness recorded", () -> standIns.api().absencesOf(1, "sickness").stream()
                .anyMatch(a -> a.get("startLocalDate").getAsString().equals(monday.toString())
                        && a.get("endLocalDate").getAsString().equals(monday.plusDays(1).toString())
                        && a.get("hasDocument").getAsBoolean()));
    }

    @Test
    public void aManagerRecordsAnEmployeesLateness() throws Exception {
        Fragment page = openForEmployee("bob", R.id.request_lateness, "Alice Smith");
        Device.await("the lateness form", () -> texts(page.requireView()).contains("Lateness"));

        LocalDate tuesday = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.TUESDAY));
        pickDate(page, page.requireView().findViewById(R.id.startDate), tuesday);
        ((EditText) find(page.requireView(), v -> v instanceof EditText && v.getId() == R.id.minutes)).setText("25");
        // the minutes field takes its value once typing has paused for a second
        long typed = System.currentTimeMillis();
        // The 1500 ms wait gives half a second past the one-second pause before saving.
        Device.await("the minutes taken", () -> System.currentTimeMillis() - typed > 1500);
        save(page);

        Device.await("the lateness recorded", () -> standIns.api().absencesOf(1, "lateness").stream()
                .anyMatch(a -> a.get("localDate").getAsString().equals(tuesday.toString()) && a.get("duration").getAsInt() == 25));
    }

    @Test
    public void anOvertimeClaimTheServerRefusesShowsAnErrorAndKeepsTheForm() throws Exception {
        standIns.api().setOvertimeSettings(true, true, true);
        FragmentActivity form = openFromDashboard("alice", R.id.request_overtime);
        Fragment page = formPage(form);
        Device.await("the overtime form", () -> texts(page.requireView()).contains("Overtime"));
        LocalDate friday = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.FRIDAY));
        pickDate(page, page.requireView().findViewById(R.id.startDate), friday);
        pickDate(page, page.requireView().findViewById(R.id.toLabel), friday);
        save(page);

        // The refusal appears as a dialog, while the activity stays open and no overtime is
        // stored.
        Device.await("the error", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
        assertTrue(standIns.api().absencesOf(1, "overtime").isEmpty());
    }

    @Test
    public void editingSavedOvertimeAsksForConfirmationFirst() throws Exception {
        LocalDate friday = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.FRIDAY));
        // addOvertime returns the claim's reference, which the overtime intent takes whole.
        String claim = standIns.api().addOvertime(1, friday.atTime(18, 0), friday.atTime(20, 30));
        FragmentActivity dashboard = dashboard("alice");
        Fragment page = formPage(Robolectric.buildActivity(RequestFormActivity.class, RequestFormActivity.IntentFactory.createOvertimeIntent(dashboard, claim)).setup().get());
        // texts joins the page's text views, and collapsing each run of whitespace to one space
        // lets the times match whatever spacing sits between the views.
        Device.await("the saved claim", () -> texts(page.requireView()).contains("Overtime") && texts(page.requireView()).replaceAll("\\s+", " ").contains("18 : 00 – End 20 : 30"));

        save(page);
        // For a saved claim, save only brings up the "warning" dialog, and nothing is sent until
        // it is answered.
        Device.await("the edit warning", () -> page.getChildFragmentManager().findFragmentByTag("warning") != null);
    }

    @Test
    public void aSavedOvertimeOpenedByItsIdShowsItsTimesRoundedDownToTheirStep() throws Exception {
        LocalDate thursday = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.THURSDAY));
        // The stored times 18:08 and 20:33 are shown as 18:05 and 20:30, each rounded down to a
        // multiple of five minutes.
        String claim = standIns.api().addOvertime(1, thursday.atTime(18, 8), thursday.atTime(20, 33));
        Device.signInFromLauncher(standIns, "alice", "secret");
        // as a notification of the claim opens it, by the claim's id
        Fragment page = formPage(Robolectric.buildActivity(RequestFormActivity.class, RequestFormActivity.IntentFactory.createIdIntent(
                RuntimeEnvironment.getApplication(), 1, claim.substring(claim.lastIndexOf('/') + 1), new AbsenceType.Overtime())).setup().get());
        Device.await("the saved claim", () -> texts(page.requireView()).replaceAll("\\s+", " ").contains("18 : 05 – End 20 : 30"));
    }

    @Test
    public void anEmployeeCancelsTheirNextHolidayFromItsDashboardCard() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(2);
        String id = standIns.api().addHoliday(1, monday, monday.plusDays(1), "Pending");
        FragmentActivity dashboard = dashboard("alice");
        Device.await("the next holiday", () -> dashboard.findViewById(R.id.summary_holiday_next_holiday_root) != null
                && dashboard.findViewById(R.id.summary_holiday_next_holiday_root).isShown());
        dashboard.findViewById(R.id.summary_holiday_next_holiday_root).performClick();
        Fragment page = formPage(Robolectric.buildActivity(RequestFormActivity.class, Device.nextStarted(dashboard)).setup().get());
        // Monday to Tuesday inclusive counts as "2 days".
        Device.await("the saved holiday", () -> texts(page.requireView()).contains("2 days"));

        // its owner may cancel it, not decline it
        View dialog = openReasonDialog(page, "cancel");
        ((EditText) find(dialog, v -> v instanceof EditText)).setText("Plans changed");
        find(dialog, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(page.getString(R.string.Cancel))).performClick();

        // A cancelled holiday is dropped from the employee's list, not kept with another status.
        Device.await("the holiday gone", () -> standIns.api().absencesOf(1, "holiday").stream().noneMatch(h -> h.get("id").getAsString().equals(id)));
    }

    @Test
    public void anEmployeeMovesTheEndOfTheirSavedHoliday() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(12);
        String id = standIns.api().addHoliday(1, monday, monday.plusDays(1), "Pending");
        Device.signInFromLauncher(standIns, "alice", "secret");
        Fragment page = formPage(Robolectric.buildActivity(RequestFormActivity.class,
                RequestFormActivity.IntentFactory.createIdIntent(RuntimeEnvironment.getApplication(), 1, id, new AbsenceType.Holiday())).setup().get());
        Device.await("the saved holiday", () -> texts(page.requireView()).contains("2 days"));

        // Only the end moves, from Tuesday to Thursday, and the start stays on the Monday.
        pickDate(page, page.requireView().findViewById(R.id.toLabel), monday.plusDays(3));
        save(page);

        Device.await("the holiday moved", () -> standIns.api().absencesOf(1, "holiday").stream()
                .anyMatch(h -> h.get("id").getAsString().equals(id) && h.get("endLocalDate").getAsString().equals(monday.plusDays(3).toString())));
        // Exactly one holiday starts that Monday, so the edit updated the saved holiday and made
        // no second one.
        assertEquals(1, standIns.api().absencesOf(1, "holiday").stream()
                .filter(h -> h.get("startLocalDate").getAsString().equals(monday.toString())).count());
    }

    @Test
    public void aManagerApprovesAPendingHolidayFromTheForm() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(13);
        // Monday to Wednesday inclusive, which the form shows as "3 days" for the manager.
        String id = standIns.api().addHoliday(1, monday, monday.plusDays(2), "Pending");
        Device.signInFromLauncher(standIns, "bob", "secret");
        Fragment page = formPage(Robolectric.buildActivity(RequestFormActivity.class,
                RequestFormActivity.IntentFactory.createIdIntent(RuntimeEnvironment.getApplication(), 1, id, new AbsenceType.Holiday())).setup().get());
        // the request's employee, dates and duration, with the buttons that act on it
        Device.await("alice's holiday", () -> texts(page.requireView()).contains("Alice Smith") && texts(page.requireView()).contains("3 days")
                && texts(page.requireView()).contains(page.getString(R.string.Confirm)) && texts(page.requireView()).contains(page.getString(R.string.Decline)));

        // For a manager on a pending holiday, the first action button is Confirm, so save approves
        // it.
        save(page);
        Device.await("the holiday approved", () -> standIns.api().absencesOf(1, "holiday").stream()
                .anyMatch(h -> h.get("id").getAsString().equals(id) && h.get("status").getAsString().equals("Approved")));
    }

    @Test
    public void anEndBeforeTheStartIsNotSaved() throws Exception {
        Fragment page = formPage(openFromDashboard("alice"));
        Device.await("the holiday type", () -> texts(page.requireView()).contains("Holiday"));
        LocalDate wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).plusWeeks(15);
        pickDate(page, page.requireView().findViewById(R.id.startDate), wednesday);
        // The end falls two days before the start.
        pickDate(page, page.requireView().findViewById(R.id.toLabel), wednesday.minusDays(2));
        save(page);

        long tapped = System.currentTimeMillis();
        // Nothing is awaited on the server, so the test waits 2 s, longer than save's own 1.5 s,
        // before checking that no request arrived.
        Device.await("the moment a request would take", () -> System.currentTimeMillis() - tapped > 2000);
        assertTrue(standIns.api().absencesOf(1, "holiday").stream()
                .noneMatch(h -> h.get("startLocalDate").getAsString().equals(wednesday.toString())));
        assertFalse(page.requireActivity().isFinishing());
    }

    @Test
    public void aManagerDeclinesAPendingHoliday() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(3);
        String id = standIns.api().addHoliday(1, monday, monday, "Pending");
        Device.signInFromLauncher(standIns, "bob", "secret");
        FragmentActivity form = Robolectric.buildActivity(RequestFormActivity.class,
                RequestFormActivity.IntentFactory.createIdIntent(RuntimeEnvironment.getApplication(), 1, id, new AbsenceType.Holiday())).setup().get();
        Fragment page = formPage(form);
        Device.await("the saved holiday", () -> texts(page.requireView()).contains("Holiday"));

        // For a manager, the second action button opens the dialog tagged "decline".
        View dialog = openReasonDialog(page, "decline");
        ((EditText) find(dialog, v -> v instanceof EditText)).setText("Too busy that week");
        find(dialog, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(page.getString(R.string.Decline))).performClick();

        Device.await("the holiday declined", () -> standIns.api().absencesOf(1, "holiday").stream()
                .anyMatch(h -> h.get("id").getAsString().equals(id) && h.get("status").getAsString().equals("Declined")));
        JsonObject declined = standIns.api().absencesOf(1, "holiday").stream().filter(h -> h.get("id").getAsString().equals(id)).findFirst().get();
        // The reason typed in the dialog is stored on the holiday as declineReason.
        assertEquals("Too busy that week", declined.get("declineReason").getAsString());
    }

    @Test
    public void aReadOnlyIntentShowsASavedHolidayWithoutEditing() throws Exception {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(5);
        String id = standIns.api().addHoliday(1, monday, monday.plusDays(1), "Approved");
        Device.signInFromLauncher(standIns, "alice", "secret");
        // The read-only intent takes the employee id, the absence id and its type bundled in one
        // Triple.
        Fragment page = formPage(Robolectric.buildActivity(RequestFormActivity.class, RequestFormActivity.IntentFactory.createReadOnlyIdIntent(
                RuntimeEnvironment.getApplication(), new Triple<>(1, id, new AbsenceType.Holiday()))).setup().get());
        Device.await("the saved holiday", () -> texts(page.requireView()).contains("2 days"));

        View dates = find(page.requireView(), v -> v instanceof DateTimeSelectionView);
        // Awaited because the view is locked only after the saved holiday has loaded.
        Device.await("its dates locked", () -> !dates.isEnabled());
        assertFalse(find(page.requireView(), v -> v instanceof NotesView).isEnabled());
    }

    /** Presses the form's second action button, which cancels or declines a saved absence, and returns its reason dialog. */
    static View openReasonDialog(Fragment page, String tag) {
        // The predicate always returns false, so find walks the whole tree and collects every
        // ExtendedFloatingActionButton in visiting order, and buttons.get(1) throws if the form
        // shows fewer than two.
        List<View> buttons = new java.util.ArrayList<>();
        find(page.requireView(), v -> {
            if (v instanceof ExtendedFloatingActionButton) buttons.add(v);
            return false;
        });
        buttons.get(1).performClick();
        Device.await("the " + tag + " dialog", () -> page.getChildFragmentManager().findFragmentByTag(tag) != null
                && page.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        // The tag names both the awaited dialog and the wait's description, such as "the cancel
        // dialog".
        return page.getChildFragmentManager().findFragmentByTag(tag).requireView();
    }

    private FragmentActivity dashboard(String user) throws Exception {
        return Device.dashboard(standIns, user);
    }

    private FragmentActivity openFromDashboard(String user) throws Exception {
        // R.id.request_absence is the add menu's row for an absence request.
        return openFromDashboard(user, R.id.request_absence);
    }

    /** Opens the request form with one of the dashboard add menu's rows. */
    private FragmentActivity openFromDashboard(String user, int row) throws Exception {
        FragmentActivity dashboard = dashboard(user);
        dashboard.findViewById(R.id.fabMenuButton).performClick();
        // The add menu is a DashboardOverlayFragment added under "dashboard_dialog_tag", and its
        // view is awaited separately because the rows exist only once it is created.
        Device.await("the add menu", () -> dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag") != null);
        DashboardOverlayFragment menu = (DashboardOverlayFragment) dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag");
        Device.await("its rows", () -> menu.getView() != null);
        menu.requireView().findViewById(row).performClick();
        // The row's click only records a started intent, so the form is built and set up from
        // Device.nextStarted.
        return Robolectric.buildActivity(RequestFormActivity.class, Device.nextStarted(dashboard)).setup().get();
    }

    /** Opens the form with one of the add menu's rows and picks the employee the request is for. */
    private Fragment openForEmployee(String manager, int row, String employee) throws Exception {
        Fragment page = formPage(openFromDashboard(manager, row));
        RecyclerView people = (RecyclerView) find(page.requireView().findViewById(R.id.searchView), v -> v instanceof RecyclerView);
        // Rows are tapped only after the adapter holds at least one employee, since clickRow
        // cannot find a row in an empty list.
        Device.await("the employees", () -> people.getAdapter() != null && people.getAdapter().getItemCount() > 0);
        Device.clickRow(people, employee);
        return page;
    }

    public static Fragment formPage(FragmentActivity form) {
        // The form's current page is the nav host's primary navigation fragment, and that fragment
        // is fixed here, so a page that navigation later replaces is not followed.
        Fragment page = form.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Device.await("the form", () -> page.getView() != null);
        return page;
    }

    /**
     * Presses the form's save button, the first of its two action buttons, after the moment a
     * person takes: the form builds the request it sends from each change in the background (a
     * debounce, then the server's day count), and a tap within that moment sends the request as it
     * stood before the last change.
     */
    static void save(Fragment page) {
        // The deadline is fixed before waiting, so the tap comes at least 1.5 s after the call
        // however often await checks.
        long settled = System.currentTimeMillis() + 1500;
        Device.await("the form settled", () -> System.currentTimeMillis() >= settled);
        // The first shown ExtendedFloatingActionButton in tree order is the save button.
        find(page.requireView(), v -> v instanceof ExtendedFloatingActionButton && v.isShown()).performClick();
    }

    /** Opens the date picker with the given field, types the date in its text mode and confirms it. */
    static void pickDate(Fragment page, View field, LocalDate date) {
        field.performClick();
        Device.await("the date picker", () -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialDatePicker && f.getView() != null));
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get();
        View dialog = picker.requireDialog().getWindow().getDecorView();
        // The header toggle switches the picker from its calendar to text input.
        dialog.findViewById(R.id.mtrl_picker_header_toggle).performClick();
        Device.await("the text field", () -> find(dialog, v -> v instanceof EditText && v.isShown()) != null);
        EditText input = (EditText) find(dialog, v -> v instanceof EditText && v.isShown());
        // in the order of the field's placeholder, such as dd/mm/y
        String pattern = ((TextInputLayout) input.getParent().getParent()).getPlaceholderText().toString();
        input.setText(pattern.replace("dd", String.format("%02d", date.getDayOfMonth()))
                .replace("mm", String.format("%02d", date.getMonthValue())).replaceAll("y+", String.valueOf(date.getYear())));
        // the picker takes typed text as its selection once it parses, as a person sees before confirming
        Long typed = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        Device.await("the typed date taken", () -> typed.equals(picker.getSelection()));
        dialog.findViewById(R.id.confirm_button).performClick();
        // Once confirmed, the picker dismisses itself and is no longer added to the page.
        Device.await("the picker closed", () -> !picker.isAdded());
        DateTimeSelectionView dates = (DateTimeSelectionView) find(page.requireView(), v -> v instanceof DateTimeSelectionView);
        // The field may set the start or the end, so either date of the selection view's pair
        // matching counts as taken.
        Device.await("the form taking the date", () -> dates.getLocalDates().getFirst().equals(date) || dates.getLocalDates().getSecond().equals(date));
    }
}
