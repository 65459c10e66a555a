/*
 * Abstract data-binding base for the dashboard overlay layout. It keeps the header and toolbar as
 * bindings of included layouts, plus two scroll containers, a divider and six overlay item views.
 * A subclass supplies the views through the protected constructor. bind uses the default binding
 * component, and bindWithComponent asks ViewDataBinding.bind to create the binding for
 * fragment_dashboard_overlay from an existing view.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.DashboardOverlayItemView;

public abstract class DashboardOverlayBinding extends ViewDataBinding {

  /**
   * Binding of the included launcher grid layout, so its views are reached through this object.
   */
  @NonNull
  public final LauncherGridBinding header;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final DashboardOverlayItemView overviewItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * Binding of the included three-text layout.
   */
  @NonNull
  public final ThreeTextViewBinding toolbar;

  @NonNull
  public final DashboardOverlayItemView holidayItem;

  @NonNull
  public final DashboardOverlayItemView sicknessItem;

  @NonNull
  public final DashboardOverlayItemView absenceItem;

  @NonNull
  public final DashboardOverlayItemView overtimeItem;

  @NonNull
  public final DashboardOverlayItemView toilItem;

  @NonNull
  public final DashboardOverlayItemView loadingItem;

  protected DashboardOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LauncherGridBinding header, HorizontalScrollView scrollContainer,
      DashboardOverlayItemView overviewItem, ScrollView scrollView, View divider,
      ThreeTextViewBinding toolbar, DashboardOverlayItemView holidayItem,
      DashboardOverlayItemView sicknessItem, DashboardOverlayItemView absenceItem,
      DashboardOverlayItemView overtimeItem, DashboardOverlayItemView toilItem,
      DashboardOverlayItemView loadingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.scrollContainer = scrollContainer;
    this.overviewItem = overviewItem;
    this.scrollView = scrollView;
    this.divider = divider;
    this.toolbar = toolbar;
    this.holidayItem = holidayItem;
    this.sicknessItem = sicknessItem;
    this.absenceItem = absenceItem;
    this.overtimeItem = overtimeItem;
    this.toilItem = toilItem;
    this.loadingItem = loadingItem;
  }

  public static DashboardOverlayBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent returns whatever component was set through
    // setDefaultComponent, which may be null.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DashboardOverlayBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created for the view; the cast succeeds only if
    // that class extends DashboardOverlayBinding.
    return (DashboardOverlayBinding)bind(component, view, R.layout.fragment_dashboard_overlay);
  }
}
