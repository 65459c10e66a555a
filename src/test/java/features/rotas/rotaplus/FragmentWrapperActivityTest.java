package features.rotas.rotaplus;

import static org.junit.Assert.assertEquals;
import static support.Device.find;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import cyrevel.com.cyrevel.R;
import features.summarycards.ui.MyShiftsCardView;
import java.time.LocalDate;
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
// a phone-sized screen: the shift list shows its banner, tabs, range, chips and groups above the rows
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
public class FragmentWrapperActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        LocalDate today = LocalDate.now();
        int rota = standIns.api().addRota("Front desk", today, 7, true);
        standIns.api().addShift(rota, 1, today.atTime(9, 0), today.atTime(17, 0), 30, "Accepted", "");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void theShiftsCardOpensTheEmployeesShifts() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        View root = dashboard.getWindow().getDecorView();
        Device.await("the shifts card", () -> find(root, v -> v instanceof MyShiftsCardView && v.isShown()) != null);
        find(root, v -> v instanceof MyShiftsCardView).findViewById(R.id.shifts_card_bottom_section).performClick();
        Intent shifts = Device.nextStarted(dashboard);
        assertEquals(FragmentWrapperActivity.class.getName(), shifts.getComponent().getClassName());

        // the shift list is the screen the nav graph starts on, with its view model from the graph
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, shifts).setup().get();
        NavController nav = ((NavHostFragment) wrapper.getSupportFragmentManager().findFragmentByTag("host")).getNavController();
        Device.await("the shift list", () -> nav.getCurrentDestination() != null);
        assertEquals(R.id.shiftListFragment, nav.getCurrentDestination().getId());
        // today's shift is listed under its rota with its worked time
        View list = wrapper.getWindow().getDecorView();
        Device.await("today's shift", () -> find(list, v -> v instanceof TextView && v.getVisibility() == View.VISIBLE
                && "7h 30m \u00b7 Front desk".equals(((TextView) v).getText().toString())) != null);
    }
}
