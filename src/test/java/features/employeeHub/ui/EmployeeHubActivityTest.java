/*
 * Checks that the employee hub, opened from the dashboard, leads to a colleague's profile from
 * both its people tab and its teams tab. Rows are found with row: the first visible, clickable
 * direct child of a RecyclerView whose text contains the wanted label. Every started activity is
 * built from its recorded intent. The test then asserts which screen it is and the EMPLOYEE_ID it
 * carries.
 */
package features.employeeHub.ui;

import static org.junit.Assert.assertEquals;
import static support.Device.find;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import cyrevel.com.cyrevel.R;
import features.profile.ui.ProfileActivity;
import legacy.cyrevel.employeeHub.EmployeeHubInsideTeamActivity;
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
public class EmployeeHubActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // Both calls use "Support", the team name the test later clicks.
        standIns.api().addTeam(1, "Support");
        standIns.api().addTeam(2, "Support");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    private static View row(View root, String text) {
        // Matches only a view whose parent is a RecyclerView, which has a click listener and is
        // visible. This skips labels that hold the same text but cannot be clicked, or sit in a
        // page that is not shown.
        return find(root, v -> v.getParent() instanceof RecyclerView && v.hasOnClickListeners() && Device.visible(v) && Device.texts(v).contains(text));
    }

    @Test
    public void thePeopleAndTeamsTabsOpenAColleaguesProfile() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        dashboard.findViewById(R.id.dashboard_nav_employees).performClick();
        FragmentActivity hub = Robolectric.buildActivity(EmployeeHubActivity.class, Device.nextStarted(dashboard)).setup().get();
        View root = hub.getWindow().getDecorView();

        // people: a colleague opens their profile, with its tabs
        Device.await("the people", () -> row(root, "Bob Jones") != null);
        row(root, "Bob Jones").performClick();
        Intent bobs = Device.nextStarted(hub);
        assertEquals(ProfileActivity.class.getName(), bobs.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check rather than pass it.
        assertEquals(2, bobs.getIntExtra("EMPLOYEE_ID", -1));
        View profile = Robolectric.buildActivity(ProfileActivity.class, bobs).setup().get().getWindow().getDecorView();
        // The three tab labels must show in this order, one after another.
        Device.await("his profile's tabs", () -> Device.texts(profile).contains("Absence\nPersonal\nEmployment\n"));

        // teams: a team lists its people, who open their profiles
        ((ViewPager) root.findViewById(R.id.viewpager)).setCurrentItem(1);
        Device.await("the team", () -> row(root, "Support") != null);
        row(root, "Support").performClick();
        Intent team = Device.nextStarted(hub);
        assertEquals(EmployeeHubInsideTeamActivity.class.getName(), team.getComponent().getClassName());
        FragmentActivity inside = Robolectric.buildActivity(EmployeeHubInsideTeamActivity.class, team).setup().get();
        Device.await("the team's people", () -> row(inside.getWindow().getDecorView(), "Bob Jones") != null);
        row(inside.getWindow().getDecorView(), "Bob Jones").performClick();
        // Opening the colleague from inside the team must carry the same employee id as opening
        // him from the people tab.
        assertEquals(2, Device.nextStarted(inside).getIntExtra("EMPLOYEE_ID", -1));
    }
}
