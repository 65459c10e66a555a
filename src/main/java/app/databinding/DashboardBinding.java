/*
 * Wraps an already inflated dashboard view tree whose root is a CustomSwipeRefreshLayout. It
 * exposes the summary cards, header, navigation entries, menu button and notifications icon as
 * typed fields. The static bind method is the only way to build one, because the constructor is
 * private. bind looks up every required child by id in a fixed order. It either returns a binding
 * with all fields set or throws, naming the first id it could not find. All fields are final, so
 * they do not change after bind returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.dashboard.ui.CustomSwipeRefreshLayout;
import features.dashboard.ui.DashboardHeaderView;
import features.notifications.ui.NotificationsIconView;
import features.summarycards.ui.SummaryCardsView;

/**
 * A {@link ViewBinding} for the dashboard layout.
 */
public final class DashboardBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as its concrete type so getRoot can return it without a cast.
     */
    @NonNull
    private final CustomSwipeRefreshLayout root;

    @NonNull
    public final SummaryCardsView summaryCards;

    @NonNull
    public final DashboardHeaderView header;

    /**
     * Looked up from the root like the navigation entries below it; bind does not check that those
     * entries sit inside this container.
     */
    @NonNull
    public final LinearLayout navBar;

    @NonNull
    public final ConstraintLayout navCalendar;

    @NonNull
    public final ConstraintLayout navDocuments;

    @NonNull
    public final ConstraintLayout navEmployees;

    @NonNull
    public final ConstraintLayout navNotifications;

    @NonNull
    public final TextView fabMenuButton;

    @NonNull
    public final NotificationsIconView notificationsIcon;

    /**
     * Private, so instances only come from bind, which checks that every argument is non-null
     * before calling it.
     */
    private DashboardBinding(@NonNull CustomSwipeRefreshLayout rootView,
            @NonNull SummaryCardsView summaryCards, @NonNull DashboardHeaderView header,
            @NonNull LinearLayout navBar, @NonNull ConstraintLayout navCalendar,
            @NonNull ConstraintLayout navDocuments, @NonNull ConstraintLayout navEmployees,
            @NonNull ConstraintLayout navNotifications, @NonNull TextView documentsText,
            @NonNull TextView employeesText, @NonNull TextView fabMenuButton,
            @NonNull NotificationsIconView notificationsIcon,
            @NonNull TextView notificationsText, @NonNull TextView plannerText) {
        this.root = rootView;
        this.summaryCards = summaryCards;
        this.header = header;
        this.navBar = navBar;
        this.navCalendar = navCalendar;
        this.navDocuments = navDocuments;
        this.navEmployees = navEmployees;
        this.navNotifications = navNotifications;
        this.fabMenuButton = fabMenuButton;
        this.notificationsIcon = notificationsIcon;
    }

    @Override
    @NonNull
    public CustomSwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * Looks up each of thirteen required children of rootView in turn and returns a binding only
     * when all are present. rootView must itself be a CustomSwipeRefreshLayout, or the cast at the
     * end fails with ClassCastException.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        // Each break leaves this block early and skips the return, so the code after the block
        // only runs when a view was not found.
        missingId: {
            // Setting id before each lookup is what lets the error name the right view: if the
            // header is missing, id is still R.id.dash_v2_header when the break reaches the throw.
            id = R.id.dash_v2_cards;
            SummaryCardsView summaryCards = ViewBindings.findChildViewById(rootView, id);
            if (summaryCards == null) {
                break missingId;
            }

            id = R.id.dash_v2_header;
            DashboardHeaderView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.dash_v2_nav;
            LinearLayout navBar = ViewBindings.findChildViewById(rootView, id);
            if (navBar == null) {
                break missingId;
            }

            id = R.id.dashboard_nav_calendar;
            ConstraintLayout navCalendar = ViewBindings.findChildViewById(rootView, id);
            if (navCalendar == null) {
                break missingId;
            }

            id = R.id.dashboard_nav_documents;
            ConstraintLayout navDocuments = ViewBindings.findChildViewById(rootView, id);
            if (navDocuments == null) {
                break missingId;
            }

            id = R.id.dashboard_nav_employees;
            ConstraintLayout navEmployees = ViewBindings.findChildViewById(rootView, id);
            if (navEmployees == null) {
                break missingId;
            }

            id = R.id.dashboard_nav_notifications;
            ConstraintLayout navNotifications = ViewBindings.findChildViewById(rootView, id);
            if (navNotifications == null) {
                break missingId;
            }

            id = R.id.documents_text;
            TextView documentsText = ViewBindings.findChildViewById(rootView, id);
            if (documentsText == null) {
                break missingId;
            }

            id = R.id.employees_text;
            TextView employeesText = ViewBindings.findChildViewById(rootView, id);
            if (employeesText == null) {
                break missingId;
            }

            id = R.id.fabMenuButton;
            TextView fabMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (fabMenuButton == null) {
                break missingId;
            }

            id = R.id.notifications_icon;
            NotificationsIconView notificationsIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationsIcon == null) {
                break missingId;
            }

            id = R.id.notifications_text;
            TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
            if (notificationsText == null) {
                break missingId;
            }

            id = R.id.planner_text;
            TextView plannerText = ViewBindings.findChildViewById(rootView, id);
            if (plannerText == null) {
                break missingId;
            }

            // Every lookup succeeded to get here, so all arguments are non-null.
            return new DashboardBinding((CustomSwipeRefreshLayout) rootView, summaryCards, header,
                    navBar, navCalendar, navDocuments, navEmployees, navNotifications, documentsText,
                    employeesText, fabMenuButton, notificationsIcon, notificationsText, plannerText);
        }
        // Turns the numeric id into its resource name, so the message shows a readable package,
        // type and entry name instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so callers are not forced to catch it; it signals that the view tree does not
        // contain a view this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
