package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout file R.layout.activity_calendar2
 * @see BadgeBinding
 */
public final class CalendarBinding implements ViewBinding {

    /**
     * The root that getRoot returns.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final BadgeBinding badgeCount;

    @NonNull
    public final TextView closeIcon;

    @NonNull
    public final FloatingActionButton fabButton;

    @NonNull
    public final TextView hourglassIcon;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewPager;

    /**
     * bind requires headerContainer, but this class keeps no field for it.
     */
    private CalendarBinding(
        @NonNull FrameLayout rootLayout,
        @NonNull BadgeBinding badgeCount,
        @NonNull TextView closeIcon,
        @NonNull FloatingActionButton fabButton,
        @NonNull RelativeLayout headerContainer,
        @NonNull TextView hourglassIcon,
        @NonNull SwipeRefreshLayout swipeContainer,
        @NonNull TabLayout tabs,
        @NonNull ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.badgeCount = badgeCount;
        this.closeIcon = closeIcon;
        this.fabButton = fabButton;
        this.hourglassIcon = hourglassIcon;
        this.swipeContainer = swipeContainer;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    /**
     * Binds the child views of the given root view.
     * @param rootView The root view to bind.
     * @return an instance of CalendarBinding associated with the rootView.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup, which the error path reports.
        int resId;

        // Leaves the block at the first required view that is missing.
        bindingFailedError: {
            // The badge is an included layout. It is found by its container ID and then bound as
            // its own BadgeBinding.
            resId = R.id.badgeCountContainer;
            View badgeCountContainer = ViewBindings.findChildViewById(rootView, resId);
            if (badgeCountContainer == null) { break bindingFailedError; }
            // BadgeBinding.bind can throw for its own missing children before any of the later
            // views here are checked.
            BadgeBinding badgeCountViewBinding = BadgeBinding.bind(badgeCountContainer);

            resId = R.id.closeIcon;
            TextView closeIcon = ViewBindings.findChildViewById(rootView, resId);
            if (closeIcon == null) { break bindingFailedError; }

            resId = R.id.fabButton;
            FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, resId);
            if (fabButton == null) { break bindingFailedError; }

            // This view is checked and passed to the constructor only, so a layout without it
            // still fails to bind.
            resId = R.id.header_container;
            RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, resId);
            if (headerContainer == null) { break bindingFailedError; }

            resId = R.id.hourglassIcon;
            TextView hourglassIcon = ViewBindings.findChildViewById(rootView, resId);
            if (hourglassIcon == null) { break bindingFailedError; }

            resId = R.id.swipeContainer;
            SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, resId);
            if (swipeContainer == null) { break bindingFailedError; }

            resId = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, resId);
            if (tabs == null) { break bindingFailedError; }

            resId = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, resId);
            if (viewPager == null) { break bindingFailedError; }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new CalendarBinding(
                (FrameLayout) rootView,

                badgeCountViewBinding,

                closeIcon,

                fabButton,

                headerContainer,

                hourglassIcon,

                swipeContainer,

                tabs,

                viewPager

            );
        }

        // Turns the last looked-up ID into its resource name for the exception message.
        final String resName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * Create a new instance of CalendarBinding for the given LayoutInflater.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @return The created CalendarBinding instance.
     */
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Create a new instance of CalendarBinding for the given LayoutInflater.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent The optional parent to be used for the inflated view hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     * @return The created CalendarBinding instance.
     */
    @NonNull
    public static CalendarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Always inflates with attachToRoot false. Attaching, if requested, happens in the step
        // below.
        View root = inflater.inflate(R.layout.activity_calendar2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already in parent.
        return bind(root);
    }

    /**
     * @return The root view of CalendarBinding. In this case the root view is a FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
