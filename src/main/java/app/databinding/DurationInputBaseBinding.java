/*
 * Abstract data-binding base for a duration entry keypad. Its constructor takes ten digit text
 * views, a backspace key, keyboard and done buttons, a label, a DurationInputView and a radio
 * group with duration and time buttons. It forwards only component, root and field count to
 * ViewDataBinding and stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import features.calendar.prototype.duration.DurationInputView;

public abstract class DurationInputBaseBinding extends ViewDataBinding {

  protected DurationInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eight, TextView five, TextView four, TextView nine, TextView one, TextView seven,
      TextView six, TextView three, TextView two, TextView zero, ImageButton backspace,
      Button timeEntryKeyboardButton1, Button timeEntryKeyboardButton2,
      TextView timeEntryLabelTextView, Button timeEntryDoneButton,
      DurationInputView timeEntryTextView, RadioButton durationRadioButton,
      RadioButton timeRadioButton, RadioGroup timeTypeRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
