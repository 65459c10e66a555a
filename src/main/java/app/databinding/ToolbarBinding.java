/*
 * Abstract data-binding base exposing a NewBrandToolbar view and a bindable toolbarTitle string
 * that generated subclasses read when binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import common.ui.widgets.NewBrandToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses and this package can set it.
   */
  @Bindable
  protected String toolbarTitle;

  @NonNull
  public final NewBrandToolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CardView summaryView, NewBrandToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
