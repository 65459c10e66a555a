/*
 * Abstract holder for the start and end inputs and the labels of a duration-in-hours layout, with
 * static inflate methods that create the concrete binding for view_duration_hours.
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

public abstract class DurationHoursBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextInputEditText endInput;
  @NonNull
  public final TextView titleLabel;
  @NonNull
  public final TextView totalLabel;
  @NonNull
  public final TextView unitLabel;
  @NonNull
  public final TextInputEditText startInput;

  /**
   * Called by the concrete subclass with views it has already located; the local field count is
   * passed straight to ViewDataBinding.
   */
  protected DurationHoursBinding(Object _bindingComponent, View _root, int _localFieldCount
      ,TextView totalLabel, TextInputEditText startInput, TextInputEditText endInput,
      TextInputLayout startLayout, TextInputLayout endLayout, TextView unitLabel,
      TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalLabel = totalLabel;
      this.startInput = startInput;
      this.endInput = endInput;
      this.unitLabel = unitLabel;
      this.titleLabel = titleLabel;
  }

  @NonNull
  public static DurationHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static DurationHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return inflateInternal(inflater, R.layout.view_duration_hours, root, attachToRoot, component);
  }
}
