/*
 * Abstract data binding for the overtime info dialog layout that exposes only its action button.
 * Its inflate entry points return the concrete subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class OvertimeInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  protected OvertimeInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView approvedHoursTitle, TextView approvedHoursValue, TextView close,
      TextView overtimeDescription1, TextView overtimeDescription2, ScrollView scrollView,
      TextView titleText, TextView unpaidHoursTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  public static OvertimeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component, which is null unless one has been set
    // app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OvertimeInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_overtime_info_dialog with the given root and attach flag. Data binding
    // chooses the concrete subclass from the layout id, and the result is returned under this
    // type.
    return ViewDataBinding.<OvertimeInfoDialogBinding>inflateInternal(inflater, R.layout.fragment_overtime_info_dialog, root, attachToRoot, component);
  }
}
