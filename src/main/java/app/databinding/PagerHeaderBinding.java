/*
 * Binds a layout holding a toolbar, a header card, a tab strip and a ViewPager2 to its superclass,
 * with one bound variable: the toolbar title String. setToolbarTitle stores the title, marks dirty
 * bit 0x1 and requests a rebind. executeBindings then passes the current title to
 * bindNewBrandToolbarTitle for the toolbar. Flags are read and changed only under the instance
 * lock, so the setter and the binding pass can run on different threads.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PagerHeaderBinding extends TabbedShiftSlotDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 4 of the five-entry bindings array. Slot 0 is the root LinearLayout,
        // and slot 1 is a NewBrandToolbar with no id entry here.
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.header_card, 2);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.tabs, 3);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.pager, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit 0x1L: toolbarTitle, bit 0x2L: invalidateAll
    private long dirtyFlags = 0xffffffffffffffffL;

    public PagerHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PagerHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes card, pager, tabs and toolbar in that order, so the slots are
        // passed as 2, 4, 3, 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (common.ui.widgets.NewBrandToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks only the invalidateAll bit, so the first pass binds the toolbar even while the
        // title is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 is the title. Other ids return false, telling the caller that this binding does
        // not handle that variable.
        if (45 == variableId) {
            setToolbarTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarTitle(@Nullable java.lang.String ToolbarTitle) {
        this.toolbarTitle = ToolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A title set during the pass marks the
        // flags again and triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // toolbarTitle
        java.lang.String toolbarTitle = this.toolbarTitle;


        // Mask 0x3 covers the title bit and the invalidateAll bit. Example: the snapshot 0x2 after
        // construction still rebinds the toolbar, with a null title if none has been set.
        if ((dirtyFlags & 0x3L) != 0) {

            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindNewBrandToolbarTitle(this.toolbar, toolbarTitle);
        }
    }
}
