/*
 * Abstract data binding base for the expandable group layout. It stores the four views a subclass
 * passes in and declares the expanded variable, whose setter that subclass must implement. The
 * static inflate methods create the binding from the expandable_group_view layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class ExpandableGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView actionText;

  /**
   * A nullable Boolean, so getExpanded returns null until a value is assigned; callers must not
   * unbox it without checking.
   */
  @Bindable
  protected Boolean expanded;

  protected ExpandableGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout container, TextView subtitle, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.actionText = actionText;
  }

  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return expanded;
  }

  @NonNull
  public static ExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component; the four-argument overload it calls is
    // marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableGroupBinding>inflateInternal(inflater, R.layout.expandable_group_view, root, attachToRoot, component);
  }
}
