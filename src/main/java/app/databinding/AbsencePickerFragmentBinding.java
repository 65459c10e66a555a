/*
 * Binding for the absence picker dialog, built on the data-binding runtime rather than plain view
 * binding. Both inflate overloads lead to ViewDataBinding.inflateInternal with the
 * dialog_absence_picker_fragment layout, and the runtime then builds a concrete subclass that
 * hands the found views to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public abstract class AbsencePickerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView list;

  protected AbsencePickerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView closeDialog, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.list = list;
  }

  @NonNull
  public static AbsencePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbsencePickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data-binding runtime picks the concrete binding type from the layout id.
    return ViewDataBinding.<AbsencePickerFragmentBinding>inflateInternal(inflater, R.layout.dialog_absence_picker_fragment, parent, attachToParent, component);
  }

}
