/*
 * Data binding for a detail row that pushes seven bindable values into its views: click listener,
 * enabled flag, label, count, visibility flag, position and a text item. Each setter stores its
 * value in the superclass field, sets one dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only the views whose inputs changed. The
 * 0x80 bit set by invalidateAll forces every update, and bits 0x100 and 0x200 are added during a
 * pass to record which branch of the visible check was taken.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import features.rotas.rotaplus.shareable.TextCreator;

public class ItemDetailBinding extends SummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.count, 7);
    }
    /**
     * Bit meanings: 0x1 click listener, 0x2 enabled, 0x4 label, 0x8 count, 0x10 visible, 0x20
     * position, 0x40 item, 0x80 everything. The constructor's invalidateAll replaces the -1 start
     * value with 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 6 and 1 go to the superclass constructor in that order. Slot 0 is the root, and
        // slots 2 to 5 are kept here as private bound views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings matched on for each bound view. setRootTag then tags the
        // root so the binding can be reached from it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the all-views bit already covers any individual bits that
                // were pending.
                mDirtyFlags = 0x80L;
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
        // Each id is the same number its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. The casts unbox directly, so null for enabled, count,
        // visible or position throws NullPointerException.
        if (34 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (61 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (11 == variableId) {
            setCount((int) variable);
        }
        else if (52 == variableId) {
            setVisible((boolean) variable);
        }
        else if (16 == variableId) {
            setPosition((int) variable);
        }
        else if (62 == variableId) {
            setItem((TextCreator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // The lock guards only the flag word. A setter racing executeBindings sets a bit that the
        // running pass either sees or leaves for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setItem(@Nullable TextCreator Item) {
        // Stored in the superclass field state, which executeBindings reads back as item.
        this.state = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags as one step. Values set after this point mark new bits and
        // trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean enabled = this.enabled;
        java.lang.String label = this.label;
        int count = this.count;
        boolean visible = this.visible;
        int position = this.position;
        TextCreator item = this.state;
        java.lang.String countText = null;
        java.lang.String positionText = null;
        boolean countPositive = false;
        boolean showCount = false;

        if ((dirtyFlags & 0x88L) != 0) {
                countText = java.lang.Integer.toString(count);
        }
        // 0x98 means count, visible or a full refresh is pending. The extra bit records whether
        // countPositive must be computed (0x200) or can stay false (0x100).
        if ((dirtyFlags & 0x98L) != 0) {
                // when visible, the count views also depend on count > 0
                if (visible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                positionText = java.lang.Integer.toString(position);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                countPositive = (count) > (0);
        }
        if ((dirtyFlags & 0x98L) != 0) {
                // Example: setCount(3) with visible true sets 0x8 and then 0x200, so countPositive
                // is true and views 3, 4 and 5 are shown. With count 0 or visible false, all three
                // are hidden.
                showCount = visible ? countPositive : false;
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // Only the string argument is supplied here; the item argument is null.
            BindingAdaptersKt.bindTextBy(this.mboundView2, null, positionText);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.mboundView3, showCount);
            BindingAdaptersKt.bindVisibleWhen(this.mboundView4, showCount);
            BindingAdaptersKt.bindVisibleWhen(this.mboundView5, showCount);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // View 4 receives the count text whether or not showCount hid it.
            BindingAdaptersKt.bindTextBy(this.mboundView4, null, countText);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.subtitle, enabled);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.subtitle.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Rebinds when either label or item changed, since bindTextBy takes both.
            BindingAdaptersKt.bindTextBy(this.title, item, label);
        }
    }
}
