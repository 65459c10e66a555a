/*
 * Abstract data-binding base for a layout holding a frame layout and two recycler views, built on
 * ViewDataBinding from the binding component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {
  protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyRecyclerParentLayout, RecyclerView recyclerView,
      RecyclerView secondRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
