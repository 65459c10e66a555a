/*
 * Exposes the view pager, tab layout and toolbar of the tabbed shift-slot detail screen, together
 * with a bindable toolbar title string. bind attaches this binding to an already inflated
 * fragment_tabbed_shift_slot_detail view through the library's lookup. The concrete subclass
 * implements setToolbarTitle, and getToolbarTitle returns the stored title or null.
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

public abstract class TabbedShiftSlotDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NewBrandToolbar toolbar;

  /**
   * Null until setToolbarTitle stores a value in a subclass.
   */
  @Bindable
  protected String toolbarTitle;

  protected TabbedShiftSlotDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView titleCard, ViewPager2 viewPager, TabLayout tabLayout, NewBrandToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarTitle(@Nullable String toolbarTitle);

  @Nullable
  public String getToolbarTitle() {
    return toolbarTitle;
  }

  public static TabbedShiftSlotDetailBinding bind(@NonNull View view) {
    // Uses the default binding component and otherwise matches the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabbedShiftSlotDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that view was inflated from fragment_tabbed_shift_slot_detail, since that
    // layout id decides which binding the library builds.
    return (TabbedShiftSlotDetailBinding)bind(component, view, R.layout.fragment_tabbed_shift_slot_detail);
  }
}
