package features.rotas.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Device.find;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import common.settings.SavedPreferencesApi23andAbove;
import cyrevel.com.cyrevel.R;
import features.rotas.rotaplus.FragmentWrapperActivity;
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
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp")
public class LegacyShiftsWrapperActivityTest {
    /**
     * Started once before any test and stopped after the last, so data seeded or changed by one
     * test remains visible to the others.
     */
    private static StandIns standIns;
    private static int pending, bobsPending;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = Device.startTeamStandIns();
        LocalDate today = LocalDate.now();
        // The returned id is the rota that the three shifts below are added to.
        int rota = standIns.api().addRota("Front desk", today, 7, true);
        // Today's accepted shift for person 1, which the rota-days test expects to show as "Alice
        // Smith" with "Accepted".
        standIns.api().addShift(rota, 1, today.atTime(9, 0), today.atTime(17, 0), 30, "Accepted", "");
        // Tomorrow's pending shift for person 1, which falls within the 28 days the shifts card
        // lists, and which the first test accepts.
        pending = standIns.api().addShift(rota, 1, today.plusDays(1).atTime(8, 0), today.plusDays(1).atTime(11, 0), 0, "Pending", "");
        // The pending shift for person 2, which the pending-shifts test finds under "Bob Jones"
        // and declines.
        bobsPending = standIns.api().addShift(rota, 2, today.plusDays(2).atTime(8, 0), today.plusDays(2).atTime(11, 0), 0, "Pending", "");
        // Starts 40 days ahead, so it only shows once the future section is opened.
        standIns.api().addRota("Summer rota", today.plusDays(40), 7, true);
        // Started 60 days ago, so it only shows once the past section is opened.
        standIns.api().addRota("Spring rota", today.minusDays(60), 7, true);
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        standIns.stop();
    }

    @Test
    public void theShiftsCardListsTheShiftsAndAPendingOneIsAccepted() throws Exception {
        // Turning this flag on routes the dashboard cards to the legacy activity, which the next
        // assertion checks through the intent's class name.
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        Intent shifts = Device.openShiftsCard(Device.dashboard(standIns, "alice"));
        assertEquals(LegacyShiftsWrapperActivity.class.getName(), shifts.getComponent().getClassName());
        FragmentActivity wrapper = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, shifts).setup().get();
        View root = wrapper.getWindow().getDecorView();

        // the pending shift is listed in the next 28 days, and opens its details
        Device.await("the pending shift", () -> find(root, v -> v.getId() == R.id.list_items && Device.texts(v).contains("Front desk")) != null);
        RecyclerView rows = (RecyclerView) find(root, v -> v.getId() == R.id.list_items && Device.texts(v).contains("Front desk"));
        // Clicks the list's direct child row that holds "Front desk", not a text view nested
        // inside it.
        find(rows, v -> v.getParent() == rows && Device.texts(v).contains("Front desk")).performClick();
        // The condition also requires a click listener, because clicking a visible button before
        // its listener is attached would do nothing.
        Device.await("the accept button", () -> find(root, v -> v.getId() == R.id.accept_shift && Device.visible(v) && v.hasOnClickListeners()) != null);
        find(root, v -> v.getId() == R.id.accept_shift && Device.visible(v)).performClick();
        // Success is judged by the server-side status of the pending shift, not by anything on
        // screen.
        Device.await("the acceptance", () -> "Accepted".equals(standIns.api().shiftStatus(pending)));
    }

    @Test
    public void aProfileThatFailsToLoadSaysSoAndListsNoShifts() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        Intent shifts = Device.openShiftsCard(Device.dashboard(standIns, "alice"));
        // The failure is queued after the dashboard has loaded, so it hits the wrapper's profile
        // request and not one made by the dashboard.
        standIns.api().failNext("/api/employee/1/profile", 500);
        View root = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, shifts).setup().get().getWindow().getDecorView();
        Device.await("the error", () -> ShadowDialog.getLatestDialog() != null
                && Device.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Server error"));
        // After the failure the summary bar stays gone and no shift rows appear.
        assertEquals(View.GONE, root.findViewById(R.id.employee_summary_bar).getVisibility());
        assertFalse(Device.texts(root).contains("Front desk"));
    }

    @Test
    public void theOldRotasCardListsTheRotasAndOpensARotasDays() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.teamRotasCard(dashboard, CompanyRotasCardView.class).findViewById(R.id.summary_rotas_active).performClick();
        // nextStarted returns the intent the dashboard started when the card was tapped, and the
        // legacy activity is built from it.
        FragmentActivity wrapper = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        View root = wrapper.getWindow().getDecorView();
        // A clickable direct child of any RecyclerView that holds the rota name is taken to be the
        // rota's row.
        Device.await("the rota", () -> find(root, v -> v.hasOnClickListeners() && v.getParent() instanceof RecyclerView && Device.texts(v).contains("Front desk")) != null);
        find(root, v -> v.hasOnClickListeners() && v.getParent() instanceof RecyclerView && Device.texts(v).contains("Front desk")).performClick();
        // the rota's days, from today, under the rota's name
        Device.await("the rota's days", () -> find(root, v -> v.getId() == R.id.day_value && Device.visible(v)) != null);
        Device.await("the rota's name", () -> Device.texts(root).contains("Front desk\n"));
        // a shift opens to who is on, with their status; a person opens their own shifts
        Device.await("today's shift", () -> find(root, v -> v.getId() == R.id.shift_summary && Device.visible(v)) != null);
        // Uses find as a full traversal: the predicate clicks every visible shift summary and
        // always returns false, so the walk never stops early.
        find(root, v -> {
            if (v.getId() == R.id.shift_summary && Device.visible(v)) v.performClick();
            return false;
        });
        Device.await("who is on", () -> Device.texts(root).contains("Alice Smith\nAccepted\n"));
        find(root, v -> v.hasOnClickListeners() && v.getParent() instanceof RecyclerView && Device.texts(v).contains("Alice Smith\nAccepted\n")).performClick();
        // Tapping a person starts a new intent whose employee_name extra names the person whose
        // shifts it opens.
        Intent hers = Device.nextStarted(wrapper);
        assertEquals("Alice Smith", hers.getStringExtra("employee_name"));
        FragmentActivity herShifts = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, hers).setup().get();
        View shifts = herShifts.getWindow().getDecorView();
        Device.await("her shifts", () -> Device.texts(shifts).contains("Alice's shifts") && Device.texts(shifts).contains("Front desk"));
        // her email icon writes her an email
        assertTrue(Device.visible(shifts.findViewById(R.id.email_icon)));
        shifts.findViewById(R.id.email_icon).performClick();
        // The address is URL-encoded, so the "@" appears as "%40" in the mailto URI.
        assertEquals("mailto:alice.smith%40company.example", Device.nextStarted(herShifts).getData().toString());
    }

    @Test
    public void theOldRotasAreSplitIntoFutureCurrentAndPast() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.teamRotasCard(dashboard, CompanyRotasCardView.class).findViewById(R.id.summary_rotas_active).performClick();
        View root = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, Device.nextStarted(dashboard)).setup().get().getWindow().getDecorView();
        // the current section is open; the future and past ones open when tapped
        Device.await("the current rota", () -> Device.texts(root).contains("Front desk"));
        // The current section opens by default, so rotas starting 40 days ahead or 60 days back
        // are absent at first.
        assertFalse(Device.texts(root).contains("Summer rota"));
        assertFalse(Device.texts(root).contains("Spring rota"));
        // Both sections are tapped before a single wait that requires both rotas to appear.
        root.findViewById(R.id.future_rotas).performClick();
        root.findViewById(R.id.past_rotas).performClick();
        Device.await("the future and past rotas", () -> Device.texts(root).contains("Summer rota") && Device.texts(root).contains("Spring rota"));
    }

    @Test
    public void theOldPendingShiftsSectionListsThemAndOneIsDeclined() throws Exception {
        new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication()).putBoolean("old_rota_key", true);
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        // This part of the team rotas card opens the list of pending shifts and not the rotas
        // list.
        Device.teamRotasCard(dashboard, CompanyRotasCardView.class).findViewById(R.id.shifts_card_bottom_card).performClick();
        FragmentActivity pending = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        View root = pending.getWindow().getDecorView();
        Device.await("the pending shifts", () -> Device.texts(root).contains("pending shift"));
        // his own pending shift opens, and is declined there
        find(root, v -> v.hasOnClickListeners() && v.getParent() instanceof RecyclerView && Device.texts(v).contains("Bob Jones")).performClick();
        Device.await("the decline button", () -> find(root, v -> v.getId() == R.id.decline_shift && Device.visible(v) && v.hasOnClickListeners()) != null);
        find(root, v -> v.getId() == R.id.decline_shift && Device.visible(v)).performClick();
        // The decline is confirmed by the shift's status on the server.
        Device.await("the refusal", () -> "Declined".equals(standIns.api().shiftStatus(bobsPending)));
    }

    @Test
    public void theJourneyBannerSwitchesBetweenTheNewAndOldViews() throws Exception {
        // Kept so the test can read the journey flag after each switch.
        SavedPreferencesApi23andAbove settings = new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication());
        // the new views' next shift, switched to the old views after the feedback popup, opens in the old shift details
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        Device.await("the next shift", () -> find(dashboard.getWindow().getDecorView(), v -> v.getId() == R.id.next_shift_panel && v.hasOnClickListeners()) != null);
        find(dashboard.getWindow().getDecorView(), v -> v.getId() == R.id.next_shift_panel).performClick();
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        ((CompoundButton) wrapper.findViewById(R.id.journey_toggle_switch)).setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.closeButton).performClick();
        FragmentActivity old = Robolectric.buildActivity(LegacyShiftsWrapperActivity.class, Device.nextStarted(wrapper)).setup().get();
        // The old shift details show today's accepted shift, identified by its rota name.
        Device.await("the shift's details", () -> find(old.getWindow().getDecorView(), v -> v.getId() == R.id.on_rota_value && "Front desk".equals(((TextView) v).getText().toString())) != null);
        assertTrue(settings.getBoolean("old_rota_key", false));
        // Switching to the old views also enrolls the user in the oldRotaJourney experiment on the
        // server.
        assertEquals(1, standIns.api().experimentParticipants("oldRotaJourney").size());

        // and back to the new views
        ((CompoundButton) old.findViewById(R.id.journey_toggle_switch)).setChecked(true);
        assertEquals(FragmentWrapperActivity.class.getName(), Device.nextStarted(old).getComponent().getClassName());
        assertFalse(settings.getBoolean("old_rota_key", true));
        assertTrue(standIns.api().experimentParticipants("oldRotaJourney").isEmpty());
    }
}
