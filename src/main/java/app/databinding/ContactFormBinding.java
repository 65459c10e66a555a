/*
 * Maps a contact-details form to typed fields. bind takes an already-inflated LinearLayout root
 * and finds each name, address, phone and relation field by id. It wraps the three phone rows in
 * nested SingleTextViewBinding objects. No inflate method exists here, so callers inflate or
 * include the layout themselves and pass its root in. Every listed id must be present, or bind
 * throws before any binding object is built.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.TextFormFieldView;

/**
 * Immutable holder; the private constructor is reached only from bind, once every lookup has
 * succeeded.
 */
public final class ContactFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextFormFieldView addressLine1;

    @NonNull
    public final TextFormFieldView addressLine2;

    @NonNull
    public final TextFormFieldView addressLine3;

    @NonNull
    public final TextFormFieldView firstName;

    @NonNull
    public final TextFormFieldView homeEditText;

    /**
     * A nested binding for an included row, unlike the TextFormFieldView fields, which are plain
     * views.
     */
    @NonNull
    public final SingleTextViewBinding homePhone;

    @NonNull
    public final TextFormFieldView lastName;

    @NonNull
    public final TextFormFieldView mobile;

    @NonNull
    public final SingleTextViewBinding mobilePhone;

    @NonNull
    public final TextFormFieldView postcode;

    @NonNull
    public final LinearLayout primaryContact;

    /**
     * The switch is found by its own id searched from the form root, not through the
     * primaryContact container, so it resolves wherever it sits below the root.
     */
    @NonNull
    public final Switch primaryContactSwitch;

    @NonNull
    public final TextFormFieldView relation;

    @NonNull
    public final TextFormFieldView town;

    @NonNull
    public final TextFormFieldView work;

    @NonNull
    public final SingleTextViewBinding workPhone;

    /**
     * Parameters follow bind's lookup order, which is alphabetical by id. Many neighbouring
     * parameters share the TextFormFieldView type, so swapping two arguments at the single call
     * site would still compile and silently mislabel fields.
     */
    private ContactFormBinding(@NonNull LinearLayout rootView,
            @NonNull TextFormFieldView addressLine1,
            @NonNull TextFormFieldView addressLine2,
            @NonNull TextFormFieldView addressLine3,
            @NonNull TextFormFieldView firstName,
            @NonNull TextFormFieldView homeEditText,
            @NonNull SingleTextViewBinding homePhone,
            @NonNull TextFormFieldView lastName,
            @NonNull TextFormFieldView mobile,
            @NonNull SingleTextViewBinding mobilePhone,
            @NonNull TextFormFieldView postcode,
            @NonNull LinearLayout primaryContact,
            @NonNull Switch primaryContactSwitch,
            @NonNull TextFormFieldView relation,
            @NonNull TextFormFieldView town,
            @NonNull TextFormFieldView work,
            @NonNull SingleTextViewBinding workPhone) {
        this.rootView = rootView;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.addressLine3 = addressLine3;
        this.firstName = firstName;
        this.homeEditText = homeEditText;
        this.homePhone = homePhone;
        this.lastName = lastName;
        this.mobile = mobile;
        this.mobilePhone = mobilePhone;
        this.postcode = postcode;
        this.primaryContact = primaryContact;
        this.primaryContactSwitch = primaryContactSwitch;
        this.relation = relation;
        this.town = town;
        this.work = work;
        this.workPhone = workPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFormBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so its last assigned value survives a break
        // and identifies the missing view.
        int id;
        // Any failed lookup jumps straight to the error path. Reaching the return means all
        // sixteen children were found.
        missingId: {
            id = R.id.addressLine1;
            TextFormFieldView addressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1 == null) {
                break missingId;
            }

            id = R.id.addressLine2;
            TextFormFieldView addressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2 == null) {
                break missingId;
            }

            id = R.id.addressLine3;
            TextFormFieldView addressLine3 = ViewBindings.findChildViewById(rootView, id);
            if (addressLine3 == null) {
                break missingId;
            }

            id = R.id.firstName;
            TextFormFieldView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.homeEditText;
            TextFormFieldView homeEditText = ViewBindings.findChildViewById(rootView, id);
            if (homeEditText == null) {
                break missingId;
            }

            id = R.id.homePhone;
            // Looked up as a plain View because only the nested binding is kept.
            // SingleTextViewBinding.bind then resolves the row's own children.
            View homePhone = ViewBindings.findChildViewById(rootView, id);
            if (homePhone == null) {
                break missingId;
            }
            // Runs before the lastName lookup, so an error inside the home phone row surfaces
            // ahead of any later missing field.
            SingleTextViewBinding binding_homePhone = SingleTextViewBinding.bind(homePhone);

            id = R.id.lastName;
            TextFormFieldView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.mobile;
            TextFormFieldView mobile = ViewBindings.findChildViewById(rootView, id);
            if (mobile == null) {
                break missingId;
            }

            id = R.id.mobilePhone;
            View mobilePhone = ViewBindings.findChildViewById(rootView, id);
            if (mobilePhone == null) {
                break missingId;
            }
            SingleTextViewBinding binding_mobilePhone = SingleTextViewBinding.bind(mobilePhone);

            id = R.id.postcode;
            TextFormFieldView postcode = ViewBindings.findChildViewById(rootView, id);
            if (postcode == null) {
                break missingId;
            }

            id = R.id.primaryContact;
            LinearLayout primaryContact = ViewBindings.findChildViewById(rootView, id);
            if (primaryContact == null) {
                break missingId;
            }

            id = R.id.primaryContactSwitch;
            // The generic lookup casts to the platform Switch type. A view of another type under
            // this id throws ClassCastException at this assignment.
            Switch primaryContactSwitch = ViewBindings.findChildViewById(rootView, id);
            if (primaryContactSwitch == null) {
                break missingId;
            }

            id = R.id.relation;
            TextFormFieldView relation = ViewBindings.findChildViewById(rootView, id);
            if (relation == null) {
                break missingId;
            }

            id = R.id.town;
            TextFormFieldView town = ViewBindings.findChildViewById(rootView, id);
            if (town == null) {
                break missingId;
            }

            id = R.id.work;
            TextFormFieldView work = ViewBindings.findChildViewById(rootView, id);
            if (work == null) {
                break missingId;
            }

            id = R.id.workPhone;
            View workPhone = ViewBindings.findChildViewById(rootView, id);
            if (workPhone == null) {
                break missingId;
            }
            SingleTextViewBinding binding_workPhone = SingleTextViewBinding.bind(workPhone);

            // The root cast runs only after all lookups pass and assumes the layout's top element
            // is a LinearLayout.
            return new ContactFormBinding((LinearLayout) rootView, addressLine1, addressLine2,
                    addressLine3, firstName, homeEditText, binding_homePhone, lastName, mobile,
                    binding_mobilePhone, postcode, primaryContact, primaryContactSwitch, relation,
                    town, work, binding_workPhone);
        }
        // Reached only through a break. It converts the id recorded by the failing lookup into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
