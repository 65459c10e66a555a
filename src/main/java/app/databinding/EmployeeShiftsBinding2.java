/*
 * Binds the employee-shifts screen on top of EmployeeShiftsBinding: it maps the layout's views
 * into an array, passes them to the superclass, and keeps the title, subtitle and footer text in
 * step with two LiveData values from EmployeeShiftsViewModel. A bit mask, mDirtyFlags, records
 * what changed: 0x1 the duration summary, 0x2 the date range, 0x4 the view model and 0x8 a full
 * invalidation. setViewModel and the LiveData change callbacks set bits and ask for a rebind.
 * executeBindings later takes and clears the mask under the object lock and updates only the views
 * whose inputs were marked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.NewBrandToolbar;

import features.absence.common.domain.models.LocalDateRange;
import features.rotas.rotaplus.EmployeeShiftsViewModel;
import features.rotas.rotaplus.Next7DaysTextCreator;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;

public class EmployeeShiftsBinding2 extends EmployeeShiftsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleCard, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.profile_container, 6);
        sViewsWithIds.put(R.id.profile_image, 7);
        sViewsWithIds.put(R.id.employee_details, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.email_icon, 10);
        sViewsWithIds.put(R.id.phone_icon, 11);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 12);
        sViewsWithIds.put(R.id.shift_slot_recycler_view, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set so that anything reading the mask before the first pass sees every
     * input as changed; the constructor's invalidateAll then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public EmployeeShiftsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count, covering indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared together under the lock, so a change flagged during the
        // update sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Next7DaysTextCreator androidXDatabindingViewDatabindingKtxGuavaLiveDataGet = null;
        boolean itemsIsNotNull = false;
        LiveData<Next7DaysTextCreator> summary = null;
        LocalDateRange androidXDatabindingViewDatabindingKtxGuavaLiveDataGet1 = null;
        LiveData<LocalDateRange> dateRange = null;
        EmployeeShiftsViewModel viewModel = mViewModel;

        // 0xf covers all four bits; when none is set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the summary is re-read when its LiveData fired, the view
            // model changed or everything was invalidated; a date-range-only change (0x2) skips
            // this branch and leaves the footer alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.getDuration()
                    if (viewModel != null) {
                        summary = viewModel.getDuration();
                    }
                    // Slot 0 matches the summary case in onFieldChange, so later changes to this
                    // LiveData set bit 0x1.
                    updateLiveDataRegistration(0, summary);


                    if (summary != null) {
                        // read (viewModel.getDuration()).getValue()
                        androidXDatabindingViewDatabindingKtxGuavaLiveDataGet = summary.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the same rule for the date range; title and subtitle are shown
            // only when that range has a value.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.getDateRange()
                    if (viewModel != null) {
                        dateRange = viewModel.getDateRange();
                    }
                    // Slot 1 matches the date-range case in onFieldChange.
                    updateLiveDataRegistration(1, dateRange);


                    if (dateRange != null) {
                        // read (viewModel.getDateRange()).getValue()
                        androidXDatabindingViewDatabindingKtxGuavaLiveDataGet1 = dateRange.getValue();
                    }


                    // read ((viewModel.getDateRange()).getValue()) != null
                    itemsIsNotNull = androidXDatabindingViewDatabindingKtxGuavaLiveDataGet1 != null;
            }
        }
        // With no view model or no date value, itemsIsNotNull stays false and both views are
        // hidden.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.bindVisibleWhen(this.title, itemsIsNotNull);
            BindingAdaptersKt.bindVisibleWhen(this.subtitle, itemsIsNotNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The summary passed here is null whenever the view model, its LiveData or its value
            // is absent.
            BindingAdaptersKt.bindTextBy(this.footerText, androidXDatabindingViewDatabindingKtxGuavaLiveDataGet, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a LiveData change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the mask; 0x8 alone passes every test in executeBindings
            // (0x8 & 0xd and 0x8 & 0xe are both 8), so all views are refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for the summary and 1
        // for the date range; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return observeSummaryData((LiveData<Next7DaysTextCreator>) object, fieldId);
            case 1 :
                return observeDateRange((LiveData<LocalDateRange>) object, fieldId);
        }
        return false;
    }
    private boolean observeSummaryData(LiveData<Next7DaysTextCreator> SummaryData, int fieldId) {
            switch (fieldId) {
                // Only fieldId 0 marks the summary dirty with 0x1; returning true asks for a
                // rebind.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            return false;
        }
        private boolean observeDateRange(LiveData<LocalDateRange> DateRange, int fieldId) {
            switch (fieldId) {
                // Same rule for the date range, marking bit 0x2.
                case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
            }
            return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 66, the id setViewModel also passes to notifyPropertyChanged, is
        // accepted; any other id returns false and changes nothing.
        if (66 == variableId) {
            setViewModel((EmployeeShiftsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmployeeShiftsViewModel ViewModel) {
        // The field is stored before bit 0x4 is set, so a pass that sees the bit reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        // The rebind re-reads both LiveData values from the new model, because 0x4 is part of both
        // 0xd and 0xe.
        super.requestRebind();
    }
    private EmployeeShiftsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local observable slots, one per LiveData; each view is cast from its
        // slot number in the bindings array.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[12]
            , (CardView) bindings[4]
            , (NewBrandToolbar) bindings[5]
            , (TextView) bindings[1]
            );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass can reach every
        // view.
        invalidateAll();
    }
}
