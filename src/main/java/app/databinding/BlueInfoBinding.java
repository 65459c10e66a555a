/*
 * Abstract data-binding class for the view_blue_info layout, exposing a title text, a check box
 * and a description text. inflate returns the subclass that the data binding library creates for
 * this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class BlueInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView descriptionText;

  protected BlueInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkBox, TextView checkBox1, CheckBox checkBox2, TextView checkBox3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = checkBox1;
    this.checkBox = checkBox2;
    this.descriptionText = checkBox3;
  }

  @NonNull
  public static BlueInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlueInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the library maps view_blue_info to a subclass of BlueInfoBinding.
    return (BlueInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_blue_info, root, attachToRoot, component);
  }
}
