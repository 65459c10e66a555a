/*
 * Declares the nineteen views of view_date_time_section as public final fields and binds no
 * variables. Among them are start and end labels, values and warnings, an all-day switch, a time
 * picker, a day-option picker section and a conflict button. All inflate and bind overloads reach
 * ViewDataBinding with this layout id, using DataBindingUtil's default component when none is
 * given, and cast the result to this type. The constructor only stores what it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;


/**
 * Views and variables of the view_date_time_section layout; AbsenceFormBinding fills them in.
 */
public abstract class DateTimeSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView arrow;

  /**
   * The custom widgets ConflictButton, DayOptionPickerSection and TimePickerSection are held by
   * their exact types, so callers reach their own methods without casting.
   */
  @NonNull
  public final features.absence.journey.form.widgets.ConflictButton conflictButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

  @NonNull
  public final android.widget.LinearLayout timePickerSectionSpacing;

  @NonNull
  public final features.absence.journey.form.widgets.DayOptionPickerSection dayOptionPicker;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.TextView durationLabel;

  @NonNull
  public final android.widget.TextView endValue;

  @NonNull
  public final android.widget.TextView endWarning;

  @NonNull
  public final android.widget.TextView error;

  @NonNull
  public final android.widget.TextView startLabel;

  @NonNull
  public final android.widget.LinearLayout inputContainer;

  /**
   * A Material SwitchMaterial; its checked state is read and set through the standard
   * CompoundButton API.
   */
  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial allDaySwitch;

  @NonNull
  public final android.widget.TextView startValue;

  @NonNull
  public final android.widget.TextView startWarning;

  @NonNull
  public final features.absence.journey.form.widgets.TimePickerSection timePicker;

  @NonNull
  public final android.widget.TextView endLabel;

  @NonNull
  public final android.widget.TextView valueLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout yearsContainer;

  /**
   * The parameter order must match the order in which the subclass passes its views. Swapping two
   * views of the same type still compiles but wires the wrong view.
   */
  protected DateTimeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView arrow,
      features.absence.journey.form.widgets.ConflictButton conflictButton,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout3,
      android.widget.LinearLayout timePickerSectionSpacing,
      features.absence.journey.form.widgets.DayOptionPickerSection dayOptionPicker,
      android.view.View divider,
      android.widget.TextView durationLabel,
      android.widget.TextView endValue,
      android.widget.TextView endWarning,
      android.widget.TextView error,
      android.widget.TextView startLabel,
      android.widget.LinearLayout inputContainer,
      com.google.android.material.switchmaterial.SwitchMaterial allDaySwitch,
      android.widget.TextView startValue,
      android.widget.TextView startWarning,
      features.absence.journey.form.widgets.TimePickerSection timePicker,
      android.widget.TextView endLabel,
      android.widget.TextView valueLabel,
      androidx.constraintlayout.widget.ConstraintLayout yearsContainer) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed fields
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.conflictButton = conflictButton;
    this.constraintLayout3 = constraintLayout3;
    this.timePickerSectionSpacing = timePickerSectionSpacing;
    this.dayOptionPicker = dayOptionPicker;
    this.divider = divider;
    this.durationLabel = durationLabel;
    this.endValue = endValue;
    this.endWarning = endWarning;
    this.error = error;
    this.startLabel = startLabel;
    this.inputContainer = inputContainer;
    this.allDaySwitch = allDaySwitch;
    this.startValue = startValue;
    this.startWarning = startWarning;
    this.timePicker = timePicker;
    this.endLabel = endLabel;
    this.valueLabel = valueLabel;
    this.yearsContainer = yearsContainer;
  }

  @NonNull
  public static DateTimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root provides the layout params of the inflated view; when attachToRoot is true the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateTimeSectionBinding>inflateInternal(inflater, R.layout.view_date_time_section, root, attachToRoot, component);
  }

  @NonNull
  public static DateTimeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateTimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is returned unattached and without parent-derived layout
    // params.
    return ViewDataBinding.<DateTimeSectionBinding>inflateInternal(inflater, R.layout.view_date_time_section, null, false, component);
  }

  public static DateTimeSectionBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app registered one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTimeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a view_date_time_section inflation.
    return (DateTimeSectionBinding)bind(component, view, R.layout.view_date_time_section);
  }
}
