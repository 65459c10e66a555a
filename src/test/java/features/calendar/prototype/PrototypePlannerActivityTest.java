package features.calendar.prototype;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import common.settings.SavedPreferencesApi23andAbove;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import java.time.LocalDate;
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
public class PrototypePlannerActivityTest {
    /**
     * Shared by every test in the class; created in startStandIns and stopped in stopStandIns.
     */
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        // Employee 1 gets an approved holiday that starts and ends today, so today's list has at
        // least one row to show and click.
        standIns.api().addHoliday(1, LocalDate.now(), LocalDate.now(), "Approved");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void withTheLabsPlannerOnTheDashboardOpensItAndItsRowsOpenTheAbsence() throws Exception {
        // The flag is written before the dashboard is built, so the calendar button sees it on its
        // first click; the assertion below shows the flag sends that button to
        // PrototypePlannerActivity.
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("new_planner_key", true);
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        dashboard.findViewById(R.id.dashboard_nav_calendar).performClick();
        Intent planner = Device.nextStarted(dashboard);
        assertEquals(PrototypePlannerActivity.class.getName(), planner.getComponent().getClassName());

        // Robolectric only records a started intent, so the recorded intent is used to build and
        // set up the planner by hand.
        Activity prototype = Robolectric.buildActivity(PrototypePlannerActivity.class, planner).setup().get();
        // The list is looked up inside the bottom sheet, not across the whole window.
        RecyclerView rows = prototype.findViewById(R.id.bottom_sheet).findViewById(R.id.recyclerView);
        // The rows arrive after a server call, so the click has to wait until the list is shown
        // and holds at least one child.
        Device.await("who is off today", () -> rows.isShown() && rows.getChildCount() > 0);
        Device.clickRow(rows, "Alice Smith");
        assertEquals(RequestFormActivity.class.getName(), Device.nextStarted(prototype).getComponent().getClassName());
    }
}
