package features.rotas.rotaplus;

import static org.junit.Assert.assertEquals;
import static support.Device.find;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import cyrevel.com.cyrevel.R;
import features.summarycards.ui.LabsCompanyRotasCardView;
import io.reactivex.rxjava3.subjects.Subject;
import java.time.LocalDate;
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
// a phone-sized screen: the shift list shows its banner, tabs, range, chips and groups above the rows
@Config(qualifiers = "w411dp-h891dp")
public class FragmentWrapperActivityTest {
    /**
     * Shared by every test: created in startStandIns and stopped in stopStandIns, so the servers
     * and their data outlive single tests.
     */
    private static StandIns standIns;
    /**
     * Server ids of the shifts that tests change, one shift per changing test, so an accept,
     * decline, refusal or reassignment never alters a shift another test reads.
     */
    private static int toAccept, toDecline, refused, reassigned;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Two users, employee 1 and their manager employee 2; every shift below is added for
        // employee 1.
        standIns = Device.startTeamStandIns();
        LocalDate today = LocalDate.now();
        int rota = standIns.api().addRota("Front desk", today, 7, true);
        // Today's shift is the only one with a break: 17:00 minus 9:00 is 8 hours, less 30 minutes
        // gives the 7h 30m its card and details show.
        standIns.api().addShift(rota, 1, today.atTime(9, 0), today.atTime(17, 0), 30, "Accepted", "");
        // Each pending shift has a length no other shift has (3h, 2h, 1h, 6h), so tapCard can pick
        // it by its card's first line, such as "3h · Front desk".
        toAccept = standIns.api().addShift(rota, 1, today.plusDays(1).atTime(8, 0), today.plusDays(1).atTime(11, 0), 0, "Pending", "");
        toDecline = standIns.api().addShift(rota, 1, today.plusDays(2).atTime(8, 0), today.plusDays(2).atTime(10, 0), 0, "Pending", "");
        standIns.api().addShift(rota, 1, today.plusDays(3).atTime(8, 0), today.plusDays(3).atTime(9, 0), 0, "Pending", "");
        refused = standIns.api().addShift(rota, 1, today.plusDays(5).atTime(8, 0), today.plusDays(5).atTime(14, 0), 0, "Pending", "");
        // Five hours, four days out and already accepted; this is the one the manager reassigns,
        // and its card reads "5h · Front desk".
        reassigned = standIns.api().addShift(rota, 1, today.plusDays(4).atTime(8, 0), today.plusDays(4).atTime(13, 0), 0, "Accepted", "");
    }

    @AfterClass
    public static void stopStandIns() throws Exception {
        // Runs once after the last test of the class, so the servers stay up for all of them.
        standIns.stop();
    }

    /** Alice's shift list, opened from her dashboard's shifts card. */
    private static FragmentActivity shiftList() throws Exception {
        // setup() takes the activity through create, start and resume, so its navigation host and
        // first fragment exist once this returns.
        return Robolectric.buildActivity(FragmentWrapperActivity.class, shiftsIntent()).setup().get();
    }

    private static Intent shiftsIntent() throws Exception {
        Intent shifts = Device.openShiftsCard(Device.dashboard(standIns, "alice"));
        // The activity is then built by class, not resolved from the intent, so this checks that
        // the card really targets the wrapper.
        assertEquals(FragmentWrapperActivity.class.getName(), shifts.getComponent().getClassName());
        return shifts;
    }

    /** Bob's rota list, opened from his team rotas card, showing the rota's detail. */
    private static FragmentActivity rotaDetail() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        // The active-rota section of the team rotas card is what starts the wrapper on the rota
        // list.
        Device.teamRotasCard(dashboard, LabsCompanyRotasCardView.class).findViewById(R.id.summary_rotas_active).findViewById(R.id.active_rota_section).performClick();
        // Under Robolectric a started activity is only recorded, so the wrapper is built here from
        // the intent the dashboard recorded.
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        assertEquals(R.id.rotasListFragment, nav(wrapper).getCurrentDestination().getId());
        // The rota's card begins with today's short day name; Locale.UK is fixed so the name
        // doesn't follow the machine's locale.
        tapCard(wrapper, LocalDate.now().getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.UK));
        Device.await("the rota's detail", () -> nav(wrapper).getCurrentDestination().getId() == R.id.rotaDetailFragment);
        return wrapper;
    }

    /**
     * Taps the text after the moment a person takes to read it: the screen subscribes to the
     * answers of its actions in the background, and a tap within that moment loses the answer.
     */
    private static void tapText(FragmentActivity activity, String text) {
        awaitText(activity, text);
        // Half a second of wall time, waited through await so the main looper keeps running while
        // it passes.
        long read = System.currentTimeMillis() + 500;
        Device.await("the screen read", () -> System.currentTimeMillis() >= read);
        // Only a visible TextView whose whole text equals the label is tapped, so a hidden view or
        // a longer label holding the same words is passed over.
        find(activity.getWindow().getDecorView(), v -> v instanceof TextView && Device.visible(v) && text.contentEquals(((TextView) v).getText())).performClick();
    }

    private static NavController nav(FragmentActivity wrapper) {
        // The NavHostFragment is found by its tag "host"; if it is missing, the cast yields null
        // and getNavController throws.
        return ((NavHostFragment) wrapper.getSupportFragmentManager().findFragmentByTag("host")).getNavController();
    }

    /** Waits for the card whose first line starts so, scrolling the lists down to it, and taps it. */
    private static void tapCard(FragmentActivity activity, String firstLine) {
        View root = activity.getWindow().getDecorView();
        // A card counts only if it is clickable and its visible texts, one per line, begin with
        // firstLine; "3h · Front desk" therefore doesn't match a card starting "13h".
        java.util.function.Predicate<View> card = v -> v instanceof CardView && v.hasOnClickListeners() && Device.texts(v).startsWith(firstLine);
        Device.await(firstLine, () -> {
            if (find(root, card) != null) return true;
            find(root, v -> {
                // Each poll scrolls every attached list down by half its height, so a card below
                // the fold is reached over several polls; the predicate always returns false so
                // the whole tree is visited.
                if (v instanceof RecyclerView && v.isAttachedToWindow()) v.scrollBy(0, v.getHeight() / 2);
                return false;
            });
            return false;
        });
        // Looked up again because the polled lookup's result isn't kept.
        find(root, card).performClick();
    }

    private static void awaitText(FragmentActivity activity, String text) {
        // The trailing newline anchors the match at the end of a TextView's text, so "Accept"
        // isn't found inside "Accepted\n".
        Device.await(text, () -> Device.texts(activity.getWindow().getDecorView()).contains(text + "\n"));
    }

    @Test
    public void theShiftsCardListsTheUsersShiftsAndOpensOne() throws Exception {
        FragmentActivity wrapper = shiftList();
        // The shifts card opens the wrapper straight on the user's shift list.
        assertEquals(R.id.shiftListFragment, nav(wrapper).getCurrentDestination().getId());

        // today's shift is listed under its rota with its worked time, and opens its details
        tapCard(wrapper, "7h 30m \u00b7 Front desk");
        Device.await("the shift's details", () -> nav(wrapper).getCurrentDestination().getId() == R.id.tabbedShiftSlotDetailFragment);
        awaitText(wrapper, "7h 30m (30m break)");
        awaitText(wrapper, "Rota: Front desk");
    }

    @Test
    public void aPendingShiftIsAcceptedFromItsDetails() throws Exception {
        FragmentActivity wrapper = shiftList();
        tapCard(wrapper, "3h \u00b7 Front desk");
        tapText(wrapper, "Accept");
        // The server's record is polled as well as the screen, which shows the tap reached the API
        // and not just the view.
        Device.await("the acceptance", () -> "Accepted".equals(standIns.api().shiftStatus(toAccept)));
        awaitText(wrapper, "Accepted");
    }

    @Test
    public void aPendingShiftIsDeclinedFromItsDetails() throws Exception {
        FragmentActivity wrapper = shiftList();
        tapCard(wrapper, "2h \u00b7 Front desk");
        tapText(wrapper, "Decline");
        Device.await("the decline", () -> "Declined".equals(standIns.api().shiftStatus(toDecline)));
    }

    @Test
    public void aRefusedAcceptanceSaysSoAndLeavesTheShiftPending() throws Exception {
        FragmentActivity wrapper = shiftList();
        tapCard(wrapper, "6h \u00b7 Front desk");
        // the screen listens for the answer in the background; a tap before that loses the answer
        awaitText(wrapper, "Accept");
        // The answers subject is read from the activity's view model; once it has an observer, a
        // reply can't be published before the screen listens.
        Subject<?> answers = (Subject<?>) new ViewModelProvider(wrapper).get(SelectedShiftViewModel.class).getResponseSubject();
        Device.await("the screen listening", answers::hasObservers);
        // Only the next call to this shift's accept path gets a 500, so the tap below is the one
        // that fails.
        standIns.api().failNext("/rotas/shift/" + refused + "/accept", 500);
        tapText(wrapper, "Accept");
        awaitText(wrapper, "An error has occurred");
        // After the failure the server still holds the shift as pending.
        assertEquals("Pending", standIns.api().shiftStatus(refused));
    }

    @Test
    public void aFailedShiftListOffersToRetry() throws Exception {
        Intent shifts = shiftsIntent();
        // Armed after the dashboard's calls and before the wrapper exists, so the list's first
        // load is the call that fails.
        standIns.api().failNext("/rotas/rota/shifts", 500);
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, shifts).setup().get();
        awaitText(wrapper, "An error has occurred");
        tapText(wrapper, "Retry");
        awaitText(wrapper, "7h 30m \u00b7 Front desk");
    }

    @Test
    public void aManagersRotasCardOpensTheRotaItsDetailAndInformation() throws Exception {
        FragmentActivity wrapper = rotaDetail();
        awaitText(wrapper, "Front desk");
        awaitText(wrapper, "Today");

        // the toolbar's right button opens the rota's information sheet
        ((common.ui.widgets.NewBrandToolbar) wrapper.findViewById(R.id.toolbar)).findViewById(R.id.right_button).performClick();
        Device.await("the information sheet", () -> nav(wrapper).getCurrentDestination().getId() == R.id.rotaInformationDialogFragment);
        // The sheet is a dialog with its own window, so its texts are read from the latest
        // dialog's decor view, not the activity's.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Device.await("the rota's name", () -> Device.texts(sheet.getWindow().getDecorView()).contains("Front desk\n"));
    }

    @Test
    public void aManagerReassignsAShiftFromTheRota() throws Exception {
        FragmentActivity wrapper = rotaDetail();
        View root = wrapper.getWindow().getDecorView();
        // today's slot shows who is on it; Alice's row opens her shifts
        Device.await("the slot", () -> find(root, v -> v.getId() == R.id.employee_list && v.hasOnClickListeners()) != null);
        find(root, v -> v.getId() == R.id.employee_list && v.hasOnClickListeners()).performClick();
        Device.await("Alice", () -> find(root, v -> v.hasOnClickListeners() && Device.texts(v).startsWith("Alice Smith")) != null);
        // The employee's row is picked by its visible texts starting with the full name; tapping
        // it leads to that employee's shifts.
        find(root, v -> v.hasOnClickListeners() && Device.texts(v).startsWith("Alice Smith")).performClick();
        Device.await("Alice's shifts", () -> nav(wrapper).getCurrentDestination().getId() == R.id.employeeShiftsFragment);

        // The accepted five-hour shift set aside for this test.
        tapCard(wrapper, "5h \u00b7 Front desk");
        Device.await("the shift", () -> nav(wrapper).getCurrentDestination().getId() == R.id.shiftParticipantDetailFragment);
        tapText(wrapper, "Reassign");
        Device.await("the people", () -> nav(wrapper).getCurrentDestination().getId() == R.id.reassignShiftParticipantFragment);
        RecyclerView people = wrapper.findViewById(R.id.participant_list);
        // The first row of the people list is expected to be the manager, the only other employee.
        Device.await("Bob", () -> people.getChildCount() > 0 && Device.texts(people.getChildAt(0)).startsWith("Bob Jones"));
        people.getChildAt(0).performClick();
        // Lets the row's selection finish on the main looper before the fab sends the
        // reassignment.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        wrapper.findViewById(R.id.fab).performClick();

        // the shift is Bob's now, waiting on his answer
        Device.await("the reassigned shift", () -> nav(wrapper).getCurrentDestination().getId() == R.id.shiftParticipantDetailFragment);
        awaitText(wrapper, "Bob Jones");
        // On the server the reassigned shift is pending again, waiting on the new person's answer.
        assertEquals("Pending", standIns.api().shiftStatus(reassigned));
    }

    @Test
    public void aManagerSeesThePendingShifts() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.teamRotasCard(dashboard, LabsCompanyRotasCardView.class).findViewById(R.id.pending_shift_section).performClick();
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        // Waits until the graph has a current destination before checking which one it is.
        Device.await("the pending shifts", () -> nav(wrapper).getCurrentDestination() != null);
        assertEquals(R.id.pendingShiftListFragment, nav(wrapper).getCurrentDestination().getId());
        awaitText(wrapper, "1 person hasn't responded");
        // the pending shifts are listed with who has yet to answer, and open their details
        tapCard(wrapper, "1h \u00b7 Front desk");
        Device.await("the shift's details", () -> nav(wrapper).getCurrentDestination().getId() == R.id.tabbedShiftSlotDetailFragment);
    }

    @Test
    public void theNextShiftOpensItsDetails() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "alice");
        View root = dashboard.getWindow().getDecorView();
        Device.await("the next shift", () -> find(root, v -> v.getId() == R.id.next_shift_panel && v.hasOnClickListeners()) != null);
        // The await above ensures the panel already has its click listener before it is tapped.
        find(root, v -> v.getId() == R.id.next_shift_panel).performClick();
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        Device.await("the shift's details", () -> nav(wrapper).getCurrentDestination().getId() == R.id.tabbedShiftSlotDetailFragment);
        awaitText(wrapper, "Rota: Front desk");
    }

    @Test
    public void theFilterChipsNarrowTheShiftList() throws Exception {
        FragmentActivity wrapper = shiftList();
        View root = wrapper.getWindow().getDecorView();
        awaitText(wrapper, "7h 30m \u00b7 Front desk");
        // only pending shifts are left: today's accepted one goes
        find(root, v -> v instanceof com.google.android.material.chip.Chip && ((TextView) v).getText().toString().startsWith("Pending")).performClick();
        // Today's shift is the only accepted one on the list, so its card disappearing shows the
        // filter applied.
        Device.await("the filtered list", () -> !Device.texts(root).contains("7h 30m \u00b7 Front desk\n"));
    }

    @Test
    public void theTeamsShiftsListTheirShifts() throws Exception {
        FragmentActivity dashboard = Device.dashboard(standIns, "bob");
        Device.teamRotasCard(dashboard, LabsCompanyRotasCardView.class).findViewById(R.id.teams_shift_section).performClick();
        FragmentActivity wrapper = Robolectric.buildActivity(FragmentWrapperActivity.class, Device.nextStarted(dashboard)).setup().get();
        // The team section opens the same shift list destination as the user's own card; the title
        // "Shifts" is what is checked on top.
        assertEquals(R.id.shiftListFragment, nav(wrapper).getCurrentDestination().getId());
        awaitText(wrapper, "Shifts");
        awaitText(wrapper, "7h 30m \u00b7 Front desk");
    }
}
