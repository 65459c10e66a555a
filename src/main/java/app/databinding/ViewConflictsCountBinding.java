/*
 * A binding base for the view_conflicts_count layout that exposes countText and a bindable boxed
 * Integer count. setCount is abstract and implemented by the concrete binding, which stores the
 * value in mCount for getCount to return. Both inflate overloads end in inflateInternal with this
 * layout ID.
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

public abstract class ViewConflictsCountBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  /**
   * Boxed, so null is a valid value distinct from zero, and it is what getCount returns before
   * setCount is called.
   */
  @Bindable
  protected Integer mCount;

  protected ViewConflictsCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, TextView conflictsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @NonNull
  public static ViewConflictsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewConflictsCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on unchanged; when it is true the inflated view is added to root.
    return ViewDataBinding.<ViewConflictsCountBinding>inflateInternal(inflater, R.layout.view_conflicts_count, root, attachToRoot, component);
  }

}
