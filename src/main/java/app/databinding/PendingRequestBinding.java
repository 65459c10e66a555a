/*
 * Holds the views of the pending request screen as public final fields and offers static inflate
 * and bind entry points. Every overload ends in ViewDataBinding, which picks the concrete binding
 * for the fragment_pending_request layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
 * Views and variables of the fragment_pending_request layout; ZeroStateListBinding3 fills them in.
 */
public abstract class PendingRequestBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView close;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;

  @NonNull
  public final android.widget.TextView emptyTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.view.View toolbar;

  @NonNull
  public final common.ui.ZeroStateView zeroStateView;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks.
   */
  protected PendingRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView close,
      com.google.android.material.floatingactionbutton.FloatingActionButton fabButton,
      android.widget.TextView emptyTextView,
      androidx.recyclerview.widget.RecyclerView listView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      android.view.View toolbar,
      common.ui.ZeroStateView zeroStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.fabButton = fabButton;
    this.emptyTextView = emptyTextView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.zeroStateView = zeroStateView;
  }

  /**
   * Inflates into root; when attachToRoot is false, the parent only shapes the layout params.
   */
  @NonNull
  public static PendingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PendingRequestBinding>inflateInternal(inflater, R.layout.fragment_pending_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, going through the deprecated overload with the default
   * component.
   */
  @NonNull
  public static PendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PendingRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PendingRequestBinding>inflateInternal(inflater, R.layout.fragment_pending_request, null, false, component);
  }

  /**
   * Binds a view tree that was inflated from fragment_pending_request elsewhere, using the default
   * component.
   */
  public static PendingRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PendingRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the generic binding for the layout id, so the result is cast to
    // this abstract type.
    return (PendingRequestBinding)bind(component, view, R.layout.fragment_pending_request);
  }
}
