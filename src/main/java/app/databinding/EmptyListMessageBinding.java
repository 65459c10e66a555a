/*
 * Abstract data binding for a layout whose root is a single TextView that shows a message. A
 * concrete subclass implements setMessage, and getMessage reads the stored field. inflate builds
 * the layout through the data-binding machinery.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class EmptyListMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView root;

  @Bindable
  protected String mMessage;

  protected EmptyListMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static EmptyListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyListMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.empty_list_message and returns its binding; the view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<EmptyListMessageBinding>inflateInternal(inflater, R.layout.empty_list_message, root, attachToRoot, component);
  }
}
