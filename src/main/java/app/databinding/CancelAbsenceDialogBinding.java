/*
 * Holds typed references to the title, message, hint, reason input and container views of the
 * cancel-absence dialog, and inflates that dialog's layout through the data binding library. Both
 * inflate overloads end in ViewDataBinding.inflateInternal, which builds the concrete binding for
 * the layout; the constructor only stores the views it is handed, and a subclass supplies the
 * rest.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class CancelAbsenceDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView hint;

  @NonNull
  public final EditText reasonInput;

  protected CancelAbsenceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView title, TextView message, FrameLayout pendingButton,
      TextView pendingText, TextView hint, EditText reasonInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.title = title;
    this.message = message;
    this.hint = hint;
    this.reasonInput = reasonInput;
  }

  @NonNull
  public static CancelAbsenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default binding component, so callers without one get the same
    // result as calling the four-argument overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancelAbsenceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_cancel_absence, adds the view to root only when
    // attachToRoot is true, and returns the binding typed as this abstract class.
    return ViewDataBinding.<CancelAbsenceDialogBinding>inflateInternal(inflater, R.layout.dialog_cancel_absence, root, attachToRoot, component);
  }
}
