/*
 * Data-binding class for a profile card that shows two read-only fields fed from a
 * PlaceOfWorkViewModel. The static tables lay out six slots: the card root at 0, a content
 * LinearLayout at 1 holding two included field layouts at 2 and 3, and two ID-mapped views at 4
 * and 5. setProfile and the change callbacks of the two included bindings set bits in mDirtyFlags,
 * and executeBindings reads and clears those bits to decide which titles and subtitles to push
 * into the included bindings before running their own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import features.profile.ui.PlaceOfWorkViewModel;
import features.profile.ui.SpikeCollapsibleCardHeader;

public class PlaceOfWorkBinding2 extends ProfileCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both includes use the same layout resource, and they are attached under slot 1 (content)
        // as slots 2 and 3, which is why the array passed to mapBindings has six entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"spike_profile_read_only_field", "spike_profile_read_only_field"}, new int[]{2, 3}, new int[]{R.layout.spike_profile_read_only_field, R.layout.spike_profile_read_only_field});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.place_of_work, 4);
        sViewsWithIds.put(R.id.place_of_work_collapsible_header, 5);
    }

    @NonNull
    private final MaterialCardView rootCard;

    /**
     * Bits used: 0x1 and 0x2 for changes reported by the two included bindings, 0x4 for a new
     * profile, 0x8 for a full refresh; 0x10 to 0x80 are only set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PlaceOfWorkBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlaceOfWorkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the superclass to track two observed fields, which arrive in onFieldChange
        // as localFieldId 0 and 1.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[4]
                , (SpikeCollapsibleCardHeader) bindings[5]
                , (LinearLayout) bindings[1]
                , (DetailTextBinding) bindings[3]
                , (DetailTextBinding) bindings[2]
        );

        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        this.content.setTag(null);
        // Registering the included bindings as contained lets the superclass treat them as
        // children of this binding.
        setContainedBinding(this.leftSection);
        setContainedBinding(this.rightSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x8 drops any other pending bits, but since 0xc includes 0x8, the next
            // executeBindings still refreshes both titles and both subtitles.
            mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, so a full refresh reaches their views as well as
        // this card's.
        rightSection.invalidateAll();
        leftSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for the card, even when this
        // binding's own flags are clear.
        if (rightSection.hasPendingBindings()) {
            return true;
        }
        if (leftSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 36 is the same ID that setProfile passes to notifyPropertyChanged; any other ID returns
        // false and leaves state unchanged.
        if (36 == variableId) {
            setProfile((PlaceOfWorkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(@Nullable PlaceOfWorkViewModel profile) {
        // The profile field is written before the dirty bit is set, so the next executeBindings
        // reads the new value.
        this.mProfile = profile;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Passing the lifecycle owner to both included bindings keeps their lifecycle-aware bindings
     * tied to the same owner as the card.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rightSection.setLifecycleOwner(lifecycleOwner);
        leftSection.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeReadOnlyFieldTwo(DetailTextBinding readOnlyFieldTwo, int fieldId) {
        // Only fieldId 0 marks the card dirty; any other field ID is ignored and reported as
        // unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReadOnlyFieldOne(DetailTextBinding readOnlyFieldOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeReadOnlyFieldOne((DetailTextBinding) object, fieldId);
            case 1:
                return onChangeReadOnlyFieldTwo((DetailTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PlaceOfWorkViewModel profile = this.mProfile;

        String profileWorkingLocation = null;
        String profilePublicHolidaysFor = null;
        String workingLocationOrEmpty = null;
        String publicHolidaysForOrEmpty = null;

        // 0xc covers both a new profile (0x4) and a full refresh (0x8); for example, after
        // setProfile alone the flags are 0x4, so subtitles are recomputed while titles are left as
        // they were.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null profile leaves both values null, so both subtitles become empty strings.
            if (profile != null) {
                profileWorkingLocation = profile.getWorkingLocation();
                profilePublicHolidaysFor = profile.getPublicHolidaysFor();
            }
            boolean profileWorkingLocationNull = profileWorkingLocation == null;
            boolean profilePublicHolidaysForNull = profilePublicHolidaysFor == null;
            dirtyFlags |= profileWorkingLocationNull ? 0x20L : 0x10L;
            dirtyFlags |= profilePublicHolidaysForNull ? 0x80L : 0x40L;
            // a missing value is shown as an empty string
            workingLocationOrEmpty = profileWorkingLocationNull ? "" : profileWorkingLocation;
            publicHolidaysForOrEmpty = profilePublicHolidaysForNull ? "" : profilePublicHolidaysFor;
        }
        // Titles are constant strings, so they are set only on a full refresh, such as right after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            leftSection.setTitle(getRoot().getResources().getString(R.string.Public_holidays_for));
            rightSection.setTitle(getRoot().getResources().getString(R.string.Working_location));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // leftSection carries the public-holidays value and rightSection the working location,
            // matching the titles set just above.
            leftSection.setSubtitle(publicHolidaysForOrEmpty);
            rightSection.setSubtitle(workingLocationOrEmpty);
        }
        // Included bindings are executed after their titles and subtitles are set so the new
        // values reach their views in this same pass.
        executeBindingsOn(rightSection);
        executeBindingsOn(leftSection);
    }
}
