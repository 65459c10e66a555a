package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.widget.TextView;
import common.ui.ZeroStateView;

/**
 * Views and variables of the fragment_paid_page layout; TimesheetListBinding fills them in.
 */
public abstract class TimesheetListBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView overtimeLogged;

  @NonNull
  public final TextView paid;

  @NonNull
  public final TextView pending;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final ZeroStateView zeroStateView;

  protected TimesheetListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView overtimeLogged,
      TextView paid,
      TextView pending,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer,
      TextView textView23,
      TextView textView26,
      TextView textView27,
      ZeroStateView zeroStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overtimeLogged = overtimeLogged;
    this.paid = paid;
    this.pending = pending;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.textView23 = textView23;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.zeroStateView = zeroStateView;
  }

  @NonNull
  public static TimesheetListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimesheetListBindingBase>inflateInternal(inflater, R.layout.fragment_paid_page, root, attachToRoot, component);
  }

  @NonNull
  public static TimesheetListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimesheetListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TimesheetListBindingBase>inflateInternal(inflater, R.layout.fragment_paid_page, null, false, component);
  }

  public static TimesheetListBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimesheetListBindingBase bind(@NonNull View view, @Nullable Object component) {
    return (TimesheetListBindingBase)bind(component, view, R.layout.fragment_paid_page);
  }
}
