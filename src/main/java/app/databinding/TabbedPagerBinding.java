/*
 * Binds a tabbed pager screen whose only bound variable is its title, which a binding adapter
 * shows on the NewBrandToolbar. setTitle stores the string and sets bit 0x1, and invalidateAll
 * sets 0x2. executeBindings takes a snapshot of the bits and clears them under the lock, then
 * pushes the title when either bit is set. The private constructor passes the divider, header
 * card, pager, tabs and toolbar from the 6-slot mapBindings array to RotaListBinding2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cyrevel.com.cyrevel.R;

import com.google.android.material.tabs.TabLayout;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.shareable.BindingAdaptersKt;

public class TabbedPagerBinding extends RotaListBinding2 {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap;

  static {

    // The toolbar at slot 1 has no id entry because it carries a binding expression and is found
    // by its layout tag. That is also why the constructor clears its tag.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.header_card, 2);
    viewIdMap.put(R.id.tabs, 3);
    viewIdMap.put(R.id.divider, 4);
    viewIdMap.put(R.id.pager, 5);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public TabbedPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String title = this.mTitle;
    // 0x3 covers both a new title and invalidate-all, so a null title is still pushed on the first
    // pass.
    if ((dirtyFlags & 0x3L) != 0L) {
      BindingAdaptersKt.bindNewBrandToolbarTitle(this.brandToolbar, title);
    }
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // 45 is the property id for title, and setVariable matches the same id.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 0x2, so the first executeBindings applies the current title.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (45 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private TabbedPagerBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (CardView) bindings[2]
        , (ViewPager2) bindings[5]
        , (TabLayout) bindings[3]
        , (NewBrandToolbar) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.brandToolbar.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the toolbar title is applied on the first pass.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
