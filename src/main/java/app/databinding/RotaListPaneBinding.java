/*
 * Abstract data binding for the rota list pane, exposing its primary and secondary buttons,
 * header, list and refresh layout, plus bindable state, date range and actions. The setters are
 * abstract and are implemented by a concrete subclass. The getters here return the protected
 * fields, which stay null until assigned. bind returns that subclass for a view inflated from
 * fragment_rota_list_pane.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import com.google.android.material.button.MaterialButton;

import features.rotas.rotaplus.RotaDateRange;
import features.rotas.rotaplus.RotaListPane;
import features.rotas.rotaplus.RotaSelectionSummary;

public abstract class RotaListPaneBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * This field is protected so a subclass setter can store the value that getState returns.
   */
  @Bindable
  protected RotaSelectionSummary mState;

  @Bindable
  protected RotaDateRange mDateRange;

  @Bindable
  protected RotaListPane.Actions mActions;

  protected RotaListPaneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMessage, TextView emptyTitle, MaterialButton primaryButton,
      ConstraintLayout rotaListFooter, TextView headerText, RecyclerView list,
      SwipeRefreshLayout refreshLayout, MaterialButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.headerText = headerText;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Unlike state, date range and actions, the empty-state and loading values have no field or
   * getter here, so they cannot be read back through this class.
   */
  public abstract void setEmptyStateVisible(boolean emptyStateVisible);

  public abstract void setLoading(boolean loading);

  public abstract void setState(@Nullable RotaSelectionSummary state);

  @Nullable
  public RotaSelectionSummary getState() {
    return mState;
  }

  public abstract void setDateRange(@Nullable RotaDateRange dateRange);

  @Nullable
  public RotaDateRange getDateRange() {
    return mDateRange;
  }

  public abstract void setActions(@Nullable RotaListPane.Actions actions);

  @Nullable
  public RotaListPane.Actions getActions() {
    return mActions;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been set app-wide.
   */
  public static RotaListPaneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RotaListPaneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the concrete binding class. The cast succeeds only for a view whose
    // binding belongs to fragment_rota_list_pane.
    return (RotaListPaneBinding)bind(component, view, R.layout.fragment_rota_list_pane);
  }
}
