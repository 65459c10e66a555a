/*
 * Declares the typed view fields of the view_duration_input layout for a duration entry: two
 * ViewSwitchers plus hour, minute, day, week, month and year inputs of type CursorlessEditText.
 * The class is abstract and holds no bindable variables of its own. Instances come from the
 * inflate overloads, which call ViewDataBinding.inflateInternal with the layout ID and cast the
 * returned binding to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class DurationInputBinding2 extends ViewDataBinding {

    /**
     * Together with unitSwitcher, one of the two ViewSwitchers that each show one child at a time
     * from the layout.
     */
    @NonNull
    public final android.widget.ViewSwitcher durationSwitcher;
    @NonNull
    public final features.calendar.prototype.duration.CursorlessEditText hoursInput;
    @NonNull
    public final features.calendar.prototype.duration.CursorlessEditText minutesInput;
    @NonNull
    public final android.widget.ViewSwitcher unitSwitcher;
    @NonNull
    public final features.calendar.prototype.duration.CursorlessEditText daysInput;
    @NonNull
    public final features.calendar.prototype.duration.CursorlessEditText monthsInput;
    @NonNull
    public final features.calendar.prototype.duration.CursorlessEditText weeksInput;
    @NonNull
    public final features.calendar.prototype.duration.CursorlessEditText yearsInput;

    /**
     * Receives every view named in the layout, but only the two switchers and six inputs become
     * fields; labels, suffixes and the two ConstraintLayouts must be found from the root if
     * needed.
     */
    protected DurationInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ViewSwitcher durationSwitcher, features.calendar.prototype.duration.CursorlessEditText hoursInput, features.calendar.prototype.duration.CursorlessEditText minutesInput, androidx.constraintlayout.widget.ConstraintLayout durationHoursLayout, androidx.constraintlayout.widget.ConstraintLayout minutesInputLayout, android.widget.ViewSwitcher unitSwitcher, features.calendar.prototype.duration.CursorlessEditText daysInput, features.calendar.prototype.duration.CursorlessEditText weeksInput, features.calendar.prototype.duration.CursorlessEditText monthsInput, features.calendar.prototype.duration.CursorlessEditText yearsInput, android.widget.TextView daysSuffix, android.widget.TextView weeksSuffix, android.widget.TextView monthsSuffix, android.widget.TextView yearsSuffix, android.widget.TextView hoursSuffix, android.widget.TextView minutesSuffix, android.widget.TextView hoursLabel, android.widget.TextView minutesLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationSwitcher = durationSwitcher;
        this.hoursInput = hoursInput;
        this.minutesInput = minutesInput;
        this.unitSwitcher = unitSwitcher;
        this.daysInput = daysInput;
        // Parameters arrive as weeks then months while fields are declared months then weeks;
        // assignment is by name, so the order difference has no effect.
        this.monthsInput = monthsInput;
        this.weeksInput = weeksInput;
        this.yearsInput = yearsInput;
    }

    @NonNull
    public static DurationInputBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent, so a globally set DataBindingComponent
        // supplies any binding adapters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DurationInputBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_duration_input into root, attaching only when attachToRoot is true, and
        // returns the binding built for that layout.
        return androidx.databinding.ViewDataBinding.<DurationInputBinding2>inflateInternal(inflater, R.layout.view_duration_input, root, attachToRoot, component);
    }
}
