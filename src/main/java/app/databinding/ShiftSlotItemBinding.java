/*
 * Abstract data-binding base for one shift-slot list item. It exposes nine view references and
 * three bindable variables: the slot model, an action callback and a selected flag. The setters
 * are abstract, and each getter returns its protected field, which stays null until set. The
 * static inflate methods create the item view from the item_shift_slot layout and return its
 * binding, cast to this type, with the views already reachable through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

import kotlin.jvm.functions.Function0;

import features.rotas.rotaplus.ShiftSlot;

import kotlin.Unit;

public abstract class ShiftSlotItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView breakText;
    @NonNull
    public final RecyclerView shiftRecycler;
    @NonNull
    public final LinearLayout separatorLine;
    @NonNull
    public final TextView roleText;
    @NonNull
    public final TextView locationText;

    @Bindable
    protected ShiftSlot shiftSlot;
    /**
     * A Kotlin no-argument function returning Unit; Java callers run it through invoke().
     */
    @Bindable
    protected Function0<Unit> onAction;
    /**
     * Boxed, so getSelected can return null before setSelected is called, which is distinct from
     * false.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Parameters follow the layout's view order; each view is passed separately, and itemRoot is a
     * separate parameter from content.
     */
    protected ShiftSlotItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout content, TextView startTimeText, TextView endTimeText,
                                   ConstraintLayout itemRoot, TextView durationText, Guideline startGuideline,
                                   TextView breakText, RecyclerView shiftRecycler, Guideline endGuideline,
                                   LinearLayout separatorLine, TextView roleText, TextView locationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.itemRoot = itemRoot;
        this.durationText = durationText;
        this.breakText = breakText;
        this.shiftRecycler = shiftRecycler;
        this.separatorLine = separatorLine;
        this.roleText = roleText;
        this.locationText = locationText;
    }

    /**
     * Uses the default DataBindingComponent, which may be null if none was configured.
     */
    @NonNull
    public static ShiftSlotItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShiftSlotItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent,
                                               @Nullable Object component) {
        // With attachToParent true and a non-null parent, the new view is added to parent; with
        // false, parent only supplies layout parameters.
        return ((ShiftSlotItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_shift_slot,
                parent, attachToParent, component));
    }

    /**
     * Concrete subclasses implement this to store the slot and schedule the views to rebind.
     */
    public abstract void setShiftSlot(@Nullable ShiftSlot shiftSlot);

    @Nullable
    public ShiftSlot getShiftSlot() {
      return shiftSlot;
    }

    public abstract void setOnAction(@Nullable Function0<Unit> onAction);

    @Nullable
    public Function0<Unit> getOnAction() {
      return onAction;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
      return selected;
    }
}
