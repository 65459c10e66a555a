/*
 * Data-binding class for view_main_absence_type: final fields expose each view, and the static
 * inflate and bind methods build an instance through ViewDataBinding. The overloads without a
 * component pass DataBindingUtil's default component, and the ones taking a component are
 * deprecated. Subclasses supply the binding logic, calling the protected constructor with the
 * views found in the inflated layout.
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
 * Views and variables of the view_main_absence_type layout; LeaveBalanceBinding fills them in.
 */
public abstract class AbsenceCardBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView approvedStatus;

  @NonNull
  public final android.widget.TextView detailsText;

  @NonNull
  public final android.widget.FrameLayout detailsContainer;

  @NonNull
  public final android.widget.TextView cancelledStatus;

  @NonNull
  public final android.widget.TextView moreTypesButton;

  @NonNull
  public final android.widget.TextView declinedStatus;

  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.TextView subtitleText;

  @NonNull
  public final android.widget.ImageView typeIcon;

  @NonNull
  public final android.widget.TextView paidLabel;

  @NonNull
  public final android.widget.TextView pendingStatus;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView unpaidLabel;

  protected AbsenceCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView approvedStatus,
      android.widget.TextView detailsText,
      android.widget.FrameLayout detailsContainer,
      android.widget.TextView cancelledStatus,
      android.widget.TextView moreTypesButton,
      android.widget.TextView declinedStatus,
      android.widget.TextView deleteButton,
      android.widget.TextView subtitleText,
      android.widget.ImageView typeIcon,
      android.widget.TextView paidLabel,
      android.widget.TextView pendingStatus,
      android.widget.TextView titleText,
      android.widget.TextView unpaidLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedStatus = approvedStatus;
    this.detailsText = detailsText;
    this.detailsContainer = detailsContainer;
    this.cancelledStatus = cancelledStatus;
    this.moreTypesButton = moreTypesButton;
    this.declinedStatus = declinedStatus;
    this.deleteButton = deleteButton;
    this.subtitleText = subtitleText;
    this.typeIcon = typeIcon;
    this.paidLabel = paidLabel;
    this.pendingStatus = pendingStatus;
    this.titleText = titleText;
    this.unpaidLabel = unpaidLabel;
  }

  @NonNull
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set on DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and creates the binding for it; root and
    // attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<AbsenceCardBinding2>inflateInternal(inflater, R.layout.view_main_absence_type, root, attachToRoot, component);
  }

  @NonNull
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container layout params are applied to the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AbsenceCardBinding2>inflateInternal(inflater, R.layout.view_main_absence_type, null, false, component);
  }

  public static AbsenceCardBinding2 bind(@NonNull View view) {
    // The view must be the root of a view_main_absence_type layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsenceCardBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the binding is
    // looked up by that layout id.
    return (AbsenceCardBinding2)bind(component, view, R.layout.view_main_absence_type);
  }
}
