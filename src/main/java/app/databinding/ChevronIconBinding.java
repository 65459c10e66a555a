/*
 * Binds one nullable Boolean, expanded, to a chevron glyph in the title view. setExpanded stores
 * the value, sets dirty bit 1, notifies property 21 and requests a rebind. executeBindings takes
 * and clears the flags under the lock, then, when bit 1 or bit 2 is set, picks the down-chevron
 * string for true and the up-chevron string for false or null, and pushes it through bindTextBy.
 * invalidateAll sets bit 2, which forces the same recomputation.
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

import features.rotas.rotaplus.shareable.BindingAdaptersKt;

public class ChevronIconBinding extends ExpandableGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a changed expanded value and bit 2 a full invalidation; the constructor's
     * invalidateAll replaces the initial -1 with exactly 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Puts these two ids into slots 2 and 3 of the array that mapBindings fills and the
        // private constructor reads.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.count, 3);
    }

    public ChevronIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for up to 4 views and passes the resulting array to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the same lock the setters use means a setter racing with this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean expanded = this.expanded;
        String expandedTitleValue = null;
        // Mask 3 covers bits 1 and 2, so the text is recomputed after an expanded change or a full
        // invalidation, and at no other time.
        long dirtyFlagsOrNotNull = dirtyFlags & 3L;
        if (dirtyFlagsOrNotNull != 0L) {
            // safeUnbox turns a null Boolean into false, so a null value shows the up chevron.
            boolean expandedValue = ViewDataBinding.safeUnbox(expanded);
            if (dirtyFlagsOrNotNull != 0L) {
                if (expandedValue) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Example: expanded true gives the down-chevron string; false or null gives the
            // up-chevron string, both read from the title view's resources.
            if (expandedValue) {
                expandedTitleValue = this.title.getResources().getString(cyrevel.com.cyrevel.R.string.fonticon_down_chevron_circle);
            } else {
                expandedTitleValue = this.title.getResources().getString(cyrevel.com.cyrevel.R.string.fonticon_up_chevron_circle);
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            // The TextCreator argument is null, so only the resolved string is handed to
            // bindTextBy for the title.
            BindingAdaptersKt.bindTextBy(this.title, (features.rotas.rotaplus.shareable.TextCreator) null, expandedTitleValue);
        }
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // The field is stored before the dirty bit is set, so a pass triggered by requestRebind
        // reads the new value.
        this.expanded = Expanded;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 21 is the same variable id that setVariable routes to this setter.
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving bit 2 as the only set bit until the next pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 21 is accepted; any other id changes nothing and returns false.
        if (21 == variableId) {
            this.setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    private ChevronIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]);
        // Clears the tags on title and container, tags the root with this binding, then schedules
        // the first full bind through invalidateAll.
        this.title.setTag((Object) null);
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
