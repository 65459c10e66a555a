package features.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Device.find;
import static support.Device.texts;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.gson.JsonObject;
import features.summarycards.ui.SummaryCardAction;
import features.summarycards.ui.SummaryPendingRequestCardView;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import cyrevel.com.cyrevel.R;
import features.absence.journey.form.RequestFormActivity;
import features.absence.requests.ui.PendingRequestsActivity;
import features.calendar.ui.PlannerActivity;
import features.dashboard2.Dashboard2021Activity;
import features.employeeHub.ui.EmployeeHubActivity;
import features.notifications.ui.NotificationShellActivity;
import features.renvenix.ui.RenveNixActivity;
import features.preferences.PreferencesActivity;
import features.whatsnew.ui.WhatsNewFragment;
import common.settings.PreferenceStore;
import common.settings.SavedPreferencesApi23andAbove;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.function.Predicate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import stubs.StandIns;
import support.Device;

@RunWith(RobolectricTestRunner.class)
// the stand-ins serve TLS from the JDK's own provider, which Conscrypt's EC keys would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DashboardActivityTest {
    /**
     * Created once in startStandIns and shared by every test, so server state one test changes is
     * also seen by the rest.
     */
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
    public void signingInShowsTheUsersCardsAndWhatsNew() throws Exception {
        FragmentActivity dashboard = open("alice");

        String texts = texts(dashboard.findViewById(R.id.dash_v2_cards));
        // The joined card text is passed as the assertion message, so a failure shows what the
        // cards held.
        assertTrue(texts, texts.contains("25 days") && texts.contains("overtime claims pending"));
        // the notifications card is on the cards' last page
        ViewPager cards = (ViewPager) Device.find(dashboard.findViewById(R.id.dash_v2_cards), v -> v instanceof ViewPager);
        // The index is count - 1, which is the last page. The false flag skips the smooth-scroll
        // animation.
        cards.setCurrentItem(cards.getAdapter().getCount() - 1, false);
        Device.await("the notifications card", () -> texts(dashboard.findViewById(R.id.dash_v2_cards)).contains("notifications"));
        // the welcome screen's quote of the day, with the user's greeting
        assertEquals("Well begun is half done.", ((TextView) dashboard.findViewById(R.id.textQuote)).getText().toString());
        assertTrue(((TextView) dashboard.findViewById(R.id.welcomeMessage)).getText().toString().contains("Alice"));
        // What's New is added to the container some time after the dashboard loads, so the test
        // waits for the fragment and then for its items.
        Device.await("What's New", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.containerDashboard) instanceof WhatsNewFragment);
        Device.await("its items", () -> texts(dashboard.findViewById(R.id.containerDashboard)).contains("Try new features in Labs"));

        // closing it marks the items seen, so the next visit does not show them again
        Fragment whatsNew = dashboard.getSupportFragmentManager().findFragmentById(R.id.containerDashboard);
        dashboard.findViewById(R.id.whats_new_close).performClick();
        Device.await("What's New closed", whatsNew::isRemoving);
        // A second dashboard in the same application sees what closing recorded, so its container
        // must stay empty.
        FragmentActivity again = Robolectric.buildActivity(DashboardActivity.class, new Intent(dashboard, DashboardActivity.class)).setup().get();
        Device.await("the dashboard", () -> again.findViewById(R.id.dash_v2_content).getVisibility() == View.VISIBLE);
        assertNull(again.getSupportFragmentManager().findFragmentById(R.id.containerDashboard));
    }

    @Test
    public void theAddButtonOpensTheHolidayRequestForm() throws Exception {
        FragmentActivity dashboard = open("alice");

        dashboard.findViewById(R.id.fabMenuButton).performClick();
        // The add menu is a fragment found by its tag, and its view only exists once the fragment
        // has been created, hence the two separate waits.
        Device.await("the add menu", () -> dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag") != null);
        DashboardOverlayFragment menu = (DashboardOverlayFragment) dashboard.getSupportFragmentManager().findFragmentByTag("dashboard_dialog_tag");
        Device.await("its rows", () -> menu.getView() != null);
        menu.requireView().findViewById(R.id.request_absence).performClick();

        Intent form = Device.nextStarted(dashboard);
        assertEquals(RequestFormActivity.class.getName(), form.getComponent().getClassName());
    }

    @Test
    public void theNavigationBarOpensItsScreens() throws Exception {
        FragmentActivity dashboard = open("alice");

        // The two arrays are matched by index: each nav button must start the screen in the same
        // position of the other array.
        int[] buttons = {R.id.dashboard_nav_employees, R.id.dashboard_nav_calendar, R.id.dashboard_nav_notifications, R.id.dashboard_nav_documents};
        Class<?>[] screens = {EmployeeHubActivity.class, PlannerActivity.class, NotificationShellActivity.class, RenveNixActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), Device.nextStarted(dashboard).getComponent().getClassName());
        }
    }

    @Test
    public void theMenuOpensSettings() throws Exception {
        FragmentActivity dashboard = open("alice");

        dashboard.findViewById(R.id.dashboard_header_menu).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The menu row is found by its label text, and the click goes to the label's parent, which
        // is the clickable row.
        Predicate<View> settingsRow = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(dashboard.getString(R.string.Settings));
        Device.await("the menu's rows", () -> find(sheet.getWindow().getDecorView(), settingsRow) != null);
        ((View) find(sheet.getWindow().getDecorView(), settingsRow).getParent()).performClick();

        assertEquals(PreferencesActivity.class.getName(), Device.nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void aManagerCallsForAdviceFromTheMenu() throws Exception {
        FragmentActivity dashboard = open("bob");
        // The count before the call is kept so the check below expects exactly one new advice
        // event.
        int before = standIns.api().callAdviceEvents();

        dashboard.findViewById(R.id.dashboard_header_menu).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Predicate<View> adviceRow = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(dashboard.getString(R.string.Call_for_expert_HR_advice));
        Device.await("the menu's rows", () -> find(sheet, adviceRow) != null);
        ((View) find(sheet, adviceRow).getParent()).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent call = Device.nextStarted(dashboard);
        // The data string is used both as the assertion message and as the value checked.
        assertTrue(call.getDataString(), call.getDataString().contains("0800"));
        Device.await("the advice event on the server", () -> standIns.api().callAdviceEvents() == before + 1);
    }

    @Test
    public void aManagerSeesTheTeamsPendingRequests() throws Exception {
        // Two weeks from today, moved to the Monday of that ISO week. From a Sunday this goes back
        // six days and lands 8 days ahead; from a Monday it lands 14 days ahead. The pending
        // request is therefore always in the future.
        LocalDate monday = LocalDate.now().plusWeeks(2).with(DayOfWeek.MONDAY);
        // A pending holiday for employee 1 is added before the manager signs in, so the manager's
        // cards count it.
        standIns.api().addHoliday(1, monday, monday, "Pending");
        FragmentActivity dashboard = open("bob");

        // The pending-requests card appears only after switching to the people-I-manage view.
        dashboard.findViewById(R.id.dashboard_header_people_i_manage_icon).performClick();
        Device.await("the pending requests card", () -> find(dashboard.findViewById(R.id.dash_v2_cards), v -> v instanceof SummaryPendingRequestCardView) != null);
        View card = find(dashboard.findViewById(R.id.dash_v2_cards), v -> v instanceof SummaryPendingRequestCardView);
        // The expected text is built from the same plural resource, with quantity 1 and its HTML
        // markup removed, so the check does not depend on the resource's wording.
        String oneRequest = HtmlCompat.fromHtml(dashboard.getResources().getQuantityString(R.plurals.team_requests_summary_label, 1, 1), HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
        assertEquals(oneRequest, ((TextView) card.findViewById(R.id.summary_simple_count_text)).getText().toString());
        card.findViewById(R.id.cardContent).performClick();

        assertEquals(PendingRequestsActivity.class.getName(), Device.nextStarted(dashboard).getComponent().getClassName());
    }

    @Test
    public void theNewDashboardFlagHandsOverToTheNewDashboardAndBack() throws Exception {
        // Sign-in happens once. Each dashboard reads the flag when it is built, so the flag is set
        // just before building the dashboard that must hand over.
        Intent landing = Device.signInFromLauncher(standIns, "alice", "secret");
        PreferenceStore settings = new SavedPreferencesApi23andAbove(RuntimeEnvironment.getApplication());
        settings.putBoolean("new_dashboard_key", true);
        Activity legacy = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        Intent next = Device.nextStarted(legacy);
        assertEquals(Dashboard2021Activity.class.getName(), next.getComponent().getClassName());

        // Turning the flag off before building the new dashboard makes it hand back to the legacy
        // one.
        settings.putBoolean("new_dashboard_key", false);
        Activity newer = Robolectric.buildActivity(Dashboard2021Activity.class, next).setup().get();
        assertEquals(DashboardActivity.class.getName(), Device.nextStarted(newer).getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheRetryScreen() throws Exception {
        Intent landing = Device.signInFromLauncher(standIns, "alice", "secret");
        // Only the next request to the rotas path fails, so the dashboard's first load shows the
        // error and the retry can succeed.
        standIns.api().failNext("/rotas", 500);
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();

        Device.await("the retry screen", () -> dashboard.findViewById(R.id.dash_v3_error).getVisibility() == View.VISIBLE);
        dashboard.findViewById(R.id.tryAgainButton).performClick();
        Device.await("the cards", () -> dashboard.findViewById(R.id.dash_v2_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackOnTheDashboardReachesTheServer() throws Exception {
        FragmentActivity dashboard = open("alice");

        // the card that asks for it sends this action; no dashboard source builds that card
        ((DashboardActivity) dashboard).onAction(SummaryCardAction.GIVE_FEEDBACK_ON_DASH);
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Device.await("the score panel", () -> popup.findViewById(R.id.ratingBar) != null);
        RatingBar stars = popup.findViewById(R.id.ratingBar);
        // Each right-arrow key press raises the rating by one step. The loop stops at the first
        // rating of 4 or more, and the server check below expects exactly 4.
        while (stars.getRating() < 4) {
            stars.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        ((View) stars.getParent()).findViewById(R.id.nextButton).performClick();
        Device.await("the comment panel", () -> find(popup, v -> v instanceof EditText && v.isShown()) != null);
        EditText comment = (EditText) find(popup, v -> v instanceof EditText && v.isShown());
        // The comment field gains focus before the text is set and loses it afterwards, as it
        // would when a person types.
        comment.requestFocus();
        comment.setText("More cards, please");
        comment.clearFocus();
        // The send button is the first Button among the comment field's siblings.
        find((View) comment.getParent(), v -> v instanceof Button).performClick();
        Device.await("the contact question", () -> popup.findViewById(R.id.noButton) != null && popup.findViewById(R.id.noButton).isShown());
        // Answering no to the contact question is the last step before the feedback is sent.
        popup.findViewById(R.id.noButton).performClick();

        Device.await("the feedback on the server", () -> !standIns.api().feedback("dashboardFeedback").isEmpty());
        // The first entry recorded under the dashboardFeedback key holds the score and comment
        // sent.
        JsonObject sent = standIns.api().feedback("dashboardFeedback").get(0);
        assertEquals(4, sent.get("score").getAsInt());
        assertEquals("More cards, please", sent.get("comment").getAsString());
    }

    @Test
    public void theStatusSwitcherSetsTheUsersStatus() throws Exception {
        FragmentActivity dashboard = open("alice");
        TextView icon = dashboard.findViewById(R.id.status_icon);
        // the status the dashboard fetches after its load shows before a person taps it
        Device.await("the first status", () -> icon.getText().length() > 0);

        icon.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Predicate<View> fromHome = v -> v instanceof TextView && ((TextView) v).getText().toString().equals(dashboard.getString(R.string.Working_from_home));
        // The row is found by its label, and its parent takes the click, as in the header menu.
        Device.await("the statuses", () -> find(sheet, fromHome) != null);
        ((View) find(sheet, fromHome).getParent()).performClick();

        // Employee 1's status on the server must change to the chosen one, and the icon must then
        // show the matching home glyph.
        Device.await("the status on the server", () -> "Working from home".equals(standIns.api().employee(1).status));
        Device.await("the status icon", () -> dashboard.getString(R.string.fonticon_home).contentEquals(icon.getText()));
    }

    /**
     * Signs in from the launcher as the given user, then builds the dashboard from the intent that
     * sign-in returns. It returns only once the main content is visible, so callers never see the
     * loading or error state.
     */
    private FragmentActivity open(String user) throws Exception {
        Intent landing = Device.signInFromLauncher(standIns, user, "secret");
        FragmentActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, landing).setup().get();
        Device.await("the dashboard", () -> dashboard.findViewById(R.id.dash_v2_content).getVisibility() == View.VISIBLE);
        return dashboard;
    }
}
