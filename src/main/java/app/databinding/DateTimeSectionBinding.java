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
  public final android.widget.TextView duration;

  @NonNull
  public final android.widget.TextView endDate;

  @NonNull
  public final android.widget.TextView endWarning;

  @NonNull
  public final android.widget.TextView error;

  @NonNull
  public final android.widget.TextView fromLabel;

  @NonNull
  public final android.widget.LinearLayout inputContainer;

  @NonNull
  public final com.google.android.material.switchmaterial.SwitchMaterial isOngoing;

  @NonNull
  public final android.widget.TextView startDate;

  @NonNull
  public final android.widget.TextView startWarning;

  @NonNull
  public final features.absence.journey.form.widgets.TimePickerSection timePicker;

  @NonNull
  public final android.widget.TextView toLabel;

  @NonNull
  public final android.widget.TextView whenLabel;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout yearsContainer;

  protected DateTimeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView arrow,
      features.absence.journey.form.widgets.ConflictButton conflictButton,
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout3,
      android.widget.LinearLayout timePickerSectionSpacing,
      features.absence.journey.form.widgets.DayOptionPickerSection dayOptionPicker,
      android.view.View divider,
      android.widget.TextView duration,
      android.widget.TextView endDate,
      android.widget.TextView endWarning,
      android.widget.TextView error,
      android.widget.TextView fromLabel,
      android.widget.LinearLayout inputContainer,
      com.google.android.material.switchmaterial.SwitchMaterial isOngoing,
      android.widget.TextView startDate,
      android.widget.TextView startWarning,
      features.absence.journey.form.widgets.TimePickerSection timePicker,
      android.widget.TextView toLabel,
      android.widget.TextView whenLabel,
      androidx.constraintlayout.widget.ConstraintLayout yearsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.conflictButton = conflictButton;
    this.constraintLayout3 = constraintLayout3;
    this.timePickerSectionSpacing = timePickerSectionSpacing;
    this.dayOptionPicker = dayOptionPicker;
    this.divider = divider;
    this.duration = duration;
    this.endDate = endDate;
    this.endWarning = endWarning;
    this.error = error;
    this.fromLabel = fromLabel;
    this.inputContainer = inputContainer;
    this.isOngoing = isOngoing;
    this.startDate = startDate;
    this.startWarning = startWarning;
    this.timePicker = timePicker;
    this.toLabel = toLabel;
    this.whenLabel = whenLabel;
    this.yearsContainer = yearsContainer;
  }

  @NonNull
  public static DateTimeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return ViewDataBinding.<DateTimeSectionBinding>inflateInternal(inflater, R.layout.view_date_time_section, null, false, component);
  }

  public static DateTimeSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateTimeSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateTimeSectionBinding)bind(component, view, R.layout.view_date_time_section);
  }
}
