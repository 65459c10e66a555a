/*
 * Declares the four views of view_date_options_picker_section: a start pair and an end pair, each
 * a label and a DayOptionPicker. No variables are bound. The static inflate and bind methods all
 * reach ViewDataBinding with this layout id and cast the result to this type. The overloads
 * without a component pass DataBindingUtil's default one.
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

import features.absence.journey.form.widgets.DayOptionPicker;
import android.widget.TextView;

/**
 * Views and variables of the view_date_options_picker_section layout; DayOptionsBinding fills them in.
 */
public abstract class DateOptionsPickerSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView endLabel;

  @NonNull
  public final DayOptionPicker endPicker;

  @NonNull
  public final TextView startLabel;

  @NonNull
  public final DayOptionPicker startPicker;

  /**
   * The constructor only stores the views it is given; they stay fixed for the life of the
   * binding, and _localFieldCount goes to ViewDataBinding.
   */
  protected DateOptionsPickerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endLabel,
      DayOptionPicker endPicker,
      TextView startLabel,
      DayOptionPicker startPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLabel = endLabel;
    this.endPicker = endPicker;
    this.startLabel = startLabel;
    this.startPicker = startPicker;
  }

  @NonNull
  public static DateOptionsPickerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout params of the inflated view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateOptionsPickerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DateOptionsPickerSectionBinding>inflateInternal(inflater, R.layout.view_date_options_picker_section, root, attachToRoot, component);
  }

  @NonNull
  public static DateOptionsPickerSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DateOptionsPickerSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller supplies layout params when adding the view.
    return ViewDataBinding.<DateOptionsPickerSectionBinding>inflateInternal(inflater, R.layout.view_date_options_picker_section, null, false, component);
  }

  public static DateOptionsPickerSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateOptionsPickerSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from a view_date_options_picker_section inflation; any other
    // layout yields a different binding type.
    return (DateOptionsPickerSectionBinding)bind(component, view, R.layout.view_date_options_picker_section);
  }
}
