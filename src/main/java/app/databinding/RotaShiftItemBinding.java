/*
 * Data binding for one rota shift card. It takes a click handler and a ShiftIssueVmo, records
 * which of them changed in mDirtyFlags, and on the next binding pass copies the shift's date,
 * participant, rota name, duration and status into the labels and avatar inherited from
 * ShiftIssueBinding. Setters only mark bits and request a rebind. executeBindings later snapshots
 * and clears the bits under the lock and updates just the views whose inputs changed. A null shift
 * item is accepted and binds empty values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import cyrevel.com.cyrevel.R;

import features.rotas.rotaplus.DurationAndBreakTextCreator;
import features.rotas.rotaplus.ParticipantVmo;
import features.rotas.rotaplus.RotaNameTextCreator;
import features.rotas.rotaplus.ShiftStatusVmo;

public class RotaShiftItemBinding extends ShiftIssueBinding {

    /**
     * No included layouts, so mapBindings only walks tagged views and the ids listed below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id and stored at these indices of the
        // bindings array; 13 and 14 are the top of the 15-slot array given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.employeeSectionGuide, 13);
        sViewsWithIds.put(R.id.dateGuide, 14);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final CardView cardView;

    public RotaShiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 14 from the view tree before the private constructor sorts
        // them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RotaShiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (common.ui.CircularImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags mapBindings used to find each bound view frees them for other use,
        // such as the shift id later stored on cardView.
        this.avatarView.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.contentFrame = (android.widget.FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.labelView = (android.widget.TextView) bindings[3];
        this.labelView.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first binding pass fills every view, including the fixed
        // texts that are only written on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with the full-rebind bit alone is enough, because the 0x6,
                // 0x5 and 0x4 masks in executeBindings all include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, meaning a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 goes to the click handler and 28 to the shift item, the same ids each
        // setter passes to notifyPropertyChanged; any other id returns false so the caller knows
        // this layout lacks it.
        if (6 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (28 == variableId) {
            setShiftItem((features.rotas.rotaplus.ShiftIssueVmo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Views are not touched here: the bit and requestRebind defer the listener change to the
        // next executeBindings pass.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setShiftItem(@Nullable features.rotas.rotaplus.ShiftIssueVmo ShiftItem) {
        // Setting the shift item marks only its bit, so the next pass re-reads every shift-derived
        // value but skips the click listener and the fixed texts.
        this.mShiftItem = ShiftItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        features.rotas.rotaplus.ShiftIssueVmo shiftItem = mShiftItem;
        int shiftItemParticipantJobTitleVisibility = 0;
        java.lang.String shiftItemDayOfMonth = null;
        boolean shiftItemItemBorderVisible = false;
        DurationAndBreakTextCreator shiftItemDurationWithBreakText = null;
        java.lang.String shiftItemParticipantProfileImageUrl = null;
        boolean shiftItemRotaNameShow = false;
        int shiftItemShiftId = 0;
        RotaNameTextCreator shiftItemRotaName = null;
        java.lang.String shiftItemMonthName = null;
        ShiftStatusVmo shiftItemStatus = null;
        java.lang.String shiftItemParticipantName = null;
        java.lang.String shiftItemParticipantJobTitle = null;
        float shiftItemInPastAlpha = 0.0f;

        // Reads the shift only when it changed or on a full rebind. With a null shift item every
        // local keeps its default, so labels get null text, the card tag becomes 0, the border
        // frame is hidden and alpha stays 1.0.
        if ((dirtyFlags & 0x6L) != 0) {
            int shiftItemItemBorder = 0;
            ParticipantVmo shiftItemParticipant = null;
            boolean shiftItemInPast = false;

                if (shiftItem != null) {
                    shiftItemDayOfMonth = shiftItem.getDayOfMonth();
                    shiftItemStatus = shiftItem.getStatus();
                    shiftItemRotaName = shiftItem.getRotaName();
                    shiftItemDurationWithBreakText = shiftItem.getDurationWithBreakText();
                    shiftItemItemBorder = shiftItem.getItemBorder();
                    shiftItemParticipant = shiftItem.getParticpant();
                    shiftItemInPast = shiftItem.getInPast();
                    shiftItemMonthName = shiftItem.getMonthName();
                    shiftItemShiftId = shiftItem.getShiftId();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(shiftItemInPast) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Any nonzero item border makes the content frame visible; 0 hides it.
                shiftItemItemBorderVisible = shiftItemItemBorder != 0;
                // Past shifts fade the date labels: getInPast true gives alpha 0.3, otherwise 1.0.
                shiftItemInPastAlpha = ((shiftItemInPast) ? (0.3f) : (1.0f));
            if (shiftItemRotaName != null) {
                shiftItemRotaNameShow = shiftItemRotaName.getShow();
            }
            if (shiftItemParticipant != null) {
                shiftItemParticipantName = shiftItemParticipant.getName();
                shiftItemParticipantJobTitle = shiftItemParticipant.getJobTitle();
                shiftItemParticipantProfileImageUrl = shiftItemParticipant.getProfileImageUrl();
            }
                boolean hasJobTitle = shiftItemParticipantJobTitle != null;
            if((dirtyFlags & 0x6L) != 0) {
                if(hasJobTitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // A participant without a job title, or no participant at all, leaves the title
                // null and removes the fourth label from layout with GONE.
                shiftItemParticipantJobTitleVisibility = (hasJobTitle ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindImageUrl(this.avatarView, shiftItemParticipantProfileImageUrl);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.firstLabel, (features.rotas.rotaplus.RotaNameTextCreator) null, shiftItemMonthName);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.secondLabel, (features.rotas.rotaplus.RotaNameTextCreator) null, shiftItemDayOfMonth);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.thirdLabel, (features.rotas.rotaplus.RotaNameTextCreator) null, shiftItemParticipantName);
            this.fourthLabel.setVisibility(shiftItemParticipantJobTitleVisibility);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.fourthLabel, (features.rotas.rotaplus.RotaNameTextCreator) null, shiftItemParticipantJobTitle);
            // The shift id is boxed to Integer and kept as the card's tag, so it travels with the
            // card view for whatever later reads that tag.
            this.cardView.setTag(shiftItemShiftId);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.contentFrame, shiftItemItemBorderVisible);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.fifthLabel, shiftItemRotaNameShow);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.fifthLabel, shiftItemRotaName, (java.lang.String) null);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.seventhLabel, shiftItemDurationWithBreakText, (java.lang.String) null);
            features.rotas.rotaplus.ShiftStatusBindings.bindShiftStatus(this.eighthLabel, shiftItemStatus);
            // setAlpha needs API 11, hence the runtime check before fading the date labels.
            if(getBuildSdkInt() >= 11) {
                this.firstLabel.setAlpha(shiftItemInPastAlpha);
                this.secondLabel.setAlpha(shiftItemInPastAlpha);
            }
        }
        // The listener is reattached when the handler changed or on a full rebind, but not when
        // only the shift item changed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setOnClickListener(clickHandler);
        }
        // Only a full rebind reaches this branch, so the label's visibility and the fixed
        // sixth-label text are set once rather than on every shift change.
        if ((dirtyFlags & 0x4L) != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.labelView, true);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.sixthLabel, (features.rotas.rotaplus.RotaNameTextCreator) null, "Start - End");
        }
    }
    // 0x1: click handler, 0x2: shift item, 0x4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
