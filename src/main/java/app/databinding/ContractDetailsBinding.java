/*
 * Binds a contract-details screen made of four included layouts (contract summary, place of work,
 * role information, salary) placed at slots 5 to 8 under the view in slot 1. The profile variable
 * (id 14) goes to employerNameField.setItem and the employment details variable (id 37) goes to
 * startDateField.setProfile. executeBindings pushes whichever of these changed and then runs
 * pending bindings on all four included bindings. The pension, notes and termination cards get
 * their own bindings only when those views exist in the inflated layout, and the three included
 * bindings passed to the parent are observed as local fields 0 to 2. invalidateAll, lifecycle
 * owner changes and pending-binding checks all reach the four included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cyrevel.com.cyrevel.R;

import features.profile.ui.CollapsibleCardItem;
import features.profile.ui.PlaceOfWorkViewModel;
import features.profile.ui.RoleViewModel;

public class ContractDetailsBinding extends EmploymentDetailsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1, 2 and 4 mark a change in observed local fields 0, 1 and 2, bit 8 the profile, bit 16
     * the employment details and bit 64 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final NestedScrollView scrollView;
    @Nullable
    private final CollapsibleFormBinding salaryBinding;

    public ContractDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots using the include and id tables built in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setProfile(@Nullable CollapsibleCardItem Profile) {
        this.mProfile = Profile;
        synchronized (this) {
            // Bit 8 lies inside mask 72, so the next pass pushes the profile to employerNameField.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEmploymentDetails(@Nullable PlaceOfWorkViewModel EmploymentDetails) {
        this.mEmploymentDetails = EmploymentDetails;
        synchronized (this) {
            // Bit 16 lies inside mask 80, so the next pass pushes the details to startDateField.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setEmploymentOptions(@Nullable RoleViewModel EmploymentOptions) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CollapsibleCardItem profile = this.mProfile;
        PlaceOfWorkViewModel employmentDetails = this.mEmploymentDetails;
        // 80 is 64 or 16 and 72 is 64 or 8; example: after setProfile alone the flags are 8, so 8
        // and 72 is 8 and employerNameField updates while 8 and 80 is 0 and startDateField is
        // skipped; after invalidateAll both masks match.
        long dirtyFlagsOrNotNull73 = dirtyFlags & 80L;
        if ((dirtyFlags & 72L) != 0L) {
            this.employerNameField.setItem(profile);
        }

        if (dirtyFlagsOrNotNull73 != 0L) {
            this.startDateField.setProfile(employmentDetails);
        }

        // Runs regardless of the flags, so each included binding flushes its own pending work in
        // this pass; the child-change bits 1, 2 and 4 fall outside both masks.
        executeBindingsOn(this.employerNameField);
        executeBindingsOn(this.startDateField);
        executeBindingsOn(this.endDateField);
        executeBindingsOn(this.salaryBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Short-circuits in order: own flags first, then the four included bindings, returning
        // true at the first one with pending work.
        if (this.employerNameField.hasPendingBindings()) {
            return true;
        } else if (this.startDateField.hasPendingBindings()) {
            return true;
        } else if (this.endDateField.hasPendingBindings()) {
            return true;
        } else if (this.salaryBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        // Each included binding is invalidated too, so a full rebind reaches them in the
        // executeBindingsOn calls.
        this.employerNameField.invalidateAll();
        this.startDateField.invalidateAll();
        this.endDateField.invalidateAll();
        this.salaryBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order the parent constructor registered them, 0 to 2; an
        // unknown id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onRoleInfoChanged((EndDateField) object, fieldId);
            case 1:
                return this.onContractSummaryChanged((CollapsibleCardBinding) object, fieldId);
            case 2:
                return this.onPlaceOfWorkChanged((ProfileCardBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so each included binding tracks the same lifecycle as this
        // one.
        this.employerNameField.setLifecycleOwner(lifecycleOwner);
        this.startDateField.setLifecycleOwner(lifecycleOwner);
        this.endDateField.setLifecycleOwner(lifecycleOwner);
        this.salaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 14, 37 and 42 return true after calling their setter; every other id returns false.
        if (14 == variableId) {
            this.setProfile((CollapsibleCardItem) variable);
        } else {
            if (37 == variableId) {
                this.setEmploymentDetails((PlaceOfWorkViewModel) variable);
            } else {
                if (42 != variableId) {
                    return false;
                }
                this.setEmploymentOptions((RoleViewModel) variable);
            }
        }

        return true;
    }

    private boolean onRoleInfoChanged(EndDateField EmploymentOptionsBinding, int fieldId) {
        // Only fieldId 0 sets the bit and asks for a rebind; any other property of the included
        // binding is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onContractSummaryChanged(CollapsibleCardBinding EmploymentDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPlaceOfWorkChanged(ProfileCardBinding EmploymentDetailsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private ContractDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the three cases in onFieldChange; the notes, pension and
        // termination bindings are created only when slots 3, 2 and 4 hold a view, otherwise null
        // is passed.
        super(bindingComponent, root, 3, (CollapsibleCardBinding) bindings[5], (LinearLayout) bindings[1], bindings[3] != null ? NotesSectionBinding.bind((View) bindings[3]) : null, (TextView) bindings[9], bindings[2] != null ? PensionCardBinding.bind((View) bindings[2]) : null, (ProfileCardBinding) bindings[6], (EndDateField) bindings[7], bindings[4] != null ? TerminationDetailsBinding.bind((View) bindings[4]) : null, (TextView) bindings[10]);
        // setContainedBinding links each included binding to this one as its container.
        this.setContainedBinding(this.employerNameField);
        this.container.setTag((Object) null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        // salaryBinding is assigned before invalidateAll runs at the end, which calls
        // salaryBinding.invalidateAll and would fail on a null field.
        this.salaryBinding = (CollapsibleFormBinding) bindings[8];
        this.setContainedBinding(this.salaryBinding);
        this.setContainedBinding(this.startDateField);
        this.setContainedBinding(this.endDateField);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // Under the view in slot 1, the four layouts named here land in slots 5, 6, 7 and 8, in
        // that order.
        sIncludes.setIncludes(1, new String[]{"spike_view_contract_summary", "spike_view_place_of_work_details", "spike_view_role_information", "spike_view_salary_information"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.spike_view_contract_summary, R.layout.spike_view_place_of_work_details, R.layout.spike_view_role_information, R.layout.spike_view_salary_information});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids take slots 2, 3, 4, 9 and 10, which the constructor casts or binds
        // as shown.
        sViewsWithIds.put(R.id.pension_information_card, 2);
        sViewsWithIds.put(R.id.notes_card, 3);
        sViewsWithIds.put(R.id.termination_card, 4);
        sViewsWithIds.put(R.id.notes_header, 9);
        sViewsWithIds.put(R.id.termination_header, 10);
    }
}
