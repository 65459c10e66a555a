/*
 * Data-binding class for a rota list pane with a header, a from/to date button pair and a
 * refreshable list. Nine slots are mapped: the root at 0, three views found by binding tags at 1
 * to 3 (the two buttons and the header text), and five ID-mapped views at 4 to 8. Setters store
 * the actions, date range and selection summary, set a dirty bit and request a rebind;
 * executeBindings then sets button and header text through bindTextBy and, on a full refresh,
 * installs click listeners. Clicks go through two numbered callbacks into
 * _internalCallbackOnClick, which forwards them to the current actions object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cyrevel.com.cyrevel.R;

import com.google.android.material.button.MaterialButton;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;
import features.rotas.rotaplus.RotaDateRange;
import features.rotas.rotaplus.RotaListPane;
import features.rotas.rotaplus.RotaSelectionSummary;
import features.rotas.rotaplus.RotasSummaryTextCreator;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import features.rotas.rotaplus.shareable.TextCreator;

public class RotaListPaneBinding2 extends RotaListPaneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are not listed here, so mapBindings fills them from binding tags; the
        // constructor clears those tags once the views are held.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.date_selector_label, 5);
        sViewsWithIds.put(R.id.and, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.rotaList, 8);
    }

    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Created once in the constructor, each forwards clicks to _internalCallbackOnClick with its
     * own number, 1 for the primary button and 2 for the secondary one.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits used: 0x2 actions, 0x4 date range, 0x10 state, and 0x20 for a full refresh set by
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RotaListPaneBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RotaListPaneBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so slots are passed out of
        // numeric order.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (MaterialButton) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[8]
                , (SwipeRefreshLayout) bindings[7]
                , (MaterialButton) bindings[2]
        );
        this.primaryButton.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.headerText.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll, because the first executeBindings
        // attaches them to the buttons.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces any pending bits; since 0x20 is part of both the 0x24 and
            // 0x30 masks, a full refresh still rebinds the date texts and the header.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The Boolean variables are unboxed on the way into their setters, so passing null for IDs
        // 31 or 54 throws NullPointerException.
        if (31 == variableId) {
            setEmptyStateVisible((Boolean) variable);
        } else if (1 == variableId) {
            setActions((RotaListPane.Actions) variable);
        } else if (17 == variableId) {
            setDateRange((RotaDateRange) variable);
        } else if (54 == variableId) {
            setLoading((Boolean) variable);
        } else if (57 == variableId) {
            setState((RotaSelectionSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEmptyStateVisible(boolean emptyStateVisible) {
    }

    @Override
    public void setActions(@Nullable RotaListPane.Actions actions) {
        // No executeBindings branch tests 0x2 on its own, yet a new Actions object still takes
        // effect because the click callbacks read mActions at click time.
        this.mActions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDateRange(@Nullable RotaDateRange dateRange) {
        this.mDateRange = dateRange;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void setState(@Nullable RotaSelectionSummary state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // sourceId matches the number given to each callback in the constructor; unknown IDs do
        // nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                RotaListPane.Actions actions = this.mActions;
                // With no actions set, taps on the date buttons are ignored.
                if (actions != null) {
                    actions.onFromDateTap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RotaListPane.Actions actions = this.mActions;
                if (actions != null) {
                    actions.onToDateTap();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock so that setter calls made during binding
        // mark a new pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        RotaDateRange dateRange = this.mDateRange;
        RotaSelectionSummary state = this.mState;
        TextCreator dateRangeStartText = null;
        TextCreator dateRangeEndText = null;
        RotasSummaryTextCreator stateSummaryText = null;

        // 0x24 combines the full-refresh bit with the date-range bit; for example, after
        // setDateRange the flags are 0x4, which matches, so both button texts are recomputed, and
        // a null range binds null texts to both buttons.
        if ((dirtyFlags & 0x24L) != 0 && dateRange != null) {
            dateRangeEndText = dateRange.getEndText();
            dateRangeStartText = dateRange.getStartText();
        }
        // 0x30 combines the full-refresh bit with the state bit, so the header text changes on
        // setState or a full refresh only.
        if ((dirtyFlags & 0x30L) != 0 && state != null) {
            stateSummaryText = state.getSummaryText();
        }
        // Listeners are attached only on a full refresh, such as the first pass after
        // construction, since the callback objects never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdaptersKt.bindTextBy(this.primaryButton, dateRangeStartText, null);
            BindingAdaptersKt.bindTextBy(this.secondaryButton, dateRangeEndText, null);
        }
        // Runs even when state is null, in which case a null text creator is passed to bindTextBy.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdaptersKt.bindTextBy(this.headerText, stateSummaryText, null);
        }
    }
}
