/*
 * Binds a MaterialCardView root to the driving licence card's header, two field containers and
 * four TextFormFieldView fields by looking up each id under the root. bind checks seven ids in a
 * fixed order and throws for the first one missing. Otherwise it passes the root and every found
 * view to the private constructor, and getRoot returns that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

/**
 * A view binding class for the driving licence details card.
 */
public final class DrivingLicenceBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootCard;

    @NonNull
    public final LinearLayout drivingLicenceDetails;

    @NonNull
    public final CollapsibleCardHeader licenceHeader;

    @NonNull
    public final LinearLayout licenceFields;

    @NonNull
    public final TextFormFieldView licenceClass;

    @NonNull
    public final TextFormFieldView countryOfIssue;

    @NonNull
    public final TextFormFieldView expiryDate;

    @NonNull
    public final TextFormFieldView licenceNumber;

    private DrivingLicenceBinding(
        @NonNull MaterialCardView rootCard,
        @NonNull LinearLayout drivingLicenceDetails,
        @NonNull CollapsibleCardHeader licenceHeader,
        @NonNull LinearLayout licenceFields,
        @NonNull TextFormFieldView licenceClass,
        @NonNull TextFormFieldView countryOfIssue,
        @NonNull TextFormFieldView expiryDate,
        @NonNull TextFormFieldView licenceNumber
    ) {
        // Each argument is stored in the field of the same role. bind has already checked every
        // view, so none of these fields can be null.
        this.rootCard = rootCard;
        this.drivingLicenceDetails = drivingLicenceDetails;
        this.licenceHeader = licenceHeader;
        this.licenceFields = licenceFields;
        this.licenceClass = licenceClass;
        this.countryOfIssue = countryOfIssue;
        this.expiryDate = expiryDate;
        this.licenceNumber = licenceNumber;
    }

    /**
     * Binds the child views of the given root view.
     * @param rootView The root view to bind.
     * @return an instance of DrivingLicenceBinding associated with the rootView.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static DrivingLicenceBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and names the
        // failing id in the exception.
        int resId;

        // Leaves the block at the first required view that is missing.
        bindingFailedError: {
            // Lookups run in this order, so when several ids are absent only the first of them is
            // reported, starting with driving_licence_details.
            resId = R.id.driving_licence_details;
            LinearLayout drivingLicenceDetails = ViewBindings.findChildViewById(rootView, resId);
            if (drivingLicenceDetails == null) { break bindingFailedError; }

            resId = R.id.driving_licence_details_collapsible_header;
            CollapsibleCardHeader licenceHeader = ViewBindings.findChildViewById(rootView, resId);
            if (licenceHeader == null) { break bindingFailedError; }

            resId = R.id.driving_licence_details_fields;
            LinearLayout licenceFields = ViewBindings.findChildViewById(rootView, resId);
            if (licenceFields == null) { break bindingFailedError; }

            resId = R.id.driving_license_class;
            // The generic return type is inferred as TextFormFieldView from the declaration. If
            // the layout has a different view type under this id, the assignment throws
            // ClassCastException instead of reaching the null check.
            TextFormFieldView licenceClass = ViewBindings.findChildViewById(rootView, resId);
            if (licenceClass == null) { break bindingFailedError; }

            resId = R.id.driving_license_country_of_issue;
            TextFormFieldView countryOfIssue = ViewBindings.findChildViewById(rootView, resId);
            if (countryOfIssue == null) { break bindingFailedError; }

            resId = R.id.driving_license_date_of_expiry;
            TextFormFieldView expiryDate = ViewBindings.findChildViewById(rootView, resId);
            if (expiryDate == null) { break bindingFailedError; }

            resId = R.id.driving_license_number;
            TextFormFieldView licenceNumber = ViewBindings.findChildViewById(rootView, resId);
            if (licenceNumber == null) { break bindingFailedError; }

            // Reached only when all seven lookups succeed. Casting the root to MaterialCardView
            // fails with ClassCastException for any other root type.
            return new DrivingLicenceBinding(
                (MaterialCardView) rootView,

                drivingLicenceDetails,

                licenceHeader,

                licenceFields,

                licenceClass,

                countryOfIssue,

                expiryDate,

                licenceNumber

            );
        }

        // getResourceName resolves the id through the root's resources into its package:type/name
        // form; for example, a missing number field is reported with a name ending in
        // id/driving_license_number.
        final String resName = rootView.getResources().getResourceName(resId);
        // NullPointerException is thrown even though nothing was dereferenced, so callers that
        // handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * @return The root view of DrivingLicenceBinding. In this case the root view is a MaterialCardView.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }
}
