/*
 * Abstract data binding for the date picker layout, exposing its text switcher and recycler list
 * to callers. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * view_date_picker layout. That call creates the concrete binding for the layout and returns it
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public abstract class DatePickerBinding extends ViewDataBinding {
  @NonNull
  public final TextSwitcher dateSwitcher;

  @NonNull
  public final RecyclerView list;

  protected DatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextSwitcher dateSwitcher, RecyclerView list) {
    // The superclass sets up the binding machinery from the component, the root view and the count
    // of observed local fields. This constructor only keeps the two views it exposes.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateSwitcher = dateSwitcher;
    this.list = list;
  }

  @NonNull
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the app-wide default binding component held by DataBindingUtil, which may be null
    // when none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DatePickerBinding>inflateInternal(inflater, R.layout.view_date_picker, parent, attachToParent, component);
  }
}
