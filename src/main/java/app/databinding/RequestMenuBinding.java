/*
 * Data binding for a request menu overlay that has no variables or observable fields. It maps the
 * inflated view tree into a thirteen-slot array and passes the slots, cast to their view types, to
 * the DashboardOverlayBinding constructor. The dirty flag only records whether a rebind is
 * pending. executeBindings just clears it, since there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.DashboardOverlayItemView;

public class RequestMenuBinding extends DashboardOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to array slots 3 to 12; slots 0 to 2 are filled by the framework from the
     * views' binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewIdsByIndex;
    @NonNull
    private final ConstraintLayout root;

    // starts with every binding marked dirty
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdsByIndex = new SparseIntArray();
        viewIdsByIndex.put(R.id.app_switcher, 3);
        viewIdsByIndex.put(R.id.give_feedback, 4);
        viewIdsByIndex.put(R.id.request_absence, 5);
        viewIdsByIndex.put(R.id.request_sickness, 6);
        viewIdsByIndex.put(R.id.request_toil_absence, 7);
        viewIdsByIndex.put(R.id.request_overtime, 8);
        viewIdsByIndex.put(R.id.request_lateness, 9);
        viewIdsByIndex.put(R.id.divider, 10);
        viewIdsByIndex.put(R.id.call_advice, 11);
        viewIdsByIndex.put(R.id.request_appointment, 12);
    }

    public RequestMenuBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Thirteen is the slot count, one more than the highest index in viewIdsByIndex.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, RequestMenuBinding.includedLayouts, RequestMenuBinding.viewIdsByIndex));
    }

    private RequestMenuBinding(final DataBindingComponent component, final View root,
                         final Object[] bindings) {
        // Slot numbers follow viewIdsByIndex; for example R.id.request_overtime maps to 8, so
        // bindings[8] becomes the overtime item. Slots 3 and 4 hold included layouts, which are
        // wrapped with their own bind, or passed as null when the slot is empty.
        super(component, root, 0
            , bindings[3] != null ? LauncherGridBinding.bind((View) bindings[3]) : null
            , (HorizontalScrollView) bindings[2]
            , (DashboardOverlayItemView) bindings[11]
            , (ScrollView) bindings[0]
            , (View) bindings[10]
            , bindings[4] != null ? ThreeTextViewBinding.bind((View) bindings[4]) : null
            , (DashboardOverlayItemView) bindings[5]
            , (DashboardOverlayItemView) bindings[12]
            , (DashboardOverlayItemView) bindings[9]
            , (DashboardOverlayItemView) bindings[8]
            , (DashboardOverlayItemView) bindings[6]
            , (DashboardOverlayItemView) bindings[7]
            );

        // Clears the binding tags once mapping has used them, so the views no longer carry them as
        // binding markers.
        this.scrollContainer.setTag(null);
        this.scrollView.setTag(null);
        this.root = (ConstraintLayout) bindings[1];
        this.root.setTag(null);

        // Tags the root so the binding can later be looked up from its view.
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // the flags to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    return dirtyFlags != 0;
                }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
