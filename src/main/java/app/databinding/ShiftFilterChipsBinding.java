/*
 * Data binding for a chip group of shift filters. Four variables are pushed in through setters:
 * the shift titles, the chip listener, a checked flag and the filter state. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings reads those bits and updates only what
 * changed: chip texts and group visibility from the titles, the visibility of three chips from the
 * checked flag, checked states from the filter, and the click listeners on a full rebind. Clicks
 * come back through _internalCallbackOnClick, which maps each listener's source id to a filter
 * chip and passes it to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;
import features.rotas.rotaplus.ShiftFilterTitles;
import features.rotas.rotaplus.ShiftListFilter;
import features.rotas.rotaplus.ShiftListFilterChip;
import features.rotas.rotaplus.ShiftListFilterChipListener;
import features.rotas.rotaplus.StatusCountTextCreator;
import features.rotas.rotaplus.CountLabel;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;

public class ShiftFilterChipsBinding extends ShiftSlotChipGroupBinding implements OnClickListener.Listener {

    /**
     * With no includes and no id map, mapBindings fills the seven slots from the layout's own
     * binding tags alone.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout root;
    /**
     * The five listeners are created once and reused; each forwards to _internalCallbackOnClick
     * with its own source id.
     */
    @Nullable
    private final View.OnClickListener acceptedClickListener;
    @Nullable
    private final View.OnClickListener allClickListener;
    @Nullable
    private final View.OnClickListener conflictsClickListener;
    @Nullable
    private final View.OnClickListener pendingClickListener;
    @Nullable
    private final View.OnClickListener declinedClickListener;
    /**
     * Bit layout: 0x1 shift, 0x2 slot, 0x4 checked, 0x8 filter, and 0x10 for a full rebind from
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ShiftFilterChipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ShiftFilterChipsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Chip) bindings[4]
                , (Chip) bindings[2]
                , (ChipGroup) bindings[1]
                , (Chip) bindings[6]
                , (Chip) bindings[5]
                , (Chip) bindings[3]
        );
        this.chipAll.setTag(null);
        this.chipFirst.setTag(null);
        this.chipGroup.setTag(null);
        this.chipSecond.setTag(null);
        this.chipThird.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.chipFourth.setTag(null);
        setRootTag(root);
        // listeners
        acceptedClickListener = new OnClickListener(this, 3);
        allClickListener = new OnClickListener(this, 1);
        conflictsClickListener = new OnClickListener(this, 5);
        pendingClickListener = new OnClickListener(this, 2);
        declinedClickListener = new OnClickListener(this, 4);
        // Replaces the -1 start value with the full-rebind bit. Every mask in executeBindings
        // includes that bit, so the first pass sets the texts, visibility, checked states and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bits pending before the call are replaced by
            // 0x10, which covers all of them.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These numbers are the generated property ids of the four variables, the same ones each
        // setter passes to notifyPropertyChanged. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (23 == variableId) {
            setShift((ShiftFilterTitles) variable);
        } else if (63 == variableId) {
            setSlot((ShiftListFilterChipListener) variable);
        } else if (49 == variableId) {
            setChecked((Boolean) variable);
        } else if (48 == variableId) {
            setFilter((ShiftListFilter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShift(@Nullable ShiftFilterTitles Shift) {
        this.mShift = Shift;
        synchronized (this) {
            // The OR keeps bits that are already pending, so several setters called before a frame
            // merge into one executeBindings pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setSlot(@Nullable ShiftListFilterChipListener Slot) {
        this.mSlot = Slot;
        synchronized (this) {
            // No mask in executeBindings tests the slot bit 0x2, because the listener is read only
            // when a chip is clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable ShiftListFilter Filter) {
        this.mFilter = Filter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter called during the pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShiftFilterTitles shift = this.mShift;
        Boolean checked = this.mChecked;
        ShiftListFilter filter = this.mFilter;
        boolean filterAcceptedSelected = false;
        // 0x11 means the shift was set or a full rebind is due. For example, after
        // setChecked(true) alone the flags are 0x4: this mask gives 0, 0x14 gives 0x4 and 0x18
        // gives 0, so only the three visibility calls run.
        long shiftDirty = 0x11L & dirtyFlags;
        CountLabel shiftDeclinedTitleCreator;
        CountLabel shiftAcceptedTitleCreator;
        CountLabel shiftPendingTitleCreator;
        CountLabel shiftConflictsTitleCreator;
        boolean shiftNotNull;
        if (shiftDirty != 0) {
            if (shift != null) {
                shiftDeclinedTitleCreator = shift.getDeclinedTitleCreator();
                shiftAcceptedTitleCreator = shift.getAcceptedTitleCreator();
                shiftPendingTitleCreator = shift.getPendingTitleCreator();
                shiftConflictsTitleCreator = shift.getConflictsTitleCreator();
            } else {
                shiftDeclinedTitleCreator = null;
                shiftAcceptedTitleCreator = null;
                shiftPendingTitleCreator = null;
                shiftConflictsTitleCreator = null;
            }
            // The chip group's visibility follows whether titles exist; a null shift also passes
            // null creators to the chip texts.
            shiftNotNull = shift != null;
        } else {
            shiftNotNull = false;
            shiftDeclinedTitleCreator = null;
            shiftAcceptedTitleCreator = null;
            shiftPendingTitleCreator = null;
            shiftConflictsTitleCreator = null;
        }
        long checkedDirty = 0x14L & dirtyFlags;
        boolean checkedBoolean;
        if (checkedDirty != 0) {
            // safeUnbox treats a null Boolean as false, so a null checked value gives the same
            // visibility as false.
            checkedBoolean = ViewDataBinding.safeUnbox(checked);
        } else {
            checkedBoolean = false;
        }
        long filterDirty = 0x18L & dirtyFlags;
        boolean filterNoneSelected;
        boolean filterPendingSelected;
        boolean filterConflictsSelected;
        boolean filterDeclinedSelected;
        // A null filter while its bit is dirty leaves every selection false, including
        // filterAcceptedSelected from its initial value, so all five chips are set unchecked.
        if (filterDirty != 0 && filter != null) {
            filterConflictsSelected = filter.isConflictsSelected();
            filterNoneSelected = filter.isNoneSelected();
            filterAcceptedSelected = filter.isAcceptedSelected();
            filterDeclinedSelected = filter.isDeclinedSelected();
            filterPendingSelected = filter.isPendingSelected();
        } else {
            filterPendingSelected = false;
            filterConflictsSelected = false;
            filterDeclinedSelected = false;
            filterNoneSelected = false;
        }
        if (checkedDirty != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.chipAll, checkedBoolean);
            BindingAdaptersKt.bindVisibleWhen(this.chipThird, checkedBoolean);
            BindingAdaptersKt.bindVisibleWhen(this.chipFourth, checkedBoolean);
        }
        if (filterDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chipAll, filterAcceptedSelected);
            CompoundButtonBindingAdapter.setChecked(this.chipFirst, filterNoneSelected);
            CompoundButtonBindingAdapter.setChecked(this.chipSecond, filterConflictsSelected);
            CompoundButtonBindingAdapter.setChecked(this.chipThird, filterDeclinedSelected);
            CompoundButtonBindingAdapter.setChecked(this.chipFourth, filterPendingSelected);
        }
        // Listeners are attached only on a full rebind, because they are final and never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.chipAll.setOnClickListener(acceptedClickListener);
            this.chipFirst.setOnClickListener(allClickListener);
            this.chipSecond.setOnClickListener(conflictsClickListener);
            this.chipThird.setOnClickListener(declinedClickListener);
            this.chipFourth.setOnClickListener(pendingClickListener);
        }
        if (shiftDirty != 0) {
            BindingAdaptersKt.bindTextBy(this.chipAll, shiftAcceptedTitleCreator, null);
            BindingAdaptersKt.bindVisibleWhen(this.chipGroup, shiftNotNull);
            BindingAdaptersKt.bindTextBy(this.chipSecond, shiftConflictsTitleCreator, null);
            BindingAdaptersKt.bindTextBy(this.chipThird, shiftDeclinedTitleCreator, null);
            BindingAdaptersKt.bindTextBy(this.chipFourth, shiftPendingTitleCreator, null);
        }
    }

    // Source ids match the listeners created in the constructor.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The slot is read on each click, so a listener set or cleared later takes effect on the
        // next click; with no slot, a click does nothing.
        switch (sourceId) {
            case 1: {
                ShiftListFilterChipListener slot = this.mSlot;
                if (slot != null) {
                    slot.onChipSelected(ShiftListFilterChip.All);
                }
                break;
            }

            case 2: {
                ShiftListFilterChipListener slot = this.mSlot;
                if (slot != null) {
                    slot.onChipSelected(ShiftListFilterChip.Pending);
                }
                break;
            }

            case 3: {
                ShiftListFilterChipListener slot = this.mSlot;
                if (slot != null) {
                    slot.onChipSelected(ShiftListFilterChip.Accepted);
                }
                break;
            }

            case 4: {
                ShiftListFilterChipListener slot = this.mSlot;
                if (slot != null) {
                    slot.onChipSelected(ShiftListFilterChip.Declined);
                }
                break;
            }

            case 5: {
                ShiftListFilterChipListener slot = this.mSlot;
                if (slot != null) {
                    slot.onChipSelected(ShiftListFilterChip.Conflicts);
                }
                break;
            }
        }
    }
}
