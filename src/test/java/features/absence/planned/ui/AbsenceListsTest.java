package features.absence.planned.ui;

import static org.junit.Assert.assertEquals;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import legacy.cyrevel.common.Mode;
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
public class AbsenceListsTest {
    private static StandIns standIns;
    private static final LocalDate YEAR = LocalDate.now().withDayOfYear(1);
    private static final LocalDate SPRING = YEAR.withMonth(3).withDayOfMonth(10);

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startStandIns();
        standIns.signIn().addUser("alice", "secret", 1);
        standIns.signIn().addUser("bob", "secret", 2);
        standIns.api().addEmployee(1, "Alice", "Smith", "Engineer");
        standIns.api().addEmployee(2, "Bob", "Jones", "Team lead");
        standIns.api().setManager(1, 2);
        standIns.api().addHoliday(1, SPRING, SPRING.plusDays(1), "Approved");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void anEmployeesHolidaysListAndOpenTheRequestJourney() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        // as the profile's annual leave card opens it, for the employee and leave year
        Activity list = Robolectric.buildActivity(ListHolidayActivity.class,
                ListHolidayActivity.HolidayIntentFactory.createIntent(dashboard, false, false, 1, false, null, YEAR, Mode.HOLIDAY, false)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Device.await("the holidays", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        Device.clickRow(rows, "Holiday - Approved");
        Intent form = Device.nextStarted(list);
        assertEquals(RequestFormActivity.class.getName(), form.getComponent().getClassName());
    }
}
