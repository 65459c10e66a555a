/*
 * Abstract data-binding class for the planner bottom sheet. It holds eight filter chips (all,
 * today, week, month, year, custom, pending, done), a progress bar, a result list and a zero-state
 * view. Concrete subclasses call the protected constructor with the views. inflate builds the view
 * tree from view_planner_bottom_sheet through ViewDataBinding.inflateInternal and returns it as
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import common.ui.ZeroStateView;

public abstract class PlannerBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipCustom;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final Chip chipToday;

  @NonNull
  public final Chip chipWeek;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Chip chipDone;

  @NonNull
  public final Chip chipMonth;

  @NonNull
  public final Chip chipYear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ZeroStateView zeroState;

  protected PlannerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipAll, Chip chipToday, ChipGroup chipGroup, Chip chipWeek, Chip chipMonth, Chip chipYear,
      Chip chipCustom, Chip chipPending, Chip chipDone, HorizontalScrollView chipScroll,
      ProgressBar progressBar, RecyclerView list, View headerDivider, View divider,
      ZeroStateView zeroState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipAll = chipAll;
    this.chipToday = chipToday;
    this.chipWeek = chipWeek;
    this.chipMonth = chipMonth;
    this.chipYear = chipYear;
    this.chipCustom = chipCustom;
    this.chipPending = chipPending;
    this.chipDone = chipDone;
    this.progressBar = progressBar;
    this.list = list;
    this.zeroState = zeroState;
  }

  @NonNull
  public static PlannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow the usual LayoutInflater rules. This overload adds only
    // DataBindingUtil's default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // Both inflate overloads end here. The cast to this abstract type works because the binding
    // returned for the layout is a subclass of it.
    return (PlannerBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_planner_bottom_sheet, root, attachToRoot, bindingComponent);
  }
}
