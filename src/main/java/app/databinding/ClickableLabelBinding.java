/*
 * Binds a layout whose root LinearLayout holds one TextView label, and runs a Kotlin click action
 * when that label is tapped. The constructor maps the two views, creates one generated click
 * listener and calls invalidateAll, so the first executeBindings attaches that listener to the
 * label. setClickAction or setVariable(22, ...) only store the action. The listener reads the
 * current action at click time, so a new action takes effect without reattaching anything.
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

import cyrevel.com.cyrevel.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public class ClickableLabelBinding extends CallbackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = null;
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces this with 0x2; bit 0x1 marks
     * a new click action and bit 0x2 marks a full rebind.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout container;

    @NonNull
    private final TextView label;
    @Nullable
    private final View.OnClickListener clickListener;

    public ClickableLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root container and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ClickableLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because
        // only one view here is clickable.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the invoke use the same value even if
        // setClickAction runs meanwhile; a null action makes a tap do nothing.
        Function0<Unit> clickAction = this.clickAction;
        // clickAction != null
        boolean clickActionJavaLangObjectNull = false;



        clickActionJavaLangObjectNull = (clickAction) != (null);
        if (clickActionJavaLangObjectNull) {


            clickAction.invoke();
        }
    }

    public void setClickAction(@Nullable Function0<Unit> ClickAction) {
        this.clickAction = ClickAction;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation (0x2) attaches the listener; a bare 0x1 from setClickAction
        // skips this because the listener already reads the field.
        if ((dirtyFlags & 0x2L) != 0) {

            this.label.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            // The unchecked cast throws ClassCastException for a value that is not a Function0,
            // while null is accepted and clears the action.
            setClickAction((Function0<Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
