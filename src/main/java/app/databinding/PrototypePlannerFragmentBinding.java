/*
 * Abstract data-binding base for the prototype planner fragment layout, holding typed references
 * to its backdrop, bottom sheet, all-day checkbox, date picker, date label, title switcher,
 * divider and add button. Subclasses get their views through the protected constructor and
 * implement setViewModel to connect a PrototypePlannerViewModel to the layout. bindView attaches a
 * binding to a view that is already inflated instead of inflating a new one.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import features.calendar.prototype.PlannerBottomSheetView;
import features.calendar.prototype.PrototypePlannerViewModel;
import features.calendar.prototype.calendar.DatePickerView;

public abstract class PrototypePlannerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backdrop;

  @NonNull
  public final PlannerBottomSheetView plannerSheet;

  @NonNull
  public final CheckBox allDayCheckBox;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextSwitcher titleSwitcher;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observed fields.
   */
  protected PrototypePlannerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backdrop, PlannerBottomSheetView plannerSheet, CheckBox allDayCheckBox,
      DatePickerView datePicker, TextView dateLabel, TextSwitcher titleSwitcher, View dividerView,
      FloatingActionButton addButton, AppBarLayout appbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.plannerSheet = plannerSheet;
    this.allDayCheckBox = allDayCheckBox;
    this.datePicker = datePicker;
    this.dateLabel = dateLabel;
    this.titleSwitcher = titleSwitcher;
    this.dividerView = dividerView;
    this.addButton = addButton;
  }

  public abstract void setViewModel(@Nullable PrototypePlannerViewModel viewModel);

  public static PrototypePlannerFragmentBinding bindView(@NonNull View view) {
    // Fills in the default DataBindingComponent before delegating.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrototypePlannerFragmentBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The static bind helper returns the binding mapped to R.layout.fragment_prototype_planner for
    // this view, so the cast assumes the view was inflated from that layout.
    return (PrototypePlannerFragmentBinding) bind(component, view, R.layout.fragment_prototype_planner);
  }
}
