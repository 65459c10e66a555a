/*
 * Exposes the start and end labels and the two time pickers of the time-picker section layout.
 * Instances come only from inflate, which has the data-binding library build the concrete subclass
 * for view_time_picker_section.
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

import features.absence.journey.form.widgets.TimePicker;

public abstract class TimePickerSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView endLabel;

  @NonNull
  public final TimePicker endTimePicker;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final TimePicker startTimePicker;

  /**
   * A separator text view is passed in with the others but gets no field, so callers reach only
   * the two labels and the two pickers.
   */
  protected TimePickerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endLabel, TimePicker endTimePicker, TextView separator, TextView startLabel,
      TimePicker startTimePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLabel = endLabel;
    this.endTimePicker = endTimePicker;
    this.startLabel = startLabel;
    this.startTimePicker = startTimePicker;
  }

  @NonNull
  public static TimePickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the library's default component to the deprecated overload, which does the inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimePickerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<TimePickerSectionBinding>inflateInternal(inflater, cyrevel.com.cyrevel.R.layout.view_time_picker_section, parent, attachToParent, component);
  }
}
