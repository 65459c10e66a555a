/*
 * Abstract data binding for one library license list item. It exposes four text views and a
 * bindable license value of type NameSummary, whose setter is left to a subclass. Inflation goes
 * through the data binding framework, which creates the concrete subclass for the
 * item_library_license layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import names.summary.NameSummary;

public abstract class LibraryLicenseItemBinding extends ViewDataBinding {
    /**
     * Protected so the subclass implementing setLicense can store the new value; getLicense
     * returns it as stored, which may be null.
     */
    @Bindable
    protected NameSummary license;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView version;
    @NonNull
    public final TextView author;
    @NonNull
    public final TextView licenseText;

    protected LibraryLicenseItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView name, TextView version, TextView author,
            TextView licenseText,
            TextView library) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.version = version;
        this.author = author;
        this.licenseText = licenseText;
    }

    public abstract void setLicense(@Nullable NameSummary license);

    @Nullable
    public NameSummary getLicense() {
      return license;
    }

    /**
     * Uses the app-wide default binding component, with no parent and no attachment.
     */
    @NonNull
    public static LibraryLicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LibraryLicenseItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object component) {
        // The cast holds only if the framework maps item_library_license to a subclass of this
        // type.
        return (LibraryLicenseItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_library_license, null, false, component);
    }
}
