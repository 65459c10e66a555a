/*
 * Abstract binding base for a layout with a LinearLayout container and two bindable strings, title
 * and subtitle, which a concrete subclass writes; the constructor only stores the container after
 * ViewDataBinding sets up the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BindableLinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected BindableLinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }
}
