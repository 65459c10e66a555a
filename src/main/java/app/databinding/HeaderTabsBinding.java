/*
 * Concrete binding for a header-and-tabs screen with one String variable, the filter, which is
 * shown as the title of a NewBrandToolbar. setFilter stores the value in the inherited mFilter
 * field, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, and if either bit is set it passes
 * mFilter to bindNewBrandToolbarTitle. The public constructor maps six view slots. The private one
 * hands them to the ShiftListBinding constructor and then forces a first pass with invalidateAll.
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

public class HeaderTabsBinding extends ShiftListBinding {
    
    @Nullable
     private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
     private static final SparseIntArray viewIdMap;
    
    
     private final @NonNull LinearLayout rootLayout;
    
    /**
     * Bit 0x1 marks a filter change and bit 0x2 a full rebind. The starting value of -1 keeps
     * every bit set until the first pass.
     */
    private long dirtyFlags = -1;
    
    
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 0 holds the root and slot 1 the toolbar, which is not in this id map. The map fills
        // slots 2 to 5.
        viewIdMap.put(R.id.header_card, 2);
        viewIdMap.put(R.id.tabs, 3);
        viewIdMap.put(R.id.divider, 4);
        viewIdMap.put(R.id.pager, 5);
    
    }
    
    
     public HeaderTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
          this(
                 bindingComponent,
                 root,
                 
                 ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap)
                 );
    }
    
        
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setFilter that runs during this pass
        // then sets fresh bits and schedules another pass, rather than having its change wiped
        // out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
             String filterValue = this.mFilter;
            // 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so
            // the title is bound even before any setFilter call.
            if ((dirtyFlags & 0x3L) != 0) {
                    BindingAdaptersKt.bindNewBrandToolbarTitle(this.toolbar, filterValue);
            }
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
     public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2l;
        }
        requestRebind();
    }
    
        
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 45 is the generated variable id of "filter"
            if (45 == variableId) {
                    setFilter((String) variable);
            }
            else {
                // Any other id gets false.
                variableSet = false;
            }
            return variableSet;
    }
        
    
    @Override
    public void setFilter(@Nullable String Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        // Observers of id 45 are notified first, then requestRebind schedules executeBindings to
        // apply the new title.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
      @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    private HeaderTabsBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[4],
                (CardView) bindings[2],
                (ViewPager2) bindings[5],
                (TabLayout) bindings[3],
                (NewBrandToolbar) bindings[1]);     
        rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        
        // Clears the toolbar's tag in the same way as the root's, because data binding uses view
        // tags for its own markers.
        this.toolbar.setTag(null);
        
      setRootTag(root);
      invalidateAll();
    }

            }
