/*
 * Data binding implementation for the shift slot detail screen. Four variables (shift info, shift
 * slot, read-only flag and selected shift view model) plus one observed LiveData loading flag
 * drive the toolbar, the accept and decline buttons, an included summary, a detail view, an
 * empty-participants text and a progress bar. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then snapshots the bits and updates only the views whose
 * inputs changed. Button clicks reach the view model's acceptShift or declineShift through
 * numbered callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import common.ui.widgets.NewBrandToolbar;

import features.rotas.rotaplus.ParticipantVmo;
import features.rotas.rotaplus.RotaConflictSummary;
import features.rotas.rotaplus.SelectedShiftViewModel;
import features.rotas.rotaplus.ShiftSlot;
import features.rotas.rotaplus.ViewingMode;
import features.rotas.rotaplus.WhoOnTextCreator;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import features.rotas.rotaplus.shareable.ShiftSlotDetailView;
import features.rotas.rotaplus.shareable.TextCreator;
import features.shifts.domain.Shift;

import java.util.List;

public class RotaShiftSlotDetailBinding extends ShiftSlotDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. The included title block layout inside the LinearLayout at slot 1
        // is bound into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"rota_detail_title_block"},
            new int[] {8},
            new int[] {R.layout.rota_detail_title_block});
        // Views that have ids but no expressions get fixed slots so mapBindings can place them:
        // the title card at 9 and shift participants at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCard, 9);
        sViewsWithIds.put(R.id.shiftParticipants, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final SummaryBinding mboundView8;
    @NonNull
    private final ShiftSlotDetailView mboundView10;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ProgressBar mboundView7;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback18;

    public RotaShiftSlotDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 11-element array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RotaShiftSlotDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the single LiveData observed as local field 0.
        super(bindingComponent, root, 1
            , (ExtendedFloatingActionButton) bindings[6]
            , (ExtendedFloatingActionButton) bindings[5]
            , (RecyclerView) bindings[10]
            , (CardView) bindings[9]
            , (NewBrandToolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags the library used to find bound views are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (SummaryBinding) bindings[8];
        // Registers the included summary binding as a child, so it is tracked and rebound along
        // with this one.
        setContainedBinding(this.mboundView8);
        this.mboundView10 = (ShiftSlotDetailView) bindings[3];
        this.mboundView10.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // These callback ids are what _internalCallbackOnClick switches on: 2 accepts (primary
        // button) and 1 declines (secondary button).
        mCallback19 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every update mask below includes it, so a full
                // invalidation refreshes all views, and plain assignment drops partial bits that
                // it already covers.
                mDirtyFlags = 0x20L;
        }
        // The included summary keeps its own flags, so it must be invalidated separately.
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included summary also counts as pending for this binding.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so callers can tell the variable does not belong to this
        // layout. The readOnly value is unboxed, so passing null for it throws
        // NullPointerException.
        boolean variableSet = true;
        if (51 == variableId) {
            setShiftInfo((TextCreator) variable);
        }
        else if (56 == variableId) {
            setShiftSlot((ShiftSlot) variable);
        }
        else if (25 == variableId) {
            setReadOnly((Boolean) variable);
        }
        else if (66 == variableId) {
            setSelectedShiftViewModel((SelectedShiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShiftInfo(@Nullable TextCreator ShiftInfo) {
        this.shiftInfo = ShiftInfo;
        synchronized(this) {
            // Bit 0x2 marks the shift info, which only the toolbar-title step under mask 0x22
            // reads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setShiftSlot(@Nullable ShiftSlot ShiftSlot) {
        this.shiftSlot = ShiftSlot;
        synchronized(this) {
            // Bit 0x4 marks the shift slot. It triggers the summary, detail view and
            // empty-participants updates, plus a fresh shift-link check.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setReadOnly(boolean ReadOnly) {
        this.readOnly = ReadOnly;
        synchronized(this) {
            // Bit 0x8 marks the read-only flag and affects only toolbar visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSelectedShiftViewModel(@Nullable SelectedShiftViewModel SelectedShiftViewModel) {
        this.selectedShiftViewModel = SelectedShiftViewModel;
        synchronized(this) {
            // Bit 0x10 marks the view model, which feeds conflict visibility, the loading state
            // and button visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included summary needs the owner too, so any LiveData it observes follows the same
        // lifecycle.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isLoading LiveData registered in executeBindings. Returning
                // true makes the base class schedule a rebind.
                return onChangeSelectedShiftViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedShiftViewModelIsLoading(LiveData<Boolean> SelectedShiftViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks a new loading value. It falls inside masks 0x31 and 0x35,
                        // so the progress bar and buttons update without re-reading the slot's
                        // contents.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // selectedShiftViewModel != null
        boolean selectedShiftViewModelJavaLangObjectNull = false;
        // shiftSlot
        ShiftSlot shiftSlot = this.shiftSlot;
        // selectedShiftViewModel
        SelectedShiftViewModel selectedShiftViewModel = this.selectedShiftViewModel;

        // Both fields are read at click time, so the current slot is passed on. A null view model
        // makes the click do nothing, while a null slot is passed through as is.
        switch(sourceId) {
            case 1: {
                // selectedShiftViewModel != null
                selectedShiftViewModelJavaLangObjectNull = (selectedShiftViewModel) != (null);
                if (selectedShiftViewModelJavaLangObjectNull) {
                    selectedShiftViewModel.declineShift(shiftSlot);
                }
                break;
            }
            case 2: {
                // selectedShiftViewModel != null
                selectedShiftViewModelJavaLangObjectNull = (selectedShiftViewModel) != (null);
                if (selectedShiftViewModelJavaLangObjectNull) {
                    selectedShiftViewModel.acceptShift(shiftSlot);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so setters called during binding leave fresh bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // shiftInfo
        TextCreator shiftInfo = this.shiftInfo;
        // shiftSlot
        ShiftSlot shiftSlot = this.shiftSlot;
        // readOnly
        boolean ReadOnly = this.readOnly;
        // selectedShiftViewModel
        SelectedShiftViewModel selectedShiftViewModel = this.selectedShiftViewModel;
        // shiftInfo.create(getRoot().getContext())
        String shiftInfoCreateGetRootGetContext = (dirtyFlags & 0x22L) != 0 && shiftInfo != null
                ? shiftInfo.create(getRoot().getContext()) : null;
        // shiftSlot != null
        boolean shiftSlotJavaLangObjectNull = false;
        String notes = null;
        String shiftSlotShiftListLabelText = null;
        boolean shiftSlotHasShiftLink = false;
        int shiftSlotParticipantsSize = 0;
        RotaConflictSummary shiftSlotConflictSummary = null;
        int shiftSlotConflictCount = 0;

        // 0x35 covers loading, slot, view model and full rebind: every input that can change
        // button visibility.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // read shiftSlot != null
                shiftSlotJavaLangObjectNull = (shiftSlot) != (null);
                if(shiftSlotJavaLangObjectNull) {
                        // 0x80 marks a non-null slot and gates the empty-participants check
                        // further down; 0x40 marks a null one.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                Shift shiftSlotFindFirstFlaggedShift = null;
                List<ParticipantVmo> shiftSlotParticipants = null;
                WhoOnTextCreator shiftSlotShiftListLabel = null;
                // A null slot leaves every derived value at its default: no notes, size 0, no
                // label text, no conflict summary and zero conflicts.
                if (shiftSlot != null) {
                    // read shiftSlot.findFirstFlaggedShift()
                    shiftSlotFindFirstFlaggedShift = shiftSlot.findFirstFlaggedShift();
                    // read shiftSlot.participants
                    shiftSlotParticipants = shiftSlot.getParticipants();
                    // read shiftSlot.shiftListLabel
                    shiftSlotShiftListLabel = shiftSlot.getShiftListLabel();
                    // read shiftSlot.conflictSummary
                    shiftSlotConflictSummary = shiftSlot.getConflictSummary();
                    // read shiftSlot.conflictCount
                    shiftSlotConflictCount = shiftSlot.conflictCount();
                }
                if (shiftSlotFindFirstFlaggedShift != null) {
                    // read shiftSlot.findFirstFlaggedShift().notes
                    notes = shiftSlotFindFirstFlaggedShift.getNotes();
                }
                if (shiftSlotParticipants != null) {
                    // read shiftSlot.participants.size()
                    shiftSlotParticipantsSize = shiftSlotParticipants.size();
                }
                if (shiftSlotShiftListLabel != null) {
                    // read shiftSlot.shiftListLabel.create(getRoot().getContext())
                    shiftSlotShiftListLabelText = shiftSlotShiftListLabel.create(getRoot().getContext());
                }
            }

            // This runs whenever 0x35 is set, not only for slot changes, because button visibility
            // depends on both the link and the loading flag.
            if (shiftSlot != null) {
                // read shiftSlot.hasShiftLink()
                shiftSlotHasShiftLink = shiftSlot.hasShiftLink();
            }
            if(shiftSlotHasShiftLink) {
                    // 0x200 means the slot has a shift link and enables the button-visibility step
                    // below; 0x100 is set otherwise.
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // the toolbar is shown only when not read-only
        boolean notReadOnly = (dirtyFlags & 0x28L) != 0 ? !ReadOnly : false;

        // selectedShiftViewModel.viewingMode == ViewingMode.PERSONAL
        boolean viewingModeJavaLangObjectNullViewingModePERSONAL = false;
        // selectedShiftViewModel.isLoading
        LiveData<Boolean> selectedShiftViewModelIsLoading = null;
        // selectedShiftViewModel.isLoading.getValue()
        Boolean selectedShiftViewModelIsLoadingGetValue = null;
        // safeUnbox(selectedShiftViewModel.isLoading.getValue())
        boolean selectedShiftViewModelIsLoadingGetValue2 = false;
        if ((dirtyFlags & 0x31L) != 0) {
            // A null view model gives a null mode, which is not PERSONAL, so conflicts stay
            // viewable.
            viewingModeJavaLangObjectNullViewingModePERSONAL = (dirtyFlags & 0x30L) != 0
                    && (selectedShiftViewModel != null ? selectedShiftViewModel.getViewingMode() : null) == ViewingMode.PERSONAL;
            if (selectedShiftViewModel != null) {
                // read selectedShiftViewModel.isLoading
                selectedShiftViewModelIsLoading = selectedShiftViewModel.isLoading();
            }
            // Re-registering on every pass moves the observer to the current view model's
            // LiveData; passing null drops the old registration.
            updateLiveDataRegistration(0, selectedShiftViewModelIsLoading);
            if (selectedShiftViewModelIsLoading != null) {
                // read selectedShiftViewModel.isLoading.getValue()
                selectedShiftViewModelIsLoadingGetValue = selectedShiftViewModelIsLoading.getValue();
            }
            selectedShiftViewModelIsLoadingGetValue2 = ViewDataBinding.safeUnbox(selectedShiftViewModelIsLoadingGetValue);
        }

        // buttons are shown for a linked shift while not loading
        boolean buttonsVisible = false;
        // isLoading is read again here because a slot-only change (bit 0x4) skips the 0x31 block.
        // Example: a slot with a link and isLoading false gives buttonsVisible true.
        if ((dirtyFlags & 0x200L) != 0) {
            if (selectedShiftViewModel != null) {
                selectedShiftViewModelIsLoading = selectedShiftViewModel.isLoading();
            }
            updateLiveDataRegistration(0, selectedShiftViewModelIsLoading);
            selectedShiftViewModelIsLoadingGetValue2 = ViewDataBinding.safeUnbox(selectedShiftViewModelIsLoading != null
                    ? selectedShiftViewModelIsLoading.getValue() : selectedShiftViewModelIsLoadingGetValue);
            buttonsVisible = !selectedShiftViewModelIsLoadingGetValue2;
        }
        // shiftSlot.participants.size() == 0
        boolean shiftSlotParticipantsSize0 = (dirtyFlags & 0x80L) != 0 && shiftSlotParticipantsSize == 0;
        // The empty-participants text shows only for a non-null slot in this pass. A slot whose
        // participant list is null counts as size 0 and also shows it.
        if ((dirtyFlags & 0x24L) == 0 || !shiftSlotJavaLangObjectNull) {
            shiftSlotParticipantsSize0 = false;
        }
        // Buttons stay hidden whenever the slot has no shift link, whatever the loading value is.
        if ((dirtyFlags & 0x35L) == 0 || !shiftSlotHasShiftLink) {
            buttonsVisible = false;
        }

        if ((dirtyFlags & 0x35L) != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.primaryButton, buttonsVisible);
            BindingAdaptersKt.bindVisibleWhen(this.secondaryButton, buttonsVisible);
        }
        // Bound once per full invalidation: fixed click listeners, and a summary that is visible,
        // disabled and has no click listener of its own.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(mCallback19);
            this.secondaryButton.setOnClickListener(mCallback18);
            this.mboundView8.setClickListener(null);
            this.mboundView8.setEnabled(false);
            this.mboundView8.setVisible(true);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView8.setCount(shiftSlotConflictCount);
            // The summary's position is the participant count. For example, three participants set
            // position 3 and hide the empty text.
            this.mboundView8.setPosition(shiftSlotParticipantsSize);
            this.mboundView8.setLabel(shiftSlotShiftListLabelText);
            BindingAdaptersKt.bindConflictsSummary(this.mboundView10, shiftSlotConflictSummary);
            BindingAdaptersKt.bindShiftSlot(this.mboundView10, shiftSlot);
            BindingAdaptersKt.bindNotes(this.mboundView10, notes);
            BindingAdaptersKt.bindVisibleWhen(this.mboundView4, shiftSlotParticipantsSize0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Conflicts are viewable in every mode except PERSONAL.
            BindingAdaptersKt.bindConflictsViewable(this.mboundView10, !viewingModeJavaLangObjectNullViewingModePERSONAL);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The progress bar follows the unboxed loading value; a null LiveData or a null value
            // counts as false and hides it.
            BindingAdaptersKt.bindVisibleWhen(this.mboundView7, selectedShiftViewModelIsLoadingGetValue2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.toolbar, notReadOnly);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The title is null when there is no shift info. It is recomputed only for bit 0x2 or
            // 0x20.
            BindingAdaptersKt.bindNewBrandToolbarTitle(this.toolbar, shiftInfoCreateGetRootGetContext);
        }
            // Runs the included summary's pending bindings after its setters above have been
            // called.
            ViewDataBinding.executeBindingsOn(mboundView8);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
