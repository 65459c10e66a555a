/*
 * Binds an integer count to a small conflicts badge: setCount stores the value and sets a dirty
 * bit, and the binding framework later calls executeBindings, which writes the count as text into
 * countText and shows the root ConstraintLayout only when the count is positive. Dirty state lives
 * in a 64-bit mask guarded by synchronizing on the instance; bit 0x1 means the count changed and
 * bit 0x2 forces a full rebind, so both are tested together with 0x3.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class ConflictsIconBinding extends ViewConflictsCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // conflicts_icon has a fixed slot, 2, in the array that mapBindings fills.
        sViewsWithIds.put(R.id.conflicts_icon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConflictsIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 is the size of the bindings array, matching slots 0 to 2 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ConflictsIconBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags that mapBindings used to locate bound views are cleared once the views are held in
        // fields.
        this.countText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing still triggers a full update, because
                // executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable ID handled; any other ID returns false so the caller can tell
        // the variable was not applied.
        if (15 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 15 changed, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setCount arriving during
            // execution sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer count = mCount;
        boolean countBoolean = false;
        java.lang.String androidXGetStringCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps a null count to 0; for example 3 gives text "3" with the badge
                // shown, while 0 or null gives "0" with the badge hidden.
                int countValue = androidx.databinding.ViewDataBinding.safeUnbox(count);
                androidXGetStringCount = java.lang.Integer.toString(countValue);
                // the root is only shown while there is at least one conflict
                if (countValue > 0) {
                    countBoolean = true;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.countText, null, androidXGetStringCount);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.mboundView0, countBoolean);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
