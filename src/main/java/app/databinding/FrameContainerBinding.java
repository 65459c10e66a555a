/*
 * Abstract data binding base that keeps only the container FrameLayout as a field, although its
 * constructor also receives the circle, overlay, pager, and header and footer text views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FrameContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View circle, TextView footerText, FrameLayout container, TextView headerText, View overlay,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
