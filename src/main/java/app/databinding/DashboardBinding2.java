/*
 * Abstract data-binding base for a dashboard card layout. It keeps final references to the card's
 * views: the root row, the avatar, the title, value and label texts, and the card itself. It also
 * declares three bindable variables: a shareable card, an employee-status model and a dashboard
 * listener. The setters are abstract and left to a concrete subclass. The getters only read the
 * protected fields, which nothing in this class writes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import common.ui.CircularImageView;

import features.dashboard2.Dashboard2021Activity;
import features.dashboard2.ShareableCard;
import features.profile.ui.EmployeeStatusVmo;

public abstract class DashboardBinding2 extends ViewDataBinding {
  @NonNull
  public final CircularImageView avatar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected ShareableCard mDashboardViewModel;

  @Bindable
  protected EmployeeStatusVmo mProfileViewModel;

  @Bindable
  protected Dashboard2021Activity.DashboardListener mDashboardHandler;

  /**
   * Receives views that have already been located and only stores them; this class does no lookup
   * of its own.
   */
  protected DashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, CircularImageView avatar, TextView titleText, TextView valueText,
      TextView labelText, MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.avatar = avatar;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.cardView = cardView;
  }

  /**
   * A null handler is allowed, so the getter can return null as well.
   */
  public abstract void setDashboardHandler(@Nullable Dashboard2021Activity.DashboardListener dashboardHandler);

  @Nullable
  public Dashboard2021Activity.DashboardListener getDashboardHandler() {
    return mDashboardHandler;
  }

  public abstract void setProfileViewModel(@Nullable EmployeeStatusVmo profileViewModel);

  @Nullable
  public EmployeeStatusVmo getProfileViewModel() {
    return mProfileViewModel;
  }

  public abstract void setDashboardViewModel(@Nullable ShareableCard dashboardViewModel);

  @Nullable
  public ShareableCard getDashboardViewModel() {
    return mDashboardViewModel;
  }
}
