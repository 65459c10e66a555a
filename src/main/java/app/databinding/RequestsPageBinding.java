/*
 * Holds the list, pull-to-refresh container and empty-state view of the requests page, and
 * inflates that page's layout through the data binding library. Both inflate overloads end in
 * inflateInternal with fragment_requests_page; the constructor stores the three views a concrete
 * subclass has already found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;

public abstract class RequestsPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ZeroStateView emptyState;

  protected RequestsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView requestsList, SwipeRefreshLayout refreshLayout, ZeroStateView emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.requestsList = requestsList;
    this.refreshLayout = refreshLayout;
    this.emptyState = emptyState;
  }

  @NonNull
  public static RequestsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and otherwise defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed as this abstract class; root receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<RequestsPageBinding>inflateInternal(inflater, R.layout.fragment_requests_page, root, attachToRoot, component);
  }
}
