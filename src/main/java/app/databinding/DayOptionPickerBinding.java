/*
 * Abstract data-binding base for the day-option picker layout, exposing its single button. Both
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.view_day_option_picker.
 * The binding that the data-binding runtime maps to that layout is then cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class DayOptionPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button pickerButton;

  protected DayOptionPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button pickerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerButton = pickerButton;
  }

  @NonNull
  public static DayOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default DataBindingComponent, so binding adapters registered there
    // take effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DayOptionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DayOptionPickerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_day_option_picker, root, attachToRoot, component);
  }
}
