/*
 * Binds a card layout rooted at a MaterialCardView to its close button, journey toggle switch,
 * message view and title view. bind looks up the four children in order and returns a binding only
 * if all are found. Otherwise it throws, naming the first missing id. The root must itself be a
 * MaterialCardView, since bind casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A {@link ViewBinding} for the journey card layout.
 */
public final class JourneyCardBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView root;

    @NonNull
    public final TextView closeButton;

    @NonNull
    public final SwitchMaterial journeyToggle;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so the presence checks in bind guard every field.
     */
    private JourneyCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView closeButton,
            @NonNull SwitchMaterial journeyToggle, @NonNull TextView messageView,
            @NonNull TextView titleView) {
        this.root = rootView;
        this.closeButton = closeButton;
        this.journeyToggle = journeyToggle;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    /**
     * The order of lookups decides which id is reported when several are missing: with both the
     * toggle and the title absent, the exception names journey_toggle_switch.
     */
    @NonNull
    public static JourneyCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.journey_toggle_switch;
            SwitchMaterial journeyToggle = ViewBindings.findChildViewById(rootView, id);
            if (journeyToggle == null) {
                break missingId;
            }

            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a MaterialCardView, and it
            // runs only after all children have been found.
            return new JourneyCardBinding((MaterialCardView) rootView, closeButton, journeyToggle,
                    messageView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
