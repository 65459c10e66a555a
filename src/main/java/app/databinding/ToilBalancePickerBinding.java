/*
 * Binds a view tree inflated elsewhere, whose root must be a ConstraintLayout, and exposes two
 * NumberPicker widgets, hourPicker and minutePicker, plus four text views. bind checks ten child
 * IDs in a fixed order and throws a NullPointerException that names the first missing one. The
 * private constructor is therefore only called with every view present. No inflate method is
 * offered, so callers inflate the layout themselves and pass its root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.shawnlin.numberpicker.NumberPicker;

public final class ToilBalancePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endDateTime;

  /**
   * NumberPicker comes from the com.shawnlin.numberpicker library, not
   * android.widget.NumberPicker, so its API is that library's.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final TextView howMuchBalanceLabel;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView toilBalance;

  /**
   * Private, so bind is the only way to create an instance; it receives all ten views that bind
   * found and keeps six of them as fields.
   */
  private ToilBalancePickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endDateTime,
      @NonNull NumberPicker hourPicker, @NonNull TextView howMuchBalanceLabel,
      @NonNull NumberPicker minutePicker, @NonNull TextView startDateTime,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView toilBalance,
      @NonNull View toolbarPlaceHolder, @NonNull View view3) {
    this.rootView = rootView;
    this.endDateTime = endDateTime;
    this.hourPicker = hourPicker;
    this.howMuchBalanceLabel = howMuchBalanceLabel;
    this.minutePicker = minutePicker;
    this.startDateTime = startDateTime;
    this.toilBalance = toilBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToilBalancePickerBinding bind(@NonNull View rootView) {
    // Tracks the ID being tested so the failure path can name it.
    int id;
    missingId: {
      id = R.id.endDateTime;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      // findChildViewById searches the root's descendants, so the picker may sit inside nested
      // groups.
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.howMuchBalanceLabel;
      TextView howMuchBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (howMuchBalanceLabel == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toilBalance;
      TextView toilBalance = ViewBindings.findChildViewById(rootView, id);
      if (toilBalance == null) {
        break missingId;
      }

      // Plain View lookups like this one only check that the view is present; the layout must
      // still define toolbarPlaceHolder and view3, or bind throws.
      id = R.id.toolbarPlaceHolder;
      View toolbarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ToilBalancePickerBinding((ConstraintLayout) rootView, endDateTime, hourPicker,
          howMuchBalanceLabel, minutePicker, startDateTime, textView12, textView13, toilBalance,
          toolbarPlaceHolder, view3);
    }
    // For example, with textView13 missing, the lookups stop there and id is R.id.textView13;
    // toilBalance and the later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
