/*
 * Robolectric tests drive the overtime summary screen against StandIns servers that are started
 * once for the class and seeded for employee 1. The seed is one uncredited claim last Friday from
 * 18:00 to 20:30, a 2h claim banked as TOIL three days earlier, and a 1h30m claim paid two days
 * earlier. The first test follows the dashboard's TOIL card into the summary and checks each tab.
 * The second test resolves a deep link, signs in through the browser and expects the dashboard to
 * forward to the summary on its TOIL tab. Each activity is built by hand from the Intent the
 * previous one recorded, because a click only records the start.
 */
package features.absence.journey.toil.ui.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.dashboard.ui.DashboardActivity;
import features.absence.journey.toil.ui.summary.pages.SummaryAdapter;
import features.summarycards.ui.ToilCardView;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OvertimeSummaryShellActivityTest {
    /**
     * Shared by both tests, so neither may change the seeded claims the other counts on.
     */
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startStandIns();
        standIns.signIn().addUser("alice", "secret", 1);
        standIns.api().addEmployee(1, "Alice", "Smith", "Engineer");
        standIns.api().setOvertimeSettings(true, true, true);
        // previous() is strictly earlier, so a run on a Friday uses the Friday a week back and
        // every claim stays in the past.
        LocalDate friday = LocalDate.now().with(TemporalAdjusters.previous(DayOfWeek.FRIDAY));
        standIns.api().addOvertime(1, friday.atTime(18, 0), friday.atTime(20, 30));
        standIns.api().addOvertimeRate("Time and a half", 1.5);
        // 17:00 to 19:00 is 2h, the figure both the TOIL page and the TOIL balance expect.
        standIns.api().addCreditedOvertime(1, friday.minusDays(3).atTime(17, 0), friday.minusDays(3).atTime(19, 0), "toil");
        // 17:00 to 18:30 is 1h30m, which the Paid page shows as both logged and pending payment.
        standIns.api().addCreditedOvertime(1, friday.minusDays(2).atTime(17, 0), friday.minusDays(2).atTime(18, 30), "paid");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void anEmployeeSeesTheirOvertimeFromTheDashboardCard() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        // find returns null until the card is laid out and shown, so the lookup after this wait
        // cannot come back empty.
        Device.await("the TOIL card", () -> find(dashboard.getWindow().getDecorView(), v -> v instanceof ToilCardView && v.isShown()) != null);
        View card = find(dashboard.getWindow().getDecorView(), v -> v instanceof ToilCardView);
        // The card fills in after its data loads, so the text is polled rather than read once.
        Device.await("the pending claim counted", () -> texts(card).contains("You have 1 overtime claim pending"));
        card.findViewById(R.id.toilBalanceContainer).performClick();

        FragmentActivity summary = Robolectric.buildActivity(OvertimeSummaryShellActivity.class, Device.nextStarted(dashboard)).setup().get();
        // The title and the three tab labels must appear in this order in the screen's text.
        Device.await("the summary and its pages", () -> texts(summary.getWindow().getDecorView()).contains("Alice's overtime\nRequests\nTOIL\nPaid"));
        // Assumes the first fragment is the page that holds the info button.
        Fragment page = summary.getSupportFragmentManager().getFragments().get(0);
        page.requireView().findViewById(R.id.info).performClick();
        // The info opens as a child fragment of the page under the tag "overtime_info".
        Device.await("the overtime info", () -> page.getChildFragmentManager().findFragmentByTag("overtime_info") != null);

        // the pending claim on the Requests page opens in the overtime form
        TabLayout tabs = summary.findViewById(R.id.tabLayout);
        tabs.getTabAt(0).select();
        // Pages that are kept but not shown still hold lists, so the claims predicate filters on
        // visibility and on having rows.
        Device.await("the claim", () -> Device.find(summary.getWindow().getDecorView(), OvertimeSummaryShellActivityTest::claims) != null);
        RecyclerView requests = (RecyclerView) Device.find(summary.getWindow().getDecorView(), OvertimeSummaryShellActivityTest::claims);
        // The pending claim is the only row on the Requests page.
        requests.getChildAt(0).performClick();
        Intent form = Device.nextStarted(summary);
        assertEquals(RequestFormActivity.class.getName(), form.getComponent().getClassName());
        // The form learns it is an overtime claim only through this extra, which defaults to
        // false.
        assertTrue(form.getBooleanExtra("overtime", false));

        // the TOIL page lists the claim banked as TOIL; the Paid page gives logged, paid and pending payment, and the claim at its rate
        View screen = summary.getWindow().getDecorView();
        tabs.getTabAt(1).select();
        Device.await("the TOIL claim", () -> texts(screen).contains("+2h 0m"));
        tabs.getTabAt(2).select();
        Device.await("the paid figures and claim", () -> texts(screen).contains("1h 30m\nPaid\n0h 0m\nPending payment\n1h 30m") && texts(screen).contains("At Time and a half"));
    }

    @Test
    public void theToilLinkOpensTheSummaryOnItsToilPage() throws Exception {
        Device.installBrowser(RuntimeEnvironment.getApplication());
        Device.startProviders();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyrevel.com.cyrevel://link/app/me/toil"));
        // the activity the system delivers the link to
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        Activity login = Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity.class), link).setup().get();
        Device.signInThroughBrowser(login, standIns, "alice", "secret");
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, Device.nextStarted(login)).setup().get();

        Intent toil = Device.nextStarted(dashboard);
        assertEquals(OvertimeSummaryShellActivity.class.getName(), toil.getComponent().getClassName());
        FragmentActivity summary = Robolectric.buildActivity(OvertimeSummaryShellActivity.class, toil).setup().get();
        TabLayout tabs = summary.findViewById(R.id.tabLayout);
        // getSelectedTabPosition is -1 before any tab is selected, and the guard stops
        // getTabAt(-1) from returning null.
        Device.await("the TOIL page", () -> tabs.getSelectedTabPosition() >= 0 && "TOIL".contentEquals(tabs.getTabAt(tabs.getSelectedTabPosition()).getText()));
        // the overtime banked as TOIL: balance, logged and taken
        Device.await("the TOIL figures", () -> texts(summary.getWindow().getDecorView()).contains("2h 0m\nOvertime logged\n2h 0m\nTOIL taken\n0h 0m"));
    }

    /** A shown page's list of claims with at least one row. */
    private static boolean claims(View v) {
        // A list counts only when it is backed by SummaryAdapter, is visible and has at least one
        // bound row.
        return v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof SummaryAdapter && v.isShown() && ((RecyclerView) v).getChildCount() > 0;
    }
}
