/*
 * Data binding for a collapsible salary card whose inner layout includes three read-only field
 * layouts. The three included bindings are registered as observed local fields and as contained
 * bindings, so a change in any of them raises a dirty bit here and this binding then runs their
 * passes. Invalidation, pending checks and the lifecycle owner are forwarded to all three included
 * bindings. The only values this class sets itself are the three field titles, written from string
 * resources on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import cyrevel.com.cyrevel.R;

public class SalaryInformationBinding extends CollapsibleFormBinding  {

    /**
     * Seven binding slots in total; the slot 1 layout includes three copies of the read-only field
     * layout, which mapBindings binds into slots 2, 3 and 4.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"spike_profile_read_only_field", "spike_profile_read_only_field", "spike_profile_read_only_field"},
            new int[] {2, 3, 4},
            new int[] {R.layout.spike_profile_read_only_field,
                R.layout.spike_profile_read_only_field,
                R.layout.spike_profile_read_only_field});
        // The card body and header have ids but no expressions, so they are found by id into slots
        // 5 and 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.salary_information, 5);
        sViewsWithIds.put(R.id.salary_collapsible_header, 6);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    public void setViewModel(@Nullable features.profile.ui.SalaryViewModel ViewModel) {
    }

    public SalaryInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SalaryInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one observed slot per included field binding;
        // onFieldChange receives those slots as ids 0 to 2.
        super(bindingComponent, root, 3
            , (DetailTextBinding) bindings[4]
            , (DetailTextBinding) bindings[2]
            , (features.profile.ui.SpikeCollapsibleCardHeader) bindings[6]
            , (DetailTextBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        // Registering each include as contained makes this binding the one that schedules and runs
        // their binding passes.
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        setContainedBinding(this.thirdField);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x10; each included binding is invalidated too, so its own views
                // refresh in the same pass.
                mDirtyFlags = 0x10L;
        }
        secondField.invalidateAll();
        thirdField.invalidateAll();
        firstField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while any included binding has unbound
        // changes.
        if (secondField.hasPendingBindings()) {
            return true;
        }
        if (thirdField.hasPendingBindings()) {
            return true;
        }
        if (firstField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((features.profile.ui.SalaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any LiveData bound inside the included layouts observes with the same owner
        // as this card.
        secondField.setLifecycleOwner(lifecycleOwner);
        thirdField.setLifecycleOwner(lifecycleOwner);
        firstField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each local field id maps to its own dirty bit: 0 sets 0x1, 1 sets 0x2, 2 sets 0x4;
            // returning true tells the base class the change needs a rebind.
            case 0 :
                return onRateChanged((DetailTextBinding) object, fieldId);
            case 1 :
                return onPayrollChanged((DetailTextBinding) object, fieldId);
            case 2 :
                return onFrequencyChanged((DetailTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onRateChanged(DetailTextBinding firstField, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the card dirty; any other id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPayrollChanged(DetailTextBinding secondField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFrequencyChanged(DetailTextBinding thirdField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles come from resources, so they are written only on a full rebind; changes from the
        // included fields set bits 0x1 to 0x4, which skip this block but still lead to the
        // included passes below.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstField.setTitle(getRoot().getResources().getString(R.string.payment_frequency));
            this.secondField.setTitle(getRoot().getResources().getString(R.string.payroll_number));
            this.thirdField.setTitle(getRoot().getResources().getString(R.string.rate_of_pay));
        }
        // Runs each included binding's pending work after the titles are set, within this same
        // pass.
        executeBindingsOn(secondField);
        executeBindingsOn(thirdField);
        executeBindingsOn(firstField);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
