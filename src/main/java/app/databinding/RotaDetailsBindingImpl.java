/*
 * Generated data binding that fills a rota detail layout from a RotaDetailViewModel, observing the
 * view model's LiveData of RotaDetailVmo. Setting rotaInfo, directly or through setVariable, marks
 * a dirty bit and requests a rebind. A change in the observed LiveData arrives through
 * onFieldChange and marks another bit. executeBindings then snapshots and clears the flags,
 * re-registers the observer on the current LiveData and reads its value. It turns counts into
 * strings, takes dates and durations as TextCreators, and passes each to bindTextBy for one text
 * view. All these methods share mDirtyFlags and guard it by synchronizing on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.RotaDateRange;
import features.rotas.rotaplus.RotaDetailVmo;
import features.rotas.rotaplus.RotaDetailViewModel;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import features.rotas.rotaplus.shareable.TextCreator;

public class RotaDetailsBindingImpl extends RotaInformationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The views listed here take slots 11 to 21 of the bindings array. Slot 0 is the root and
        // slots 1 to 10 go to the other views passed to the base constructor, which gives the 22
        // slots requested below.
        sViewsWithIds.put(R.id.start_guide, 11);
        sViewsWithIds.put(R.id.end_guide, 12);
        sViewsWithIds.put(R.id.close_button, 13);
        sViewsWithIds.put(R.id.start_label, 14);
        sViewsWithIds.put(R.id.end_label, 15);
        sViewsWithIds.put(R.id.separator, 16);
        sViewsWithIds.put(R.id.my_shifts_label, 17);
        sViewsWithIds.put(R.id.all_shifts_label, 18);
        sViewsWithIds.put(R.id.shifts_label, 19);
        sViewsWithIds.put(R.id.staff_label, 20);
        sViewsWithIds.put(R.id.work_label, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RotaDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RotaDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which holds the details LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (Guideline) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (Guideline) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            );
        // These views were located through their data-binding tags; clearing the tags afterwards
        // leaves the views untagged.
        this.bodyText.setTag(null);
        this.closeText.setTag(null);
        this.endText.setTag(null);
        this.hoursText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noteText.setTag(null);
        this.roleText.setTag(null);
        this.startText.setTag(null);
        this.breakText.setTag(null);
        this.titleText.setTag(null);
        this.totalText.setTag(null);
        // Stores this binding as the root's tag so that it can be found from the root view later.
        setRootTag(root);
        // Runs last, so the first rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It lies inside the 0x7 mask that executeBindings
                // checks, so all text is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 66 is the same ID that setRotaInfo announces through notifyPropertyChanged; any other ID
        // is reported as not set.
        if (66 == variableId) {
            setRotaInfo((RotaDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRotaInfo(@Nullable RotaDetailViewModel RotaInfo) {
        this.mRotaInfo = RotaInfo;
        synchronized(this) {
            // 0x2 marks the view model as changed, so executeBindings re-reads its LiveData and
            // moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the details LiveData registered in executeBindings, and this cast
                // matches that registration.
                return onDetailsChanged((LiveData<RotaDetailVmo>) object, fieldId);
        }
        return false;
    }
    private boolean onDetailsChanged(LiveData<RotaDetailVmo> Details, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and returns true, which makes the caller schedule a
        // rebind; other IDs change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while this pass runs sets
        // fresh bits and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RotaDetailViewModel rotaInfo = this.mRotaInfo;
        // Bits 0x1, 0x2 and 0x4 (LiveData change, new view model, full invalidate) all lead to the
        // same recomputation.
        long detailsFlags = dirtyFlags & 0x7L;
        TextCreator myShiftsText;
        TextCreator allShiftsText;
        String totalShiftCountText;
        String numberPeopleText;
        TextCreator rangeStartText;
        TextCreator rangeEndText;
        String hasInProgressSlotsText;
        String name;
        TextCreator daysLongText;
        String inProgressSlotsText;
        if (detailsFlags != 0) {
            LiveData<RotaDetailVmo> details;
            if (rotaInfo != null) {
                details = rotaInfo.getRotaDetailLiveData();
            } else {
                details = null;
            }
            // Moves observer slot 0 to the current LiveData. With a null view model, details is
            // null and the slot stops observing.
            updateLiveDataRegistration(0, details);
            RotaDetailVmo value;
            if (details != null) {
                value = details.getValue();
            } else {
                value = null;
            }
            int totalShiftCount;
            int inProgressSlots;
            int numberPeople;
            RotaDateRange dateRange;
            // A missing value yields null texts and zero counts, so the count strings become "0".
            if (value != null) {
                totalShiftCount = value.getTotalShiftCount();
                inProgressSlots = value.countInProgressSlots();
                myShiftsText = value.getMyShiftsTotalDurationText();
                allShiftsText = value.getAllShiftsTotalDurationText();
                numberPeople = value.getNumberPeople();
                name = value.getName();
                daysLongText = value.getDaysLongText();
                dateRange = value.getDateRange();
            } else {
                dateRange = null;
                myShiftsText = null;
                allShiftsText = null;
                name = null;
                daysLongText = null;
                totalShiftCount = 0;
                inProgressSlots = 0;
                numberPeople = 0;
            }
            totalShiftCountText = Integer.toString(totalShiftCount);
            inProgressSlotsText = Integer.toString(inProgressSlots);
            // Example: 3 in-progress slots give inProgressSlotsText "3", hasInProgressSlots true
            // and hasInProgressSlotsText "1". 0 slots give "0", false and "0".
            boolean hasInProgressSlots = inProgressSlots > 0;
            numberPeopleText = Integer.toString(numberPeople);
            if (detailsFlags != 0) {
                // records which branch of the in-progress check was taken
                dirtyFlags |= hasInProgressSlots ? 0x10L : 0x8L;
            }
            // The start and end texts are read only when the value has a date range; otherwise
            // both views get null.
            if (dateRange != null) {
                rangeStartText = dateRange.getLongStartText();
                rangeEndText = dateRange.getLongEndText();
            } else {
                rangeEndText = null;
                rangeStartText = null;
            }
            hasInProgressSlotsText = hasInProgressSlots ? Integer.toString(1) : Integer.toString(0);
        } else {
            // Reached when no input bit is set. Every text stays null and the guard below skips
            // all the views.
            rangeEndText = null;
            hasInProgressSlotsText = null;
            totalShiftCountText = null;
            rangeStartText = null;
            name = null;
            myShiftsText = null;
            allShiftsText = null;
            numberPeopleText = null;
            daysLongText = null;
            inProgressSlotsText = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each view takes either a TextCreator or a plain string, with the other argument
            // null. Counts and the name go as strings, and durations and dates go as TextCreators.
            BindingAdaptersKt.bindTextBy(this.bodyText, null, numberPeopleText);
            BindingAdaptersKt.bindTextBy(this.closeText, null, totalShiftCountText);
            BindingAdaptersKt.bindTextBy(this.endText, allShiftsText, null);
            BindingAdaptersKt.bindTextBy(this.hoursText, rangeStartText, null);
            BindingAdaptersKt.bindTextBy(this.noteText, null, inProgressSlotsText);
            BindingAdaptersKt.bindTextBy(this.roleText, null, hasInProgressSlotsText);
            BindingAdaptersKt.bindTextBy(this.startText, myShiftsText, null);
            BindingAdaptersKt.bindTextBy(this.breakText, daysLongText, null);
            BindingAdaptersKt.bindTextBy(this.titleText, null, name);
            BindingAdaptersKt.bindTextBy(this.totalText, rangeEndText, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
