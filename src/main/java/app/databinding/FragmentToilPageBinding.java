/*
 * Holds typed view references and inflate entry points for the fragment_toil_page layout: a
 * swipe-to-refresh list, a header made of title, date and total texts, and a zero-state view. The
 * short inflate supplies DataBindingUtil's default component and hands off to the deprecated
 * overload, which calls inflateInternal with the layout ID. No bindable variables are declared
 * here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.ZeroStateView;

public abstract class FragmentToilPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final ZeroStateView zeroStateView;

  /**
   * After ViewDataBinding records the component, root and local field count, stores list,
   * refreshLayout, the three header text views and zeroStateView.
   */
  protected FragmentToilPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipeRefreshLayout refreshLayout, TextView removeTitle,
      TextView expiringTitle, TextView totalTitle, TextView titleTextView, ConstraintLayout header,
      TextView dateTextView, TextView totalTextView, ZeroStateView zeroStateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.titleTextView = titleTextView;
    this.dateTextView = dateTextView;
    this.totalTextView = totalTextView;
    this.zeroStateView = zeroStateView;
  }

  @NonNull
  public static FragmentToilPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToilPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root, if not null,
    // is used only to produce layout params.
    return ViewDataBinding.<FragmentToilPageBinding>inflateInternal(inflater, R.layout.fragment_toil_page, root, attachToRoot, component);
  }

}
