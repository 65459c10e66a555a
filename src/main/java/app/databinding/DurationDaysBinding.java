/*
 * Gives typed access to the days input, label and value views of the duration-in-days layout, and
 * inflates that layout through the data binding library. The constructor sets the public fields
 * once from views a concrete subclass has already found, and inflation goes through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DurationDaysBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText daysInput;

  @NonNull
  public final TextView daysLabel;

  @NonNull
  public final TextView daysValue;

  protected DurationDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText daysInput, TextView daysLabel, TextInputLayout daysLayout,
      TextView daysValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysInput = daysInput;
    this.daysLabel = daysLabel;
    this.daysValue = daysValue;
  }

  @NonNull
  public static DurationDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component, so both overloads inflate the same view_duration_days
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DurationDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; the binding comes back
    // typed as this abstract class.
    return ViewDataBinding.<DurationDaysBinding>inflateInternal(inflater, R.layout.view_duration_days, root, attachToRoot, component);
  }
}
