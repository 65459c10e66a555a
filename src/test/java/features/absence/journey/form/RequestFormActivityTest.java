package features.absence.journey.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.dialogs.SuccessDialogFragment;
import features.dashboard.ui.DashboardActivity;
import features.dashboard.ui.DashboardOverlayFragment;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.function.Predicate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RequestFormActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = new StandIns("127.0.0.1", 443, Paths.get(System.getProperty("jdk.net.hosts.file")));
        standIns.start();
        standIns.signIn().addClient("cyrevel-mobile", "cyrevel.com.cyrevel:/oauth2redirect");
        standIns.signIn().addUser("alice", "secret", 1);
        standIns.signIn().addUser("bob", "secret", 2);
        standIns.api().addEmployee(1, "Alice", "Smith", "Engineer");
        standIns.api().addEmployee(2, "Bob", "Jones", "Team lead");
        standIns.api().setManager(1, 2);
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

        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);
        pickDate(page, page.requireView().findViewById(R.id.startDate), monday);
        pickDate(page, page.requireView().findViewById(R.id.toLabel), monday.plusDays(2));
        save(page);

        Device.await("the success dialog", () -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SuccessDialogFragment));
        List<JsonObject> holidays = standIns.api().absencesOf(1, "holiday");
        assertEquals(1, holidays.size());
        assertEquals(monday.toString(), holidays.get(0).get("startLocalDate").getAsString());
        assertEquals(monday.plusDays(2).toString(), holidays.get(0).get("endLocalDate").getAsString());
        assertEquals("Pending", holidays.get(0).get("status").getAsString());
    }

    private FragmentActivity openFromDashboard(String user) throws Exception {
        Intent landing = Device.signInFromLauncher(standIns, user, "secret");
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        Device.await("the dashboard", () -> dashboard.findViewById(R.id.dash_v2_content).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.fabMenuButton).performClick();
        Device.await("the add menu", () -> dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag") != null);
        DashboardOverlayFragment menu = (DashboardOverlayFragment) dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag");
        Device.await("its rows", () -> menu.getView() != null);
        menu.requireView().findViewById(R.id.request_absence).performClick();
        return Robolectric.buildActivity(RequestFormActivity.class, Device.nextStarted(dashboard)).setup().get();
    }

    static Fragment formPage(FragmentActivity form) {
        Fragment page = form.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        Device.await("the form", () -> page.getView() != null);
        return page;
    }

    /** Presses the form's save button, the first of its two action buttons. */
    static void save(Fragment page) {
        find(page.requireView(), v -> v instanceof ExtendedFloatingActionButton && v.isShown()).performClick();
    }

    /** Opens the date picker with the given field, types the date in its text mode and confirms it. */
    static void pickDate(Fragment page, View field, LocalDate date) {
        field.performClick();
        Device.await("the date picker", () -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MaterialDatePicker && f.getView() != null));
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MaterialDatePicker).findFirst().get();
        View dialog = picker.requireDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.mtrl_picker_header_toggle).performClick();
        Device.await("the text field", () -> find(dialog, v -> v instanceof EditText && v.isShown()) != null);
        EditText input = (EditText) find(dialog, v -> v instanceof EditText && v.isShown());
        // in the order of the field's placeholder, such as dd/mm/y
        String pattern = ((TextInputLayout) input.getParent().getParent()).getPlaceholderText().toString();
        input.setText(pattern.replace("dd", String.format("%02d", date.getDayOfMonth()))
                .replace("mm", String.format("%02d", date.getMonthValue())).replaceAll("y+", String.valueOf(date.getYear())));
        dialog.findViewById(R.id.confirm_button).performClick();
        Device.await("the picker closed", () -> !picker.isAdded());
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        find(view, v -> {
            if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append('\n');
            return false;
        });
        return out.toString();
    }

    static View find(View view, Predicate<View> test) {
        if (test.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }
}
