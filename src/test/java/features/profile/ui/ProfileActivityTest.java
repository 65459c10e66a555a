package features.profile.ui;

import static org.junit.Assert.assertEquals;
import static support.Device.find;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import cyrevel.com.cyrevel.R;
import features.absence.planned.ui.ListHolidayActivity;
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
public class ProfileActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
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
        assertEquals(0, ((ViewPager2) root.findViewById(R.id.pager)).getCurrentItem());
        Device.await("the allowance", () -> Device.texts(root).contains("25 of 25 day remaining to take"));

        // the annual leave card opens her holiday list
        find(root, v -> v.getId() == R.id.absence_item_view).performClick();
        Intent list = Device.nextStarted(profile);
        assertEquals(ListHolidayActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("employeeId", -1));
    }
}
