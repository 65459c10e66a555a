/*
 * Concrete binding that fills DetailTextBinding with a LinearLayout container and two TextViews,
 * showing the title in the first and the subtitle in the second. setTitle and setSubtitle store
 * the string, set a dirty bit and request a rebind. executeBindings then copies only the changed
 * strings into their views through bindTextBy. setVariable lets generic code set either value by
 * its binding id. The constructor calls invalidateAll so that both texts are written on the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TwoLineTextBinding extends DetailTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 0x1 title changed, 0x2 subtitle changed and 0x4 full rebind from invalidateAll;
     * they are read and written only under the instance lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;

    static {
        sIncludes = null;
        // sViewsWithIds is null because no slot is located by view id; mapBindings fills all three
        // slots from the layout itself.
        sViewsWithIds = null;
    }

    public TwoLineTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 29 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // field declarations
        String title = this.title;
        String subtitle = this.subtitle;

        // The subtitle mask 0x6 is its own bit 0x2 plus the full-rebind bit 0x4, and the title
        // uses 0x5. For example, after only setSubtitle the flags are 0x2, so this value is 2
        // while the title mask gives 0, and firstText is left untouched.
        long dirtyFlagsOrSubtitleOrTitle = dirtyFlags & 0x6L;
        long dirtyFlagsAndSubtitleOrTitle = dirtyFlags & 0x5L;

        if (dirtyFlagsAndSubtitleOrTitle != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.firstText, null, title);
        }
        if (dirtyFlagsOrSubtitleOrTitle != 0) {
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.secondText, null, subtitle);
        }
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Returns false for any id other than 29 or 65 so the caller knows the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setTitle((String) variable);
        }
        else if (65 == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private TwoLineTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, passed to the superclass as container; slots 1 and 2
        // are the two text views kept here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so that the first pass writes both texts, even while they are still null.
        invalidateAll();
    }
}
