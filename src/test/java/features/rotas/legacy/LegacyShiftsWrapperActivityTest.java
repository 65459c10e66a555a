package features.rotas.legacy;

import static org.junit.Assert.assertEquals;
import static support.Device.find;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import common.settings.SavedPreferencesApi23andAbove;
import cyrevel.com.cyrevel.R;
import features.summarycards.ui.CompanyRotasCardView;
import java.time.LocalDate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class LegacyShiftsWrapperActivityTest {
    private static StandIns standIns;
    private static int pending;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        LocalDate today = LocalDate.now();
        int rota = standIns.api().addRota("Front desk", today, 7, true);
        standIns.api().addShift(rota, 1, today.atTime(9, 0), today.atTime(17, 0), 30, "Accepted", "");
        pending = standIns.api().addShift(rota, 1, today.plusDays(1).atTime(8, 0), today.plusDays(1).atTime(11, 0), 0, "Pending", "");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void theShiftsCardListsTheShiftsAndAPendingOneIsAccepted() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        Intent shifts = Device.openShiftsCard(Device.dashboard(standIns, "alice"));
        assertEquals(LegacyShiftsWrapperActivity.class.getName(), shifts.getComponent().getClassName());
        FragmentActivity wrapper = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, shifts).setup().get();
        View root = wrapper.getWindow().getDecorView();

        // the pending shift is listed in the next 28 days, and opens its details
        Device.await("the pending shift", () -> find(root, v -> v.getId() == R.id.list_items && Device.texts(v).contains("Front desk")) != null);
        RecyclerView rows = (RecyclerView) find(root, v -> v.getId() == R.id.list_items && Device.texts(v).contains("Front desk"));
        find(rows, v -> v.getParent() == rows && Device.texts(v).contains("Front desk")).performClick();
        Device.await("the accept button", () -> find(root, v -> v.getId() == R.id.accept_shift && Device.visible(v) && v.hasOnClickListeners()) != null);
        find(root, v -> v.getId() == R.id.accept_shift && Device.visible(v)).performClick();
        Device.await("the acceptance", () -> "Accepted".equals(standIns.api().shiftStatus(pending)));
    }

    @Test
    public void theOldRotasCardListsTheRotasAndOpensARotasDays() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.teamRotasCard(dashboard, CompanyRotasCardView.class).findViewById(R.id.summary_rotas_active).performClick();
        FragmentActivity wrapper = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        View root = wrapper.getWindow().getDecorView();
        Device.await("the rota", () -> find(root, v -> v.hasOnClickListeners() && v.getParent() instanceof RecyclerView && Device.texts(v).contains("Front desk")) != null);
        find(root, v -> v.hasOnClickListeners() && v.getParent() instanceof RecyclerView && Device.texts(v).contains("Front desk")).performClick();
        // the rota's days, from today, under the rota's name
        Device.await("the rota's days", () -> find(root, v -> v.getId() == R.id.day_value && Device.visible(v)) != null);
        Device.await("the rota's name", () -> Device.texts(root).contains("Front desk\n"));
        // today's page lists who is on, with the shift's status
        Device.await("today's shift", () -> Device.texts(root).contains("Alice Smith\nAccepted\n"));
    }

    @Test
    public void theOldPendingShiftsSectionListsThem() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.teamRotasCard(dashboard, CompanyRotasCardView.class).findViewById(R.id.shifts_card_bottom_card).performClick();
        FragmentActivity pending = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        Device.await("the pending shifts", () -> Device.texts(pending.getWindow().getDecorView()).contains("pending shift"));
    }
}
