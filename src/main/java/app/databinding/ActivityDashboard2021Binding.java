/*
 * Binds the activity_dashboard_2021 layout to three bindable values: a ShareableCard model, a
 * DashboardListener handler and an EmployeeStatusVmo. The class is abstract, so a concrete
 * subclass implements the setters. The getters return whatever that subclass last stored in the
 * protected fields. The static inflate methods pass the layout to ViewDataBinding.inflateInternal
 * with no parent, so the caller must attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.dashboard2.Dashboard2021Activity;
import features.dashboard2.ShareableCard;
import features.profile.ui.EmployeeStatusVmo;

public abstract class ActivityDashboard2021Binding extends ViewDataBinding {
  /**
   * Binding for the toolbar layout inside this screen, exposed so callers can reach its views.
   */
  @NonNull
  public final DashboardBinding2 toolbarBinding;

  @NonNull
  public final Button actionButton;

  /**
   * Written only by the concrete setter, so reading it through the getter before any set returns
   * null.
   */
  @Bindable
  protected ShareableCard dashboardModel;

  @Bindable
  protected Dashboard2021Activity.DashboardListener dashboardHandler;

  @Bindable
  protected EmployeeStatusVmo profileViewModel;

  /**
   * The concrete binding calls this with views it has already located; the base constructor
   * records the root and the count of observed local fields.
   */
  protected ActivityDashboard2021Binding(Object _bindingComponent, View _root,
      int _localFieldCount, DashboardBinding2 toolbarBinding, TextView title, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.actionButton = actionButton;
  }

  public abstract void setDashboardModel(@Nullable ShareableCard dashboardModel);

  @Nullable
  public ShareableCard getDashboardModel() {
    return dashboardModel;
  }

  public abstract void setDashboardHandler(@Nullable Dashboard2021Activity.DashboardListener dashboardHandler);

  @Nullable
  public Dashboard2021Activity.DashboardListener getDashboardHandler() {
    return dashboardHandler;
  }

  public abstract void setProfileViewModel(@Nullable EmployeeStatusVmo profileViewModel);

  @Nullable
  public EmployeeStatusVmo getProfileViewModel() {
    return profileViewModel;
  }

  @NonNull
  public static ActivityDashboard2021Binding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDashboard2021Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied and the root
    // comes back detached.
    return ViewDataBinding.<ActivityDashboard2021Binding>inflateInternal(inflater, R.layout.activity_dashboard_2021, null, false, component);
  }
}
