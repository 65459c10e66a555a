/*
 * Abstract data-binding base for the fragment_paid_page layout, holding its title, subtitle,
 * footer, list, refresh container and zero-state view as fields. Both inflate overloads route to
 * ViewDataBinding.inflateInternal, which creates the layout and returns the generated subclass for
 * it, cast here to this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;

public abstract class PaidPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ZeroStateView zeroStateView;

  protected PaidPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText, TextView subtitleText, TextView titleText, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TextView zeroStateButton, TextView zeroStateSubtitle,
      TextView zeroStateTitle, ZeroStateView zeroStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.zeroStateView = zeroStateView;
  }

  @NonNull
  public static PaidPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which is null unless one has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaidPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because the binding generated for this layout extends PaidPageBinding.
    return (PaidPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_paid_page, root, attachToRoot, component);
  }
}
