/*
 * Concrete binding for a date-options section that holds no variables. It finds two labels and two
 * DayOptionPicker views, passes them to the DateOptionsPickerSectionBinding constructor, and
 * afterwards keeps only a dirty-flag word. The public constructor calls mapBindings to fill a
 * five-slot array, and the private constructor unpacks that array and calls invalidateAll. A later
 * executeBindings only resets the flags, so hasPendingBindings is true from construction until the
 * first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.absence.journey.form.widgets.DayOptionPicker;

public class DayOptionsBinding extends DateOptionsPickerSectionBinding {
    
    @Nullable
     private static final ViewDataBinding.IncludedLayouts includedLayouts;
    
    @Nullable
     private static final SparseIntArray viewIdMap;
    
    
     private final @NonNull ConstraintLayout rootLayout;
    
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * runs. Any non-zero value means a pass is pending.
     */
    private long dirtyFlags = -1;
    
    
    static {
        includedLayouts = null;
        // Each number is an index into the array that mapBindings returns. Slot 0 is left for the
        // root layout, so the map fills slots 1 to 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.startLabel, 1);
        viewIdMap.put(R.id.endLabel, 2);
        viewIdMap.put(R.id.startOption, 3);
        viewIdMap.put(R.id.endOptions, 4);
    
    }
    
    
     public DayOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
          this(
                 bindingComponent,
                 root,
                 
                 ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap)
                 );
    }
    
        
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
                dirtyFlags = 0x1l;
        }
        requestRebind();
    }
    
        
    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
        
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    private DayOptionsBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, which is not the slot order.
        // End label, end picker, start label and start picker come from slots 2, 4, 1 and 3.
        super(bindingComponent, root, 0,
                (TextView) bindings[2],
                (DayOptionPicker) bindings[4],
                (TextView) bindings[1],
                (DayOptionPicker) bindings[3]);     
        rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        
      setRootTag(root);
      invalidateAll();
    }
    
    }
