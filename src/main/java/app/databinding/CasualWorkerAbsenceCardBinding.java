package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.CasualWorkerNextAbsenceCard;

/**
 * A view binding class whose root view is a CasualWorkerNextAbsenceCard.
 * @see CasualWorkerNextAbsenceCard
 */
public final class CasualWorkerAbsenceCardBinding implements ViewBinding {

    @NonNull
    private final CasualWorkerNextAbsenceCard rootCard;

    @NonNull
    public final TextView absenceTypeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView durationText;

    /**
     * bind requires titleText to exist, but this class keeps no field for it.
     */
    private CasualWorkerAbsenceCardBinding(
        @NonNull CasualWorkerNextAbsenceCard rootCard,
        @NonNull TextView absenceTypeText,
        @NonNull TextView dateText,
        @NonNull TextView durationText,
        @NonNull TextView titleText
    ) {
        this.rootCard = rootCard;
        this.absenceTypeText = absenceTypeText;
        this.dateText = dateText;
        this.durationText = durationText;
    }

    /**
     * Binds the child views of the given root view.
     * @param rootView The root view to bind.
     * @return an instance of CasualWorkerAbsenceCardBinding associated with the rootView.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static CasualWorkerAbsenceCardBinding bind(@NonNull View rootView) {
        // Holds the ID of the latest lookup so the error path can name the missing view.
        int resId;

        // Leaves the block at the first required view that is missing.
        bindingFailedError: {
            resId = R.id.absenceType;
            TextView absenceTypeText = ViewBindings.findChildViewById(rootView, resId);
            if (absenceTypeText == null) { break bindingFailedError; }

            resId = R.id.date;
            TextView dateText = ViewBindings.findChildViewById(rootView, resId);
            if (dateText == null) { break bindingFailedError; }

            resId = R.id.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, resId);
            if (durationText == null) { break bindingFailedError; }

            // This ID comes from the androidx.work R class rather than the app's own. The lookup
            // matches whatever view in this layout carries it.
            resId = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, resId);
            if (titleText == null) { break bindingFailedError; }

            // The root must itself be a CasualWorkerNextAbsenceCard, or this cast throws
            // ClassCastException.
            return new CasualWorkerAbsenceCardBinding(
                (CasualWorkerNextAbsenceCard) rootView,

                absenceTypeText,

                dateText,

                durationText,

                titleText

            );
        }

        // Turns the last looked-up ID into its resource name for the exception message.
        final String resName = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * @return The root view of CasualWorkerAbsenceCardBinding. In this case the root view is a CasualWorkerNextAbsenceCard.
     */
    @Override
    @NonNull
    public CasualWorkerNextAbsenceCard getRoot() {
        return rootCard;
    }
}
