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
  public final android.widget.TextView balance;

  @NonNull
  public final android.widget.FrameLayout balanceContainer;

  @NonNull
  public final android.widget.TextView cancelledStatus;

  @NonNull
  public final android.widget.TextView changeType;

  @NonNull
  public final android.widget.TextView declinedStatus;

  @NonNull
  public final android.widget.TextView deleteButton;

  @NonNull
  public final android.widget.TextView extraView;

  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView paidStatus;

  @NonNull
  public final android.widget.TextView pendingStatus;

  @NonNull
  public final android.widget.TextView type;

  @NonNull
  public final android.widget.TextView unpaidStatus;

  protected AbsenceCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView approvedStatus,
      android.widget.TextView balance,
      android.widget.FrameLayout balanceContainer,
      android.widget.TextView cancelledStatus,
      android.widget.TextView changeType,
      android.widget.TextView declinedStatus,
      android.widget.TextView deleteButton,
      android.widget.TextView extraView,
      android.widget.ImageView imageView,
      android.widget.TextView paidStatus,
      android.widget.TextView pendingStatus,
      android.widget.TextView type,
      android.widget.TextView unpaidStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvedStatus = approvedStatus;
    this.balance = balance;
    this.balanceContainer = balanceContainer;
    this.cancelledStatus = cancelledStatus;
    this.changeType = changeType;
    this.declinedStatus = declinedStatus;
    this.deleteButton = deleteButton;
    this.extraView = extraView;
    this.imageView = imageView;
    this.paidStatus = paidStatus;
    this.pendingStatus = pendingStatus;
    this.type = type;
    this.unpaidStatus = unpaidStatus;
  }

  @NonNull
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbsenceCardBinding2>inflateInternal(inflater, R.layout.view_main_absence_type, root, attachToRoot, component);
  }

  @NonNull
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbsenceCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AbsenceCardBinding2>inflateInternal(inflater, R.layout.view_main_absence_type, null, false, component);
  }

  public static AbsenceCardBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbsenceCardBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (AbsenceCardBinding2)bind(component, view, R.layout.view_main_absence_type);
  }
}
