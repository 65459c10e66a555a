/*
 * Fills a shift-slot layout from four bound variables: a ShiftSlot, a ShiftStatus, an enabled
 * Boolean and a label String. Each has its own dirty bit (0x1, 0x2, 0x4, 0x8), alongside the
 * invalidateAll bit 0x20. Each setter stores its value, sets its bit and requests a rebind.
 * executeBindings snapshots the flags, derives values only for the groups whose bits are set, and
 * records branch outcomes in further bits. It then pushes the results to the views through binding
 * adapters. The slot supplies date parts, texts and a past-date fade. The status, or the slot's
 * own status as a fallback, drives the notes view; the label drives one text and three
 * visibilities; enabled drives the list.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RotaShiftSlotBinding extends ShiftSlotDetailBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // dateGuide is the only id entry and fills slot 12 of the thirteen-entry array. Slot 0 is
        // the root, and slots 1 to 11 hold views that have no id entry here.
        sViewsWithIds.put(cyrevel.com.cyrevel.R.id.dateGuide, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty bits, see the flag mapping at the end of the class
    private long dirtyFlags = 0xffffffffffffffffL;

    public RotaShiftSlotBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RotaShiftSlotBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order differs from slot order (1, 12, 4, 3, 2, 7, 11, 9, 10, 8, 5,
        // 6), so each cast must stay matched to its slot.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags of the twelve views this binding writes to, root included; the guideline
        // is not touched.
        this.slotList.setTag(null);
        this.startTime.setTag(null);
        this.endTime.setTag(null);
        this.breakTime.setTag(null);
        this.duration.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shiftType.setTag(null);
        this.location.setTag(null);
        this.role.setTag(null);
        this.hours.setTag(null);
        this.cost.setTag(null);
        this.notes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidateAll bit, and every group mask in executeBindings includes
                // it. One pass after construction therefore binds every view, even with all
                // variables still null.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its setter. Ids not listed return false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (56 == variableId) {
            setShiftSlot((features.rotas.rotaplus.ShiftSlot) variable);
        }
        else if (50 == variableId) {
            setStatus((features.shifts.domain.ShiftStatus) variable);
        }
        else if (13 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setConflictSummary((features.rotas.rotaplus.RotaConflictSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShiftSlot(@Nullable features.rotas.rotaplus.ShiftSlot ShiftSlot) {
        this.shiftSlot = ShiftSlot;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable features.shifts.domain.ShiftStatus Status) {
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setConflictSummary(@Nullable features.rotas.rotaplus.RotaConflictSummary ConflictSummary) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called mid-pass then sets new
        // bits and schedules its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // shiftSlot
        features.rotas.rotaplus.ShiftSlot shiftSlot = this.shiftSlot;
        // status
        features.shifts.domain.ShiftStatus status = this.status;
        // enabled
        java.lang.Boolean enabled = this.enabled;
        // label
        java.lang.String label = this.label;
        // status.toVmo()
        features.rotas.rotaplus.ShiftStatusVmo statusVmo = null;
        // shiftSlot.onPastDate ? 0.3f : 1f
        float shiftSlotOnPastDateFloat03F1F = 0f;
        // status.toVmo() != null
        boolean statusNotNull = false;
        // safeUnbox(enabled)
        boolean enabledBoolean = false;
        // shiftSlot != null ? shiftSlot.durationAndBreakText : null
        features.rotas.rotaplus.DurationAndBreakTextCreator shiftSlotDurationAndBreakText = null;
        // shiftSlot.myShiftStatus
        features.rotas.rotaplus.ShiftStatusVmo shiftSlotMyShiftStatus = null;
        // shiftSlot != null ? shiftSlot.timeText : null
        features.rotas.rotaplus.ShiftTimesTextCreator shiftSlotTimeText = null;
        // label == null
        boolean labelNull = false;
        // shiftSlot.rotaName
        features.rotas.rotaplus.RotaNameTextCreator shiftSlotRotaName = null;
        // day != null ? day.getDisplayName(TextStyle.SHORT, Locale.getDefault()) : null
        java.lang.String dayDayGetDisplayNameTextStyleSHORTLocaleGetDefault = null;
        // month != null ? month.getDisplayName(TextStyle.SHORT, Locale.getDefault()) : null
        java.lang.String monthMonthGetDisplayNameTextStyleSHORTLocaleGetDefault = null;
        // day
        java.time.DayOfWeek day = null;
        // fields
        features.rotas.rotaplus.ShiftSlotFields fields = null;
        // shiftSlot.onPastDate
        boolean shiftSlotOnPastDate = false;
        // month
        java.time.Month month = null;
        // start
        java.time.OffsetDateTime start = null;
        // !label.isEmpty()
        boolean labelIsEmpty1 = false;
        // dayOfMonth
        int dayOfMonth = 0;
        // Integer.toString(dayOfMonth)
        java.lang.String integerToStringDayOfMonth = null;

        // Slot group, mask 0x21. With a null slot every read is skipped, so the text creators stay
        // null, the alpha is 1f, and dayOfMonth stays 0, which is shown as the string "0".
        if ((dirtyFlags & 0x21L) != 0) {



                // All slot-derived values are read under this single null check; later steps test
                // their own inputs for null instead of the slot.
                if (shiftSlot != null) {
                    // read shiftSlot.durationAndBreakText
                    shiftSlotDurationAndBreakText = shiftSlot.getDurationAndBreakText();
                    // read shiftSlot.rotaName
                    shiftSlotRotaName = shiftSlot.getRotaName();
                    // read shiftSlot.timeText
                    shiftSlotTimeText = shiftSlot.getTimeText();
                    // read shiftSlot.fields
                    fields = shiftSlot.getFields();
                    // read shiftSlot.onPastDate
                    shiftSlotOnPastDate = shiftSlot.isOnPastDate();
                }
            if((dirtyFlags & 0x21L) != 0) {
                if(shiftSlotOnPastDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read shiftSlot.onPastDate ? 0.3f : 1f
                shiftSlotOnPastDateFloat03F1F = ((shiftSlotOnPastDate) ? (0.3f) : (1f));

                if (fields != null) {
                    // read shiftSlot.fields.start
                    start = fields.getStart();
                }


                // Date parts come from the start OffsetDateTime in its own offset. A null fields
                // or start leaves month and day null. Example: month MARCH becomes "Mar" and day
                // TUESDAY becomes "Tue" under an English default locale.
                if (start != null) {
                    // read start.getMonth()
                    month = start.getMonth();
                    // read start.getDayOfMonth()
                    dayOfMonth = start.getDayOfMonth();
                    // read start.getDayOfWeek()
                    day = start.getDayOfWeek();
                }


                // read month != null ? month.getDisplayName(TextStyle.SHORT, Locale.getDefault()) : null
                monthMonthGetDisplayNameTextStyleSHORTLocaleGetDefault = ((month != null) ? (month.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())) : (null));
                // read Integer.toString(dayOfMonth)
                integerToStringDayOfMonth = java.lang.Integer.toString(dayOfMonth);
                // read day != null ? day.getDisplayName(TextStyle.SHORT, Locale.getDefault()) : null
                dayDayGetDisplayNameTextStyleSHORTLocaleGetDefault = ((day != null) ? (day.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault())) : (null));
        }
        // Status group, mask 0x23. It includes the slot bit because the fallback status comes from
        // the slot. Bit 0x80 marks that toVmo() gave a value; bit 0x40 marks that it gave null or
        // that status was null.
        if ((dirtyFlags & 0x23L) != 0) {



                // toVmo() is called only for a non-null status. A null status and a null result
                // both lead to the fallback further down.
                if (status != null) {
                    // read status.toVmo()
                    statusVmo = status.toVmo();
                }


                // read status.toVmo() != null
                statusNotNull = (statusVmo) != (null);
            if((dirtyFlags & 0x23L) != 0) {
                if(statusNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // safeUnbox turns a null enabled into false, so slotList receives false until a value is
        // set.
        if ((dirtyFlags & 0x24L) != 0) {

                // read safeUnbox(enabled)
                enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // Label group, mask 0x28. Bit 0x100 records a null label and bit 0x200 a non-null one.
        if ((dirtyFlags & 0x28L) != 0) {



                // read label == null
                labelNull = (label) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(labelNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The slot's myShiftStatus is fetched only when this pass found no status value, because
        // the 0x40 bit is set only by the branch above.
        if ((dirtyFlags & 0x40L) != 0) {

                if (shiftSlot != null) {
                    // read shiftSlot.myShiftStatus
                    shiftSlotMyShiftStatus = shiftSlot.getMyShiftStatus();
                }
        }
        // labelIsEmpty1 ends up true only for a non-empty label. For "Night", isEmpty() is false
        // and the negation gives true; for "", it gives false.
        if ((dirtyFlags & 0x200L) != 0) {

                // read !label.isEmpty()
                labelIsEmpty1 = !((label != null) ? label.isEmpty() : false);
        }

        // without a status of its own, the slot's own shift status is shown
        if ((dirtyFlags & 0x23L) != 0) {

                // Example: with a null status and a slot, statusVmo takes the slot's
                // myShiftStatus. With no slot either, null is passed to bindShiftStatus.
                if (!statusNotNull) {
                    statusVmo = shiftSlotMyShiftStatus;
                }
        }
        // Forces false when the label group is not dirty or the label is null, because the 0x200
        // branch that computes the value did not run in those cases.
        if ((dirtyFlags & 0x28L) == 0 || labelNull) {
                labelIsEmpty1 = false;
        }
        if ((dirtyFlags & 0x24L) != 0) {

            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.slotList, enabledBoolean);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // View.setAlpha needs API 11, hence the build check. Example: a slot on a past date
            // gives 0.3f to the three views; any other slot gives 1f.
            if(getBuildSdkInt() >= 11) {

                    this.startTime.setAlpha(shiftSlotOnPastDateFloat03F1F);
                    this.endTime.setAlpha(shiftSlotOnPastDateFloat03F1F);
                    this.breakTime.setAlpha(shiftSlotOnPastDateFloat03F1F);
            }
            // startTime, endTime and breakTime receive the month name, day of month and weekday
            // name. duration, hours and cost receive the slot's duration-and-break, rota-name and
            // time text creators.
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.startTime, null, monthMonthGetDisplayNameTextStyleSHORTLocaleGetDefault);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.endTime, null, integerToStringDayOfMonth);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.breakTime, null, dayDayGetDisplayNameTextStyleSHORTLocaleGetDefault);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.duration, shiftSlotDurationAndBreakText, null);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.hours, shiftSlotRotaName, null);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.cost, shiftSlotTimeText, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // shiftType shows the label text, and shiftType, location and role all receive the
            // same visibility value. A null or empty label passes false to all three.
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.shiftType, labelIsEmpty1);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindTextBy(this.shiftType, null, label);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.location, labelIsEmpty1);
            features.rotas.rotaplus.shareable.BindingAdaptersKt.bindVisibleWhen(this.role, labelIsEmpty1);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Runs when either the status or the slot changes, since either one can supply
            // statusVmo.
            features.rotas.rotaplus.ShiftStatusBindings.bindShiftStatus(this.notes, statusVmo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shiftSlot
        flag 1 (0x2L): status
        flag 2 (0x4L): enabled
        flag 3 (0x8L): label
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): status.toVmo() == null
        flag 7 (0x80L): status.toVmo() != null
        flag 8 (0x100L): label == null
        flag 9 (0x200L): label != null
        flag 10 (0x400L): !shiftSlot.onPastDate
        flag 11 (0x800L): shiftSlot.onPastDate
    flag mapping end*/
}
