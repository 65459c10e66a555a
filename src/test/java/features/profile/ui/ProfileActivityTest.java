package features.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Device.find;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImage;
import com.google.gson.JsonObject;
import androidx.viewpager2.widget.ViewPager2;
import cyrevel.com.cyrevel.R;
import features.absence.planned.ui.ListHolidayActivity;
import features.dashboard.ui.DashboardActivity;
import features.profile.ui.details.CountrySelectionActivity;
import features.profile.ui.details.CountySelectionActivity;
import features.profile.ui.emergencyContacts.EditEmergencyContactActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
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
public class ProfileActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // One country with two counties, so the county list opened after the country is picked has
        // rows to choose from.
        standIns.api().addCountry("United Kingdom", "Kent", "Yorkshire");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void theProfileOpensOnItsAbsenceTabWhoseCardsOpenTheEmployeesLists() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        dashboard.findViewById(R.id.dashboard_header_profile_image).performClick();
        FragmentActivity profile = Robolectric.buildActivity(ProfileActivity.class, Device.nextStarted(dashboard)).setup().get();
        View root = profile.getWindow().getDecorView();

        // the tabs under the header, on the absence tab with the year's allowance
        Device.await("the tabs", () -> Device.texts(root).contains("Absence\nPersonal\nEmployment\n"));
        // Tab 0 is the absence tab, where the profile opened from the header lands.
        assertEquals(0, ((ViewPager2) root.findViewById(R.id.pager)).getCurrentItem());
        Device.await("the allowance", () -> Device.texts(root).contains("25 of 25 days remaining to take"));
        // the header names her
        Device.await("her name", () -> Device.texts(root.findViewById(R.id.gradient_loading_view_name)).equals("Alice Smith\n"));

        // the annual leave card opens her holiday list
        find(root, v -> v.getId() == R.id.absence_item_view).performClick();
        Intent list = Device.nextStarted(profile);
        assertEquals(ListHolidayActivity.class.getName(), list.getComponent().getClassName());
        // The list is opened for the signed-in user's own employee id, 1.
        assertEquals(1, list.getIntExtra("employeeId", -1));
    }

    @Test
    public void thePersonalTabSavesTheHomeAddressWithItsCountryAndCountyPickedFromLists() throws Exception {
        FragmentActivity profile = openProfileTab("alice", 1, R.id.personal_information);
        View card = profile.findViewById(R.id.personal_information);
        // Cards start collapsed; tapping the header inside the collapsible header expands the card
        // so its fields are visible for typing.
        card.findViewById(R.id.personal_information_collapsible_header).findViewById(R.id.header).performClick();

        type(card.findViewById(R.id.address_line_1), "1 High Street");
        // Each field is saved on its own when focus leaves it, so the server section is polled
        // field by field.
        Device.await("the first line saved", () -> "1 High Street".equals(personal(1, "address1")));

        // pick returns only after the selection's result has been delivered back to the profile.
        pick(profile, card.findViewById(R.id.address_country), CountrySelectionActivity.class, "United Kingdom");
        Device.await("the country saved", () -> "United Kingdom".equals(personal(1, "country")));
        // the county list is the picked country's
        Intent counties = pick(profile, card.findViewById(R.id.address_county), CountySelectionActivity.class, "Yorkshire");
        // The county screen gets the picked country by name in the COUNTRY_NAME extra.
        assertEquals("United Kingdom", counties.getStringExtra("COUNTRY_NAME"));
        Device.await("the county saved", () -> "Yorkshire".equals(personal(1, "county")));
        // The later country and county saves left the first address line on the server as it was.
        assertEquals("1 High Street", personal(1, "address1"));
    }

    @Test
    public void aFailedSaveMarksTheFieldAndKeepsTheServersValue() throws Exception {
        FragmentActivity profile = openProfileTab("bob", 1, R.id.contact_information_section);
        View card = profile.findViewById(R.id.contact_information_section);
        card.findViewById(R.id.contact_information_collapsible_header).findViewById(R.id.header).performClick();
        // Armed after the card is open, so the card's load is not the failing request; the next
        // call to that path, the save, gets the 500.
        standIns.api().failNext("/profile/personalContact", 500);

        View mobile = card.findViewById(R.id.mobile_phone_number);
        type(mobile, "07700 900456");
        TextView status = mobile.findViewById(R.id.status);
        // The status view stays hidden until a save fails, then shows the error glyph.
        Device.await("the error mark", () -> status.getVisibility() == View.VISIBLE);
        assertEquals(profile.getString(R.string.fonticon_error), status.getText().toString());
        // The server's contact section never gained the number, so the stored value stays as it
        // was.
        assertFalse(standIns.api().employee(2).sections.get("personalContact").has("mobilePhone"));
    }

    @Test
    public void theMedicalCardSavesTheVaccinationStatusPickedAndAYesAsksForTheDoseDates() throws Exception {
        // Seeded as not vaccinated before the profile loads, so the dose date field starts hidden.
        standIns.api().employee(2).sections.get("covidVaccinationStatus").addProperty("vaccinationStatus", "No");
        FragmentActivity profile = openProfileTab("bob", 1, R.id.medical_information);
        View card = profile.findViewById(R.id.medical_information);
        card.findViewById(R.id.medical_information_collapsible_header).findViewById(R.id.header).performClick();
        View firstDose = card.findViewById(R.id.first_vaccination_date);
        assertFalse(Device.visible(firstDose));

        // The tap goes to the interceptor over the field, which opens the choice dialog.
        card.findViewById(R.id.covid_status).findViewById(R.id.form_field_click_interceptor).performClick();
        Device.await("the statuses", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView statuses = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 is expected to be the yes answer, as the next await checks.
        statuses.performItemClick(statuses.getChildAt(0), 0, 0);
        Device.await("the status saved", () -> "Yes".equals(standIns.api().employee(2).sections.get("covidVaccinationStatus").get("vaccinationStatus").getAsString()));
        // Choosing yes reveals the first dose date field without a reload.
        assertTrue(Device.visible(firstDose));
    }

    @Test
    public void anEmergencyContactNeedsANameAndANumberAndIsListedOnceSaved() throws Exception {
        // The add button is on tab 1, the personal tab.
        FragmentActivity profile = openProfileTab("alice", 1, R.id.addContact);
        View root = profile.getWindow().getDecorView();
        root.findViewById(R.id.addContact).performClick();
        Intent add = Device.nextStarted(profile);
        FragmentActivity form = Robolectric.buildActivity(EditEmergencyContactActivity.class, add).setup().get();

        // a name without a phone number is refused
        type(form.findViewById(R.id.firstName), "Carol");
        form.findViewById(R.id.save_FB).performClick();
        // The refusal is a dialog, and the server must still hold no contacts.
        Device.await("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(standIns.api().employee(1).emergencyContacts.isEmpty());
        Dialog refusal = ShadowDialog.getLatestDialog();
        refusal.dismiss();

        type(form.findViewById(R.id.mobile), "07700 900123");
        form.findViewById(R.id.relation).findViewById(R.id.form_field_click_interceptor).performClick();
        // Compared with the dismissed refusal, so the wait ends only once the relation dialog has
        // been created.
        Device.await("the relations", () -> ShadowDialog.getLatestDialog() != refusal);
        ListView relations = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 2 of the relations list saves as Parent, as asserted below.
        relations.performItemClick(relations.getChildAt(2), 2, 2);
        form.findViewById(R.id.save_FB).performClick();
        // A successful save finishes the form.
        Device.await("the form closed", form::isFinishing);
        JsonObject saved = standIns.api().employee(1).emergencyContacts.get(0);
        assertEquals("Carol", saved.get("firstName").getAsString());
        assertEquals("Parent", saved.get("relationship").getAsString());
        // The form's result is handed to the profile by hand; the profile then reloads and lists
        // the new contact.
        shadowOf(profile).receiveResult(add, Activity.RESULT_OK, null);
        Device.await("the contact listed", () -> Device.texts(root.findViewById(R.id.emergency_contacts_recycler_view)).contains("Carol"));
    }

    @Test
    public void aListedEmergencyContactOpensFilledInSavesAChangeAndCanBeDeleted() throws Exception {
        JsonObject dave = new JsonObject();
        dave.addProperty("id", 50);
        dave.addProperty("firstName", "Dave");
        dave.addProperty("mobilePhone", "07700 900999");
        // Added straight to the server's record before the profile loads, so it arrives with the
        // first list.
        standIns.api().employee(2).emergencyContacts.add(dave);
        FragmentActivity profile = openProfileTab("bob", 1, R.id.addContact);
        RecyclerView contacts = profile.findViewById(R.id.emergency_contacts_recycler_view);
        Device.await("the contact", () -> Device.texts(contacts).contains("Dave"));

        Device.clickRow(contacts, "Dave");
        FragmentActivity form = Robolectric.buildActivity(EditEmergencyContactActivity.class, Device.nextStarted(profile)).setup().get();
        // Opened from the list, the form is filled in with the stored number.
        assertTrue(Device.texts(form.findViewById(R.id.mobile)).contains("07700 900999"));
        type(form.findViewById(R.id.lastName), "Brown");
        form.findViewById(R.id.save_FB).performClick();
        // Checks both the object added above and the first stored contact, which must hold the new
        // last name.
        Device.await("the change saved", () -> dave.has("lastName") && "Brown".equals(standIns.api().employee(2).emergencyContacts.get(0).get("lastName").getAsString()));

        Device.clickRow(contacts, "Dave");
        FragmentActivity again = Robolectric.buildActivity(EditEmergencyContactActivity.class, Device.nextStarted(profile)).setup().get();
        // The right-hand header action deletes once the confirmation dialog's positive button is
        // pressed.
        again.findViewById(R.id.right_TV).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Device.await("the contact deleted", () -> standIns.api().employee(2).emergencyContacts.isEmpty());
        Device.await("the form closed", again::isFinishing);
    }

    @Test
    public void theAbsenceTabShowsTheLeavePeriodPickedFromItsListWithTheHolidaysAhead() throws Exception {
        // Uses next year so the holidays always lie ahead.
        int next = LocalDate.now().getYear() + 1;
        // The first Monday on or after 1 March of that year.
        LocalDate monday = LocalDate.of(next, 3, 1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
        // An approved holiday of Monday and Tuesday, two days, and a pending one of a single
        // Monday a week later.
        standIns.api().addHoliday(2, monday, monday.plusDays(1), "Approved");
        standIns.api().addHoliday(2, monday.plusWeeks(1), monday.plusWeeks(1), "Pending");
        FragmentActivity profile = openProfileTab("bob", 0, R.id.absences_leave_year);
        View root = profile.getWindow().getDecorView();
        View change = root.findViewById(R.id.change_action);
        // The change action appears only once the leave year has loaded; tapping it opens a bottom
        // sheet of periods.
        Device.await("the change action", () -> Device.visible(change));
        change.performClick();

        // this year's period and the next, this year's ticked
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.bottom_sheet);
        // Two periods, this year's and next year's.
        Device.await("the periods", () -> rows.getChildCount() == 2);
        assertTrue(Device.texts(rows.getChildAt(0)).contains("✓"));
        // Rows label a period with day, short month and year; choosing one closes the sheet.
        Device.clickRow(rows, "01 Jan " + next + " - 31 Dec " + next);
        assertFalse(sheet.isShowing());
        TextView period = root.findViewById(R.id.leave_period_value);
        // The chosen period is shown in ISO form, from the first to the last day of the year.
        Device.await("the picked period", () -> period.getText().toString().equals(next + "-01-01 - " + next + "-12-31"));
        // both holidays of that year ahead, approved and pending, are on the annual leave card
        View card = root.findViewById(R.id.absence_item_view);
        // The card starts with the count of upcoming holidays, 2, and lists a two-day and a
        // one-day length, each framed by newlines.
        Device.await("the holidays", () -> Device.texts(card).startsWith("2\n")
                && Device.texts(card).contains("\n2 days\n") && Device.texts(card).contains("\n1 day\n"));
    }

    @Test
    public void theEmploymentTabShowsTheRoleAndWhoTheEmployeeReportsTo() throws Exception {
        FragmentActivity profile = openProfileTab("alice", 2, R.id.role_information_card);
        View card = profile.findViewById(R.id.role_information_card);
        common.ui.widgets.CollapsibleCardHeader header = card.findViewById(R.id.role_information_collapsible_header);
        // the header ignores taps while the employment details load
        Device.await("the role", () -> Device.texts(card).contains("Role information") && !header.isLoading());
        header.findViewById(R.id.header).performClick();
        // Expanded, the card shows the role stored for the employee.
        Device.await("the role's fields", () -> Device.texts(card).contains("Engineer\n"));
        assertTrue(Device.texts(card.findViewById(R.id.reports_to)).contains("Bob Jones"));
    }

    @Test
    public void aPhotoPickedFromTheLibraryIsSentToTheCropperAndItsSquareUploaded() throws Exception {
        // Granted up front so picking from the library needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity profile = openProfileTab("alice", 0, R.id.absences_leave_year);
        profile.findViewById(R.id.avatar_photo).performClick();
        // The avatar tap opens a bottom sheet, and its Library row starts the gallery intent.
        Device.clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet), "Library");

        // the gallery hands back a photo
        Intent gallery = Device.nextStarted(profile);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(profile.getCacheDir(), "photo.png");
        // A 64 by 48 solid red bitmap, written as a PNG to the cache and returned as the gallery's
        // result.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the cropping screen (the cropper library's own) answers with the square it cut
        Intent crop = Device.nextStarted(profile);
        // The cropper's own activity is started next; its result is built here instead of running
        // it.
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        File square = new File(profile.getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(square)) {
            // Cuts a 48 by 48 square starting at x 8, which centres it in the 64 wide photo: (64 −
            // 48) / 2 = 8, so it spans x 8 to 56.
            Bitmap.createBitmap(bitmap, 8, 0, 48, 48).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result names the photo and the square's file, with the crop rectangle 8,0 to 56,48
        // and the photo's whole bounds 0,0 to 64,48, matching the cut above.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(square), null, new float[0], new Rect(8, 0, 56, 48), 0, new Rect(0, 0, 64, 48), 1)));
        // The upload must match the square's file byte for byte, so the file is read once before
        // the server is polled.
        byte[] uploaded = Files.readAllBytes(square.toPath());
        Device.await("the upload", () -> Arrays.equals(uploaded, standIns.api().employee(1).image));
    }

    @Test
    public void thePersonalDetailsLinkOpensTheProfileOverTheDashboardAfterSignIn() throws Exception {
        // A link to the user's own details, given as me, must lead to the profile once the
        // dashboard built from the landing intent starts.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/employee/me/personaldetails"));
        Intent landing = Device.signInFromLauncher(standIns, "alice", "secret", link);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        assertEquals(ProfileActivity.class.getName(), Device.nextStarted(dashboard).getComponent().getClassName());
    }

    /** Opens the user's profile from the dashboard and turns to the tab, waiting for the view it holds. */
    private static FragmentActivity openProfileTab(String user, int tab, int viewOnTab) throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, user);
        dashboard.findViewById(R.id.dashboard_header_profile_image).performClick();
        FragmentActivity profile = Robolectric.buildActivity(ProfileActivity.class, Device.nextStarted(dashboard)).setup().get();
        View root = profile.getWindow().getDecorView();
        Device.await("the tabs", () -> Device.texts(root).contains("Absence\nPersonal\nEmployment\n"));
        ((ViewPager2) root.findViewById(R.id.pager)).setCurrentItem(tab, false);
        // Waits for a view that lives on that tab, since its page may not exist until the pager
        // has turned to it.
        Device.await("the tab", () -> root.findViewById(viewOnTab) != null && Device.visible(root.findViewById(viewOnTab)));
        return profile;
    }

    /** Types into a form field and leaves it, which is when the screen takes the new value. */
    private static void type(View field, String text) {
        // The field is a wrapper; the text goes into its inner edit text.
        EditText edit = field.findViewById(R.id.form_field_edittext);
        Device.await("the field", () -> Device.visible(edit));
        // Focus is taken first, so the clearFocus below is a real change of focus.
        edit.requestFocus();
        edit.setText(text);
        edit.clearFocus();
    }

    /** Taps a field that opens a selection list, picks the row and hands the result back. */
    private static Intent pick(FragmentActivity from, View field, Class<? extends Activity> list, String row) {
        // Selection fields take taps through an interceptor view laid over the field.
        field.findViewById(R.id.form_field_click_interceptor).performClick();
        Intent opened = Device.nextStarted(from);
        assertEquals(list.getName(), opened.getComponent().getClassName());
        Activity selection = Robolectric.buildActivity(list, opened).setup().get();
        ListView rows = selection.findViewById(R.id.list_view);
        // Waits for the list's rows to load before searching them.
        Device.await("the list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Every row whose adapter item equals the wanted text is clicked.
            if (row.equals(rows.getAdapter().getItem(i))) rows.performItemClick(rows.getChildAt(i), i, i);
        }
        // The selection's result intent, set by the tap, is delivered to the caller as an OK
        // result.
        shadowOf(from).receiveResult(opened, Activity.RESULT_OK, shadowOf(selection).getResultIntent());
        // Returned so callers can check the extras the selection list was started with.
        return opened;
    }

    private static String personal(int employeeId, String field) {
        JsonObject personal = standIns.api().employee(employeeId).sections.get("personal");
        // Gives null both when the field is absent and when it is JSON null, so callers compare by
        // calling equals on the expected value.
        return personal.has(field) && !personal.get(field).isJsonNull() ? personal.get(field).getAsString() : null;
    }
}
