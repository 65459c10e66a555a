/*
 * Abstract data-binding base for the fragment_shift_list layout. It exposes the pager, the tabs
 * and the toolbar, and holds a bindable filter string that a concrete subclass writes through
 * setFilter. The static bind methods attach the binding to an existing view: the one-argument form
 * uses the library's default component and the two-argument form takes a component from the
 * caller.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cyrevel.com.cyrevel.R;

import com.google.android.material.tabs.TabLayout;

import common.ui.widgets.NewBrandToolbar;

public abstract class ShiftListBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final NewBrandToolbar toolbar;

  @Bindable
  protected String mFilter;

  protected ShiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbarContainer, CardView toolbarParent, ViewPager2 pager, TabLayout tabs,
      NewBrandToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store the value in mFilter, which getFilter returns.
   */
  public abstract void setFilter(@Nullable String filter);

  @Nullable
  public String getFilter() {
    return mFilter;
  }

  public static ShiftListBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default binding component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the fragment_shift_list layout id and casts the result to this type.
    return (ShiftListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shift_list);
  }
}
