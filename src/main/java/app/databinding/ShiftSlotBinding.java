/*
 * Binds one shift slot card to a ShiftSlot, a selected flag and an onAction callback. Setters
 * record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings then
 * derives texts and visibility flags for the changed inputs only. Slot data drives the time,
 * status, count-label and flag views plus the card tag. The selected flag switches the Show/Hide
 * toggle text and the visibility of shiftRecycler. Taps on the card run the current onAction
 * through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;
import features.rotas.rotaplus.DurationRotaNameText;
import features.rotas.rotaplus.RotaConflictSummary;
import features.rotas.rotaplus.ShiftSlot;
import features.rotas.rotaplus.ShiftStatusBindings;
import features.rotas.rotaplus.ShiftStatusVmo;
import features.rotas.rotaplus.ShiftTimesTextCreator;
import features.rotas.rotaplus.StatusCountsVmo;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

@SuppressWarnings("unchecked")
public class ShiftSlotBinding extends ShiftSlotItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 13–17 are found by ID; 1–12 are the views mapBindings finds without this map and
        // 0 is the root, hence the array size 18.
        sViewsWithIds.put(R.id.startGuide, 13);
        sViewsWithIds.put(R.id.endGuide, 14);
        sViewsWithIds.put(R.id.body, 15);
        sViewsWithIds.put(R.id.employee_list, 16);
        sViewsWithIds.put(R.id.employee_list_summary, 17);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    /**
     * The clickable card; executeBindings stores the slot key in its tag.
     */
    @NonNull
    private final CardView mCardView;
    /**
     * This and the three views below are held only here, since none of indices 8–11 is passed to
     * the superclass.
     */
    @NonNull
    private final TextView mPendingText;
    @NonNull
    private final TextView mToggleText;
    @NonNull
    private final TextView mAcceptedText;
    @NonNull
    private final TextView mDeclinedText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCardClickListener;

    public ShiftSlotBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ShiftSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: every input arrives through a setter, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[17]
                , (Guideline) bindings[14]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[12]
                , (Guideline) bindings[13]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.breakText.setTag(null);
        this.startTimeText.setTag(null);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Clearing this tag matters because executeBindings later stores the slot key in it.
        this.mCardView = (CardView) bindings[1];
        this.mCardView.setTag(null);
        this.mPendingText = (TextView) bindings[10];
        this.mPendingText.setTag(null);
        this.mToggleText = (TextView) bindings[11];
        this.mToggleText.setTag(null);
        this.mAcceptedText = (TextView) bindings[8];
        this.mAcceptedText.setTag(null);
        this.mDeclinedText = (TextView) bindings[9];
        this.mDeclinedText.setTag(null);
        this.locationText.setTag(null);
        this.shiftRecycler.setTag(null);
        this.separatorLine.setTag(null);
        this.roleText.setTag(null);
        this.endTimeText.setTag(null);
        setRootTag(root);
        // listeners
        mCardClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; both masks 0x9 and 0xa and the listener check
                // include it, so the next pass binds everything.
                mDirtyFlags = 0x8L;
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
        // Ids 56, 21 and 6 select slot, selected flag and callback; any other id returns false.
        if (56 == variableId) {
            setShiftSlot((ShiftSlot) variable);
        }
        else if (21 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (6 == variableId) {
            setOnAction((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnAction(@Nullable Function0<Unit> onAction) {
        // No block in executeBindings tests 0x4. The click handler reads onAction when the click
        // happens.
        this.onAction = onAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // 0x2 is in mask 0xa, which updates only the toggle text and shiftRecycler visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setShiftSlot(@Nullable ShiftSlot shiftSlot) {
        this.shiftSlot = shiftSlot;
        synchronized(this) {
            // 0x1 is in mask 0x9, so a new slot recomputes every slot-derived view but leaves the
            // toggle alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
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
            // Copying and clearing under the lock means bits set by a setter during this pass
            // trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShiftSlot shiftSlot = this.shiftSlot;
        java.lang.Boolean selected = this.selected;
        ShiftStatusVmo shiftSlotMyShiftStatus = null;
        DurationRotaNameText shiftSlotDurationWithRotaNameText = null;
        boolean shiftSlotHasAnyShiftFlagged = false;
        boolean conflictCountLarge0 = false;
        boolean acceptedLarge0 = false;
        boolean declinedLarge0 = false;
        java.lang.String pendingString = null;
        boolean pendingLarge0 = false;
        java.lang.String declinedString = null;
        java.lang.String shiftSlotKey = null;
        java.lang.String acceptedString = null;
        ShiftTimesTextCreator shiftSlotTimeText = null;
        boolean shiftSlotStatusCountsNotNull = false;
        boolean selectedValue = false;
        java.lang.String toggleString = null;

        // Runs on 0x1 (new slot) or 0x8 (full rebind).
        if ((dirtyFlags & 0x9L) != 0) {
            RotaConflictSummary shiftSlotConflictSummary = null;
            StatusCountsVmo shiftSlotStatusCounts = null;
            int conflictCount = 0;
            int accepted = 0;
            int declined = 0;
            int pending = 0;
            // With a null slot every derived value keeps its default: null texts and key, false
            // flags and zero counts.
            if (shiftSlot != null) {
                shiftSlotMyShiftStatus = shiftSlot.getMyShiftStatus();
                shiftSlotConflictSummary = shiftSlot.getConflictSummary();
                shiftSlotTimeText = shiftSlot.getTimeText();
                shiftSlotDurationWithRotaNameText = shiftSlot.getDurationWithRotaNameText();
                shiftSlotHasAnyShiftFlagged = shiftSlot.hasAnyShiftFlagged();
                shiftSlotKey = shiftSlot.getKey();
                shiftSlotStatusCounts = shiftSlot.getStatusCounts();
            }
            if (shiftSlotConflictSummary != null) {
                conflictCount = shiftSlotConflictSummary.getConflictCount();
            }
            shiftSlotStatusCountsNotNull = (shiftSlotStatusCounts) != (null);
            if (shiftSlotStatusCounts != null) {
                accepted = shiftSlotStatusCounts.getAccepted();
                declined = shiftSlotStatusCounts.getDeclined();
                pending = shiftSlotStatusCounts.getPending();
            }
            // Example: counts accepted 3, declined 0, pending 1 make acceptedLarge0 and
            // pendingLarge0 true and declinedLarge0 false; all three strings are still formatted,
            // the declined one with 0.
            conflictCountLarge0 = conflictCount > 0;
            acceptedString = this.mAcceptedText.getResources().getString(R.string.ACCEPTED_X, Integer.valueOf(accepted));
            acceptedLarge0 = accepted > 0;
            declinedLarge0 = declined > 0;
            declinedString = this.mDeclinedText.getResources().getString(R.string.DECLINED_X, Integer.valueOf(declined));
            pendingString = this.mPendingText.getResources().getString(R.string.PENDING_X, Integer.valueOf(pending));
            pendingLarge0 = pending > 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection shows the Show text
            // and hides shiftRecycler.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xaL) != 0) {
                if(selectedValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // true picks R.string.Hide, false picks R.string.Show.
            toggleString = this.mToggleText.getResources().getString(selectedValue ? R.string.Hide : R.string.Show);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.breakText, conflictCountLarge0);
            BindingAdaptersKt.bindTextBy(this.startTimeText, shiftSlotDurationWithRotaNameText, null);
            // Replaced on each slot change; a null slot leaves a null tag.
            this.mCardView.setTag(shiftSlotKey);
            BindingAdaptersKt.bindVisibleWhen(this.mPendingText, pendingLarge0);
            BindingAdaptersKt.bindTextBy(this.mPendingText, null, pendingString);
            BindingAdaptersKt.bindVisibleWhen(this.mAcceptedText, acceptedLarge0);
            BindingAdaptersKt.bindTextBy(this.mAcceptedText, null, acceptedString);
            BindingAdaptersKt.bindVisibleWhen(this.mDeclinedText, declinedLarge0);
            BindingAdaptersKt.bindTextBy(this.mDeclinedText, null, declinedString);
            BindingAdaptersKt.bindVisibleWhen(this.locationText, shiftSlotHasAnyShiftFlagged);
            // separatorLine shows whenever status counts exist, even if all three counts are zero.
            BindingAdaptersKt.bindVisibleWhen(this.separatorLine, shiftSlotStatusCountsNotNull);
            ShiftStatusBindings.bindShiftStatus(this.roleText, shiftSlotMyShiftStatus);
            BindingAdaptersKt.bindTextBy(this.endTimeText, shiftSlotTimeText, null);
        }
        // Only a full rebind attaches the card listener, which then stays for the life of the
        // binding.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mCardView.setOnClickListener(mCardClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.bindTextBy(this.mToggleText, null, toggleString);
            BindingAdaptersKt.bindVisibleWhen(this.shiftRecycler, selectedValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        Function0<Unit> onAction = this.onAction;

        // A tap before setOnAction, or after it is set to null, does nothing.
        if ((onAction) != (null)) {
            onAction.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
