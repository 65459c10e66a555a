/*
 * Abstract data-binding base for the fragment_employee_shifts layout. It holds direct references
 * to the views that callers use, plus the bindable view model, while the concrete subclass
 * implements setViewModel and the binding pass itself. The static bind methods attach to a view
 * that is already inflated by looking up the binding registered for that layout id, so the view
 * must come from fragment_employee_shifts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.EmployeeShiftsViewModel;

public abstract class EmployeeShiftsBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final TextView footerText;

  /**
   * Stored by the subclass's setViewModel; getViewModel returns whatever was last stored, which
   * can be null.
   */
  @Bindable
  protected EmployeeShiftsViewModel mViewModel;

  /**
   * header, content and shiftsCard are accepted to match the parameter list but are not kept as
   * fields. _localFieldCount goes to ViewDataBinding for observable tracking.
   */
  protected EmployeeShiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView headerText, LinearLayout header,
      TextView closeButton, TextView emptyText, ConstraintLayout content, ImageView icon,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, CardView shiftsCard,
      NewBrandToolbar toolbar, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.headerText = headerText;
    this.closeButton = closeButton;
    this.emptyText = emptyText;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable EmployeeShiftsViewModel viewModel);

  @Nullable
  public EmployeeShiftsViewModel getViewModel() {
    return mViewModel;
  }

  public static EmployeeShiftsBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmployeeShiftsBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmployeeShiftsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_employee_shifts);
  }
}
