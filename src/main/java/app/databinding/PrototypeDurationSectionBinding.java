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
 * Views and variables of the view_prototype_duration_section layout; DurationPickerBinding fills them in.
 */
public abstract class PrototypeDurationSectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout daySection;

  @NonNull
  public final android.view.View daysAnchor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hourSection;

  @NonNull
  public final android.view.View hoursAnchor;

  @NonNull
  public final android.widget.TextView howLongLabel;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationDays viewDurationDays;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationDays viewDurationDays2;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationHours viewDurationHours;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationHours viewDurationHours2;

  protected PrototypeDurationSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout daySection,
      android.view.View daysAnchor,
      androidx.constraintlayout.widget.ConstraintLayout hourSection,
      android.view.View hoursAnchor,
      android.widget.TextView howLongLabel,
      features.absence.journey.form.widgets.ViewDurationDays viewDurationDays,
      features.absence.journey.form.widgets.ViewDurationDays viewDurationDays2,
      features.absence.journey.form.widgets.ViewDurationHours viewDurationHours,
      features.absence.journey.form.widgets.ViewDurationHours viewDurationHours2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daySection = daySection;
    this.daysAnchor = daysAnchor;
    this.hourSection = hourSection;
    this.hoursAnchor = hoursAnchor;
    this.howLongLabel = howLongLabel;
    this.viewDurationDays = viewDurationDays;
    this.viewDurationDays2 = viewDurationDays2;
    this.viewDurationHours = viewDurationHours;
    this.viewDurationHours2 = viewDurationHours2;
  }

  @NonNull
  public static PrototypeDurationSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrototypeDurationSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrototypeDurationSectionBinding>inflateInternal(inflater, R.layout.view_prototype_duration_section, root, attachToRoot, component);
  }

  @NonNull
  public static PrototypeDurationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrototypeDurationSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PrototypeDurationSectionBinding>inflateInternal(inflater, R.layout.view_prototype_duration_section, null, false, component);
  }

  public static PrototypeDurationSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrototypeDurationSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrototypeDurationSectionBinding)bind(component, view, R.layout.view_prototype_duration_section);
  }
}
