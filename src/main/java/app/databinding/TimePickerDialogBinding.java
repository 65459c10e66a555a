/*
 * Abstract data-binding class for the dialog_time_picker layout, exposing cancel and confirm
 * buttons and four NumberPickers for hour, minute, second and period. inflate builds the tree
 * through ViewDataBinding.inflateInternal and returns it as this type. The three-argument form
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import com.shawnlin.numberpicker.NumberPicker;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker periodPicker;

  @NonNull
  public final NumberPicker secondPicker;

  /**
   * The constructor takes its arguments in a different order from the field list. When editing,
   * match each argument to its field by name, not by position.
   */
  protected TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, NumberPicker hourPicker, NumberPicker minutePicker,
      Button confirmButton, NumberPicker secondPicker, NumberPicker periodPicker,
      TextView timeValue, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.confirmButton = confirmButton;
    this.secondPicker = secondPicker;
    this.periodPicker = periodPicker;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Both inflate overloads end here. root and attachToRoot follow LayoutInflater rules.
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_time_picker, root, attachToRoot, bindingComponent);
  }
}
