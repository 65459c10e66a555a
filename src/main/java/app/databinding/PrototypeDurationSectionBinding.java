/*
 * Exposes the duration section's views: two ConstraintLayouts, two anchor Views, a label, and
 * start and end pickers of types ViewDurationDays and ViewDurationHours. The subclass looks these
 * views up and passes them to the protected constructor. The static overloads inflate or bind with
 * the view_prototype_duration_section layout id, defaulting to DataBindingUtil's component.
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
 * Views and variables of the view_prototype_duration_section layout; DurationPickerBinding fills them in.
 */
public abstract class PrototypeDurationSectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout durationRoot;

  @NonNull
  public final android.view.View daysAnchor;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hoursSection;

  @NonNull
  public final android.view.View hoursAnchor;

  @NonNull
  public final android.widget.TextView howLongLabel;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationDays startDays;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationDays endDays;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationHours startHours;

  @NonNull
  public final features.absence.journey.form.widgets.ViewDurationHours endHours;

  /**
   * Stores the nine views in the order the subclass passes them. Swapping two arguments of the
   * same type, such as startDays and endDays, would compile and bind them to the wrong fields.
   */
  protected PrototypeDurationSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout durationRoot,
      android.view.View daysAnchor,
      androidx.constraintlayout.widget.ConstraintLayout hoursSection,
      android.view.View hoursAnchor,
      android.widget.TextView howLongLabel,
      features.absence.journey.form.widgets.ViewDurationDays startDays,
      features.absence.journey.form.widgets.ViewDurationDays endDays,
      features.absence.journey.form.widgets.ViewDurationHours startHours,
      features.absence.journey.form.widgets.ViewDurationHours endHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationRoot = durationRoot;
    this.daysAnchor = daysAnchor;
    this.hoursSection = hoursSection;
    this.hoursAnchor = hoursAnchor;
    this.howLongLabel = howLongLabel;
    this.startDays = startDays;
    this.endDays = endDays;
    this.startHours = startHours;
    this.endHours = endHours;
  }

  /**
   * Keeps the caller's parent and attach choice and supplies the default component.
   */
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

  /**
   * Builds an unattached tree with no parent, so the root's XML layout params are dropped until
   * the caller adds it.
   */
  @NonNull
  public static PrototypeDurationSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrototypeDurationSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PrototypeDurationSectionBinding>inflateInternal(inflater, R.layout.view_prototype_duration_section, null, false, component);
  }

  /**
   * For a tree already inflated from view_prototype_duration_section; uses the default component.
   */
  public static PrototypeDurationSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrototypeDurationSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding; the cast only narrows the generic result to this
    // type.
    return (PrototypeDurationSectionBinding)bind(component, view, R.layout.view_prototype_duration_section);
  }
}
