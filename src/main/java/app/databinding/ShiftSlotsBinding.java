/*
 * Binds a screen made of a LinearLayout root, a branded toolbar, a title card and a slot list, and
 * keeps the toolbar's title in step with a bound string. The constructor hands the list, card and
 * toolbar to ToolbarBinding and schedules a first rebind. setTitle or setVariable(45, ...) store
 * the title and mark it dirty, and executeBindings then pushes it to the toolbar through a binding
 * adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.shareable.BindingAdaptersKt;

public class ShiftSlotsBinding extends ToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Views with these ids are found by id and stored in slots 2 and 3, while slot 0 is the
        // root and slot 1 is the toolbar, which is found by its binding tag.
        viewIdMap.put(R.id.titleCard, 2);
        viewIdMap.put(R.id.slotList, 3);
    }
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout container;

    public ShiftSlotsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private ShiftSlotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (NewBrandToolbar) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Only the root and the toolbar carry lookup tags to clear, since the card and the list
        // were found by id.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void setTitle(@Nullable String value) {
        this.toolbarTitle = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags were taken under the lock, so a title set meanwhile is applied
        // either now or on the next pass.
        String title = this.toolbarTitle;

        // Mask 0x3 covers both the setTitle bit 0x1 and the invalidateAll bit 0x2; right after
        // construction the flags are 0x2, 0x2 & 0x3 = 2, so whatever title is held gets applied.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindNewBrandToolbarTitle(super.toolbar, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            // A value that is not a String throws ClassCastException, while null is passed through
            // as the title.
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

}
