/*
 * Binds the shift list pane to three variables: click actions, a pane view model and a UI state.
 * It also keeps two texts in step with a date-range LiveData taken from the view model. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and reruns just the view updates that the changed inputs affect. Two click
 * listeners route taps on footerText and subtitleText back through _internalCallbackOnClick to
 * whichever Actions is set at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import cyrevel.com.cyrevel.R;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;
import features.rotas.rotaplus.RotaDateRange;
import features.rotas.rotaplus.RotaSummaryTextCreators;
import features.rotas.rotaplus.ShiftCountAndDurationText;
import features.rotas.rotaplus.ShiftListPane;
import features.rotas.rotaplus.ShiftListViewModel;
import features.rotas.rotaplus.ShiftPaneState;
import features.rotas.rotaplus.ShiftsAndPeopleTextCreator;
import features.rotas.rotaplus.TotalTimeScheduledTextCreator;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import features.rotas.rotaplus.shareable.TextCreator;

@SuppressWarnings("unchecked")
public class ShiftListPaneBinding2 extends ShiftListPaneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 6–12 are found by ID; 1–5 are the bound views mapBindings finds without this map
        // and 0 is the root, which gives the array size 13 used below.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.date_selector_label, 7);
        sViewsWithIds.put(R.id.and, 8);
        sViewsWithIds.put(R.id.peopleFilterIcon, 9);
        sViewsWithIds.put(R.id.peopleFilter, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.rotaList, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mFirstClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSecondClickListener;

    public ShiftListPaneBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShiftListPaneBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable slot, slot 0, which executeBindings registers for the
        // date-range LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[2]
        );
        // Clears the tags mapBindings used on the bound views, leaving them free for other uses.
        this.addButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.footerText.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new OnClickListener(this, 1);
        mSecondClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every block in executeBindings tests it, so the
                // next pass sets all texts, visibilities and both click listeners.
                mDirtyFlags = 0x10L;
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
        // Variable ids 1, 67 and 68 select actions, view model and UI state; any other id returns
        // false.
        if (1 == variableId) {
            setActions((ShiftListPane.Actions) variable);
        }
        else if (67 == variableId) {
            setViewModel((ShiftListViewModel.Pane) variable);
        }
        else if (68 == variableId) {
            setUiState((ShiftPaneState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(@Nullable ShiftListPane.Actions actions) {
        this.actions = actions;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the new actions take effect when the next
            // click reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShiftListViewModel.Pane viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is in the 0x15 mask, so a new view model re-registers the date-range observer
            // and refreshes both date texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setUiState(@Nullable ShiftPaneState uiState) {
        this.uiState = uiState;
        synchronized(this) {
            // 0x8 is in the 0x18 mask, which recomputes the summary visibility and texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the date-range LiveData registered in executeBindings; its change
                // callbacks arrive here.
                return markDateRangeDirty((LiveData<RotaDateRange>) object, fieldId);
        }
        return false;
    }
    private boolean markDateRangeDirty(LiveData<RotaDateRange> LiveDataDateRange, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                // 0x1 is in the 0x15 mask, so a new range value reruns only the date-text blocks.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every block of this pass works on the same objects
        // even if a setter runs meanwhile.
        ShiftListViewModel.Pane pane = this.viewModel;
        ShiftPaneState uiState = this.uiState;
        boolean adminSummaryNotNull = false;
        TextCreator startText = null;
        TextCreator endText = null;
        ShiftCountAndDurationText personalSummary = null;
        boolean personalSummaryNotNull = false;
        ShiftsAndPeopleTextCreator shiftsAndPeopleText = null;
        TotalTimeScheduledTextCreator totalTimeScheduledText = null;

        // Runs on 0x1 (range changed), 0x4 (view model set) or 0x10 (full rebind). Example: only
        // setViewModel gives flags 0x4; 0x4 & 0x15 = 0x4, so this block and the date-text block
        // run while both 0x18 blocks are skipped.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<RotaDateRange> liveDataDateRange = null;
            if (pane != null) {
                liveDataDateRange = pane.getRange();
            }
            // Registering on each run moves the observer to the current view model's LiveData;
            // with a null pane it passes null and no range is observed.
            updateLiveDataRegistration(0, liveDataDateRange);
            RotaDateRange rotaDateRange = null;
            if (liveDataDateRange != null) {
                rotaDateRange = liveDataDateRange.getValue();
            }
            // A null pane, LiveData or value leaves both texts null, and they are still passed to
            // the views below.
            if (rotaDateRange != null) {
                startText = rotaDateRange.getStartText();
                endText = rotaDateRange.getEndText();
            }
        }
        // Runs on 0x8 (UI state set) or 0x10; without a UI state both summaries count as absent
        // and their views are hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            RotaSummaryTextCreators adminSummary = null;
            if (uiState != null) {
                personalSummary = uiState.getPersonalSummary();
                adminSummary = uiState.getAdminSummary();
            }
            // These two flags drive visibility: the admin summary controls both buttons, the
            // personal summary controls titleText.
            personalSummaryNotNull = (personalSummary) != (null);
            adminSummaryNotNull = (adminSummary) != (null);
            if (adminSummary != null) {
                shiftsAndPeopleText = adminSummary.getShiftsAndPeopleTextCreator();
                totalTimeScheduledText = adminSummary.getTotalTimeScheduledTextCreator();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdaptersKt.bindVisibleWhen(this.addButton, adminSummaryNotNull);
            BindingAdaptersKt.bindTextBy(this.addButton, shiftsAndPeopleText, null);
            BindingAdaptersKt.bindVisibleWhen(this.secondaryButton, adminSummaryNotNull);
            BindingAdaptersKt.bindTextBy(this.secondaryButton, totalTimeScheduledText, null);
            BindingAdaptersKt.bindVisibleWhen(this.titleText, personalSummaryNotNull);
            BindingAdaptersKt.bindTextBy(this.titleText, personalSummary, null);
        }
        // Only a full rebind sets the listeners; they never need replacing because the actions are
        // looked up per click.
        if ((dirtyFlags & 0x10L) != 0) {
            this.footerText.setOnClickListener(mFirstClickListener);
            this.subtitleText.setOnClickListener(mSecondClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.bindTextBy(this.footerText, startText, null);
            BindingAdaptersKt.bindTextBy(this.subtitleText, endText, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ShiftListPane.Actions actions = this.actions;

        // A tap before setActions, or after actions are set to null, does nothing.
        if ((actions) != (null)) {
            // Example: tapping subtitleText fires listener 2 and calls onToDateTap; tapping
            // footerText fires listener 1 and calls onFromDateTap.
            switch(sourceId) {
                case 2: {
                    actions.onToDateTap();
                    break;
                }
                case 1: {
                    actions.onFromDateTap();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
