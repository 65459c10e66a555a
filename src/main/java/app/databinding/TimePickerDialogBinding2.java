/*
 * Data-binding implementation of a time-picker dialog layout with no bindable variables. The
 * constructor maps the views into a nine-slot array, binds the CardView root from slot 0, and
 * passes the eight views found by ID to TimePickerDialogBinding. Because nothing is bound to data,
 * a rebind in executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import com.shawnlin.numberpicker.NumberPicker;

public class TimePickerDialogBinding2 extends TimePickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are located by these IDs; slot 0, the root, is absent from the table and
        // comes from its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startHours, 1);
        sViewsWithIds.put(R.id.textView24, 2);
        sViewsWithIds.put(R.id.startMinutes, 3);
        sViewsWithIds.put(R.id.endHours, 4);
        sViewsWithIds.put(R.id.textView25, 5);
        sViewsWithIds.put(R.id.endMinutes, 6);
        sViewsWithIds.put(R.id.okButton, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
    }
    @NonNull
    private final CardView mboundView0;

    public TimePickerDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TimePickerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 8 (cancelButton)
        // goes first and slot 7 (okButton) goes fourth.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (NumberPicker) bindings[4]
            , (NumberPicker) bindings[6]
            , (Button) bindings[7]
            , (NumberPicker) bindings[1]
            , (NumberPicker) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag mapBindings used to locate the root, now that a field holds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there are no variables to track;
                // hasPendingBindings reports true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variable IDs are checked or stored; the value passed in is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or bound views, resetting the flags is the entire rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
