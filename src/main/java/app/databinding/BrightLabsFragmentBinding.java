/*
 * Abstract data-binding class for the fragment_bright_labs layout. It exposes the list
 * RecyclerView and holds two bindable flags, showEmpty and showLoading. These are Boolean objects,
 * so either may be null. Concrete subclasses supply the bindings, and bind attaches one to a view
 * that has already been inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public abstract class BrightLabsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView list;

  @Bindable
  protected Boolean showEmpty;

  @Bindable
  protected Boolean showLoading;

  protected BrightLabsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public static BrightLabsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrightLabsFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Both bind overloads end here. The single-argument form passes DataBindingUtil's default
    // component, and the result is cast to this type.
    return (BrightLabsFragmentBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.fragment_bright_labs);
  }
}
