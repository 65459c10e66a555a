/*
 * Binds a seven-view card layout to two text values and three click actions, and fills the view
 * fields that ActionSheetBinding declares. Each setter stores its value, sets a bit in
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later swaps the flags to
 * zero and pushes only the changed texts into views through bindTextBy. Clicks on three views
 * reach _internalCallbackOnClick through generated listeners that carry a source id. The action
 * fields are read at click time, so replacing an action needs no view update. The constructor must
 * end with invalidateAll so the first pass attaches the listeners and binds both texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public class ClickableItemBinding extends ActionSheetBinding implements cyrevel.com.cyrevel.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits are 0x1 title, 0x2 primary action, 0x4 tertiary action, 0x8 secondary
     * action, 0x10 subtitle, and 0x20, which invalidateAll sets to force a full pass; every read
     * and write of them holds the instance lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the beaker view in slot 6 of the array that mapBindings builds; mapBindings fills
        // the other slots from the layout itself.
        sViewsWithIds.put(R.id.beaker, 6);
    }

    public ClickableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of view slots, indices 0 to 6, that the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 runs primaryAction, 2
        // secondaryAction and 3 tertiaryAction, while any other id does nothing.
        switch(sourceId) {
            case 3: {
                // Reading the field into a local gives one value for both the null check and the
                // call, and a null action turns the click into a no-op.
                kotlin.jvm.functions.Function0<kotlin.Unit> tertiaryAction = this.tertiaryAction;
                if (tertiaryAction != null) {
                    tertiaryAction.invoke();
                }
                break;
            }
            case 1: {
                kotlin.jvm.functions.Function0<kotlin.Unit> primaryAction = this.primaryAction;
                if (primaryAction != null) {
                    primaryAction.invoke();
                }
                break;
            }
            case 2: {
                kotlin.jvm.functions.Function0<kotlin.Unit> secondaryAction = this.secondaryAction;
                if (secondaryAction != null) {
                    secondaryAction.invoke();
                }
                break;
            }
        }
    }

    public void setPrimaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> primaryAction) {
        this.primaryAction = primaryAction;
        synchronized(this) {
            // executeBindings never tests bit 0x2, because the click callback reads primaryAction
            // itself when it fires.
            mDirtyFlags |= 0x2L;
        }
        // 18 is the same id that setVariable routes to this setter, so both paths notify the same
        // property.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setSecondaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> secondaryAction) {
        this.secondaryAction = secondaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // field declarations
        String title2 = this.primaryText;
        String subtitle2 = this.secondaryText;

        // The title is rebound when bit 0x1 (setTitle) or 0x20 (invalidateAll) is set, and the
        // subtitle when 0x10 or 0x20 is set. For example, flags 0x11 give 0x01 here and 0x10 on
        // the next line, so both texts update.
        long dirtyFlagsOrSubtitleOrTitle = dirtyFlags & 0x21L;
        long dirtyFlagsAndSubtitleOrTitle = dirtyFlags & 0x30L;
        // Listeners are attached only on a full pass because the three callbacks are final and
        // never change after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.title.setOnClickListener(mCallback1);
            this.detail.setOnClickListener(mCallback2);
            this.footer.setOnClickListener(mCallback3);
        }
        if (dirtyFlagsOrSubtitleOrTitle != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.subtitle, null, title2);
        }
        if (dirtyFlagsAndSubtitleOrTitle != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.caption, null, subtitle2);
        }
    }

    public void setTertiaryAction(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> tertiaryAction) {
        this.tertiaryAction = tertiaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.secondaryText = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.primaryText = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setTitle((String) variable);
        }
        else if (18 == variableId) {
            setPrimaryAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (58 == variableId) {
            setTertiaryAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (22 == variableId) {
            setSecondaryAction((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (59 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the ActionSheetBinding constructor expects, not in index
        // order; slot 0 is the CardView root, which is kept below.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate each view so they no longer mark the
        // views as binding targets.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.footer.setTag(null);
        this.caption.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new cyrevel.com.cyrevel.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cyrevel.com.cyrevel.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cyrevel.com.cyrevel.generated.callback.OnClickListener(this, 1);
        // Sets 0x20 so the first executeBindings attaches the listeners and binds both texts even
        // before any setter runs.
        invalidateAll();
    }
}
