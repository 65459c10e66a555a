package features.absence.requests.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.summarycards.ui.SummaryPendingRequestCardView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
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
public class PendingRequestsActivityTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1);
        standIns.api().addHoliday(1, monday, monday.plusDays(2), "Pending");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void aManagerOpensAPendingRequestFromTheDashboard() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.await("the requests card", () -> find(dashboard.getWindow().getDecorView(), v -> v instanceof SummaryPendingRequestCardView && v.isShown()) != null);
        View card = find(dashboard.getWindow().getDecorView(), v -> v instanceof SummaryPendingRequestCardView);
        card.findViewById(R.id.cardContent).performClick();

        Activity pending = Robolectric.buildActivity(PendingRequestsActivity.class, Device.nextStarted(dashboard)).setup().get();
        RecyclerView rows = pending.findViewById(R.id.recyclerView);
        Device.await("the requests", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // the row names the employee and the absence type
        assertTrue(texts(rows).contains("Alice Smith"));
        Device.clickRow(rows, "Holiday");
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(pending).getComponent().getClassName());
    }
}
