package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

/**
 * A view binding class for the layout file R.layout.item_pending_shift
 */
public final class PendingShiftBinding implements ViewBinding {

    /**
     * The card that getRoot returns.
     */
    @NonNull
    private final CardView rootCard;

    @NonNull
    public final CircularImageView avatarPhoto;

    @NonNull
    public final TextView employeeName;

    @NonNull
    public final TextView rotaName;

    @NonNull
    public final TextView shiftDuration;

    private PendingShiftBinding(
        @NonNull CardView rootCard,
        @NonNull CircularImageView avatarPhoto,
        @NonNull TextView employeeName,
        @NonNull TextView rotaName,
        @NonNull TextView shiftDuration
    ) {
        this.rootCard = rootCard;
        this.avatarPhoto = avatarPhoto;
        this.employeeName = employeeName;
        this.rotaName = rotaName;
        this.shiftDuration = shiftDuration;
    }

    /**
     * Binds the child views of the given root view.
     * @param rootView The root view to bind.
     * @return an instance of PendingShiftBinding associated with the rootView.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static PendingShiftBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path can report which ID was not found.
        int resId;

        // Leaves the block at the first required view that is missing.
        bindingFailedError: {
            resId = R.id.avatar_photo;
            CircularImageView avatarPhoto = ViewBindings.findChildViewById(rootView, resId);
            if (avatarPhoto == null) { break bindingFailedError; }

            resId = R.id.employee_name_value;
            TextView employeeName = ViewBindings.findChildViewById(rootView, resId);
            if (employeeName == null) { break bindingFailedError; }

            resId = R.id.rota_name_value;
            TextView rotaName = ViewBindings.findChildViewById(rootView, resId);
            if (rotaName == null) { break bindingFailedError; }

            resId = R.id.shift_duration_value;
            TextView shiftDuration = ViewBindings.findChildViewById(rootView, resId);
            if (shiftDuration == null) { break bindingFailedError; }

            // The root view itself must be a CardView, or this cast throws ClassCastException.
            return new PendingShiftBinding(
                (CardView) rootView,

                avatarPhoto,

                employeeName,

                rotaName,

                shiftDuration

            );
        }

        // Turns the last looked-up ID into its resource name for the exception message.
        final String resName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * Create a new instance of PendingShiftBinding for the given LayoutInflater.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the layout.
     * @param parent The optional parent to be used for the inflated view hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
     * @return The created PendingShiftBinding instance.
     */
    @NonNull
    public static PendingShiftBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Inflates with attachToRoot false, so the root takes layout params from parent without
        // being added to it. Adding happens only in the step below.
        View root = inflater.inflate(R.layout.item_pending_shift, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null.
            parent.addView(root);
        }
        // Binding runs after the root is attached, so a missing child throws with the view already
        // added to parent.
        return bind(root);
    }

    /**
     * @return The root view of PendingShiftBinding. In this case the root view is a CardView.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootCard;
    }
}
