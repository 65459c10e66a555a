/*
 * Holds the pending shift list screen's RecyclerView, SwipeRefreshLayout, NewBrandToolbar and the
 * toolbarContainer CardView as public final fields, which the subclass constructor fills once.
 * Every static inflate and bind overload ends in ViewDataBinding with the
 * fragment_pending_shift_list layout id. Those without a component argument use DataBindingUtil's
 * default component.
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

import androidx.cardview.widget.CardView;
import common.ui.widgets.NewBrandToolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views and variables of the fragment_pending_shift_list layout; RotaListBinding fills them in.
 */
public abstract class PendingShiftListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shiftList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final CardView toolbarContainer;

  /**
   * Only stores the views; super records the root and the count of observable fields before they
   * are set.
   */
  protected PendingShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shiftList,
      SwipeRefreshLayout swipeRefresh,
      NewBrandToolbar toolbar,
      CardView toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shiftList = shiftList;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Keeps the caller's parent and attach choice and adds the default component.
   */
  @NonNull
  public static PendingShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PendingShiftListBinding>inflateInternal(inflater, R.layout.fragment_pending_shift_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot to a view tree itself.
   */
  @NonNull
  public static PendingShiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PendingShiftListBinding>inflateInternal(inflater, R.layout.fragment_pending_shift_list, null, false, component);
  }

  /**
   * Casts the binding that ViewDataBinding finds for this layout id back to this type, using the
   * default component.
   */
  public static PendingShiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PendingShiftListBinding)bind(component, view, R.layout.fragment_pending_shift_list);
  }
}
