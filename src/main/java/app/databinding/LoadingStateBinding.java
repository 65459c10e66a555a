/*
 * Data-binding implementation of a loading and empty-state layout, built on
 * BrightLabsFragmentBinding. The constructor maps the layout's views once into a five-slot array.
 * It binds slots 0 to 2 (root, progress bar and message text) directly and hands slots 3 and 4 to
 * the superclass. Setting either Boolean variable stores it in a superclass field, sets one dirty
 * bit and requests a rebind. executeBindings later snapshots and clears the bits, then toggles the
 * visibility of the progress bar and text through bindVisibleWhen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public class LoadingStateBinding extends BrightLabsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 and 4 are located by ID; slots 0 to 2 are absent here, and mapBindings
        // finds them from the layout's view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brightLabsHeading, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView2;

    public LoadingStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size, one more than the highest slot index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that a field holds the
        // reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies both variables, even if
        // neither setter has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks used in executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 =
                // 0x4, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // ID 53 routes to setLoading and 55 to setShowEmptyState; a non-Boolean value throws
        // ClassCastException, and any other ID returns false without changing state.
        if (53 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (55 == variableId) {
            setShowEmptyState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable Boolean Loading) {
        this.showLoading = Loading;
        synchronized(this) {
            // Bit 0x1 records that the loading flag changed; it is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is queued, so the view update happens later,
        // not inside this call.
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setShowEmptyState(@Nullable Boolean ShowEmptyState) {
        this.showEmpty = ShowEmptyState;
        synchronized(this) {
            // Bit 0x2 records that the empty-state flag changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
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
            // Snapshot and reset happen under one lock, so a setter that runs during binding sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = this.showLoading;
        Boolean showEmptyState = this.showEmpty;
        boolean showEmptyStateValue = false;
        boolean loadingValue = false;

        // For example, after only setLoading the flags are 0x1: 0x1 & 0x5 is non-zero but 0x1 &
        // 0x6 is zero, so only the progress bar is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset variable hides the view.
            loadingValue = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            showEmptyStateValue = ViewDataBinding.safeUnbox(showEmptyState);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.mboundView1, loadingValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.mboundView2, showEmptyStateValue);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
