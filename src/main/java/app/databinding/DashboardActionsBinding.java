/*
 * Binds a dashboard card row to three variables: a DashboardListener handler, an EmployeeStatusVmo
 * profile model and a ShareableCard item. Each setter stores its value, sets one dirty bit and
 * requests a rebind; executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. Card bits drive row visibility, avatar image and title;
 * profile bits drive the value and label text views; the 0x8 bit, set only by invalidateAll, also
 * attaches the four click listeners. Clicks return through _internalCallbackOnClick with the
 * listener's number and are routed to the handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.generated.callback.OnClickListener;

import features.dashboard2.Dashboard2021Activity;
import features.dashboard2.ShareableCard;
import features.profile.ui.EmployeeStatusVmo;
import features.profile.ui.TextOrResource;
import features.rotas.rotaplus.shareable.BindingAdaptersKt;
import features.rotas.rotaplus.shareable.TextCreator;

public class DashboardActionsBinding extends DashboardBinding2 implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    // views
    @NonNull
    private final android.widget.TextView actionText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener3;
    @Nullable
    private final android.view.View.OnClickListener clickListener4;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    public DashboardActionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card view at 0, title 1, avatar 2, value 3, label 4, action text 5 and
        // the row layout at 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseIntArray));
    }
    private DashboardActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (common.ui.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.titleText.setTag(null);
        this.actionText = (android.widget.TextView) bindings[5];
        this.actionText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new OnClickListener(this, 3);
        clickListener4 = new OnClickListener(this, 4);
        clickListener2 = new OnClickListener(this, 2);
        clickListener1 = new OnClickListener(this, 1);
        // Called last so the first executeBindings sees bit 0x8 and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit no setter uses; both masks 0xa and 0xc include it, so a full
                // invalidation refreshes the profile views, the card views and the listeners in
                // one pass.
                mDirtyFlags = 0x8L;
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
        // The ids 1, 20 and 40 are the same ones each setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (1 == variableId) {
            setDashboardHandler((Dashboard2021Activity.DashboardListener) variable);
        }
        else if (20 == variableId) {
            setProfileViewModel((EmployeeStatusVmo) variable);
        }
        else if (40 == variableId) {
            setDashboardViewModel((ShareableCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDashboardHandler(@Nullable Dashboard2021Activity.DashboardListener Action) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.mDashboardHandler = Action;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setProfileViewModel(@Nullable EmployeeStatusVmo Vmo) {
        this.mProfileViewModel = Vmo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setDashboardViewModel(@Nullable ShareableCard Vmo) {
        this.mDashboardViewModel = Vmo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 2, 3 and 4 (value, caption and action text) all show the status switcher; case 1 (avatar)
        // calls openProfile. A null handler makes a click do nothing.
        switch(sourceId) {
            // Each case re-reads mDashboardHandler at click time, so a handler set later takes
            // effect without waiting for a rebind.
            case 3: {
                // dashboardHandler != null
                boolean DashboardHandlerJavaLangObjectNull = false;
                // dashboardHandler
                Dashboard2021Activity.DashboardListener dashboardHandler = this.mDashboardHandler;
                // dashboardHandler != null
                DashboardHandlerJavaLangObjectNull = (dashboardHandler) != (null);
                if (DashboardHandlerJavaLangObjectNull) {


                    dashboardHandler.showStatusSwitcher();
                }
                break;
            }
            case 4: {
                // dashboardHandler != null
                boolean DashboardHandlerJavaLangObjectNull = false;
                // dashboardHandler
                Dashboard2021Activity.DashboardListener dashboardHandler = this.mDashboardHandler;
                // dashboardHandler != null
                DashboardHandlerJavaLangObjectNull = (dashboardHandler) != (null);
                if (DashboardHandlerJavaLangObjectNull) {


                    dashboardHandler.showStatusSwitcher();
                }
                break;
            }
            case 2: {
                // dashboardHandler != null
                boolean DashboardHandlerJavaLangObjectNull = false;
                // dashboardHandler
                Dashboard2021Activity.DashboardListener dashboardHandler = this.mDashboardHandler;
                // dashboardHandler != null
                DashboardHandlerJavaLangObjectNull = (dashboardHandler) != (null);
                if (DashboardHandlerJavaLangObjectNull) {


                    dashboardHandler.showStatusSwitcher();
                }
                break;
            }
            // Case 1 is last in the switch, so the missing break cannot fall into another case.
            case 1: {
                // dashboardHandler != null
                boolean DashboardHandlerJavaLangObjectNull = false;
                // dashboardHandler
                Dashboard2021Activity.DashboardListener dashboardHandler = this.mDashboardHandler;
                // dashboardHandler != null
                DashboardHandlerJavaLangObjectNull = (dashboardHandler) != (null);
                if (DashboardHandlerJavaLangObjectNull) {


                    dashboardHandler.openProfile();
                }
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a setter called while binding sets its
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmployeeStatusVmo profileValue = mProfileViewModel;
        ShareableCard dashboardItem = mDashboardViewModel;
        boolean profileValueNotNull = false;
        boolean profileValueNull = false;
        TextOrResource profileValueCaption = null;
        TextCreator dashboardItemCaption = null;
        boolean dashboardItemIsEnabled = false;
        java.lang.String dashboardItemAvatar = null;
        java.lang.String profileValueText = null;

        // 0xa is the profile bit 0x2 plus the full-invalidation bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            profileValueNull = (profileValue) == (null);
            profileValueNotNull = (profileValue) != (null);

            if ((dirtyFlags & 0xaL) != 0) {
                // Records which branch applies to the text: 0x20 for a null profile, 0x10
                // otherwise; only 0x10 is read below.
                if (profileValueNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (profileValue != null) {
                profileValueCaption = profileValue.getDisplayedText();
            }
        }
        // 0xc is the card bit 0x4 plus 0x8; with a null card the caption and avatar stay null and
        // enabled stays false, so the whole row is hidden.
        if ((dirtyFlags & 0xcL) != 0) {
                if (dashboardItem != null) {
                    dashboardItemCaption = dashboardItem.getShareable();
                    dashboardItemIsEnabled = dashboardItem.getEnabled();
                    dashboardItemAvatar = dashboardItem.getTitle();
                }
        }
        // 0x10 is set only above, when the profile is non-null, so the text is the string resource
        // whose id getIcon returns; for a null profile the text becomes the empty string instead.
        if ((dirtyFlags & 0x10L) != 0) {
            profileValueText = getRoot().getContext().getString(
                    (profileValue != null) ? profileValue.getIcon() : 0);
        }
        // When neither profile bit is set the text is reset to null, but it is then unused because
        // the block that writes it to the view uses the same mask.
        if ((dirtyFlags & 0xaL) != 0) {
            if (profileValueNull) {
                profileValueText = "";
            }
        }
        else {
            profileValueText = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // The row's visibility follows the card's enabled flag; getTitle feeds the avatar
            // image and getShareable the title text.
            BindingAdaptersKt.bindVisibleWhen(this.root, dashboardItemIsEnabled);
            BindingAdaptersKt.bindImageUrl(this.avatar, dashboardItemAvatar);
            BindingAdaptersKt.bindTextBy(this.titleText, dashboardItemCaption, null);
        }
        // Listeners never change, so they are attached only on a full invalidation rather than on
        // every variable change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.avatar.setOnClickListener(clickListener1);
            this.actionText.setOnClickListener(clickListener4);
            this.valueText.setOnClickListener(clickListener2);
            this.labelText.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Value and label are shown only for a non-null profile; the value gets the resolved
            // string and the label gets the profile's TextOrResource caption.
            BindingAdaptersKt.bindVisibleWhen(this.valueText, profileValueNotNull);
            BindingAdaptersKt.bindTextBy(this.valueText, null, profileValueText);
            BindingAdaptersKt.bindVisibleWhen(this.labelText, profileValueNotNull);
            BindingAdaptersKt.bindTextBy(this.labelText, profileValueCaption, null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboardHandler
        flag 1 (0x2L): profileViewModel
        flag 2 (0x4L): dashboardViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): profileViewModel == null ? "" : getString(profileViewModel.getIcon())
        flag 5 (0x20L): profileViewModel == null ? "" : getString(profileViewModel.getIcon())
    flag mapping end*/
}
