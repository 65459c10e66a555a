/*
 * View binding for a constraint layout with a number picker and three text views. bind requires
 * seven child views, checked one by one in a fixed order, and throws a NullPointerException naming
 * the first missing id. The constructor receives all seven but keeps only the root, the picker and
 * the three text views as fields, and no inflate method is provided.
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

public final class DaysPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberPicker daysPicker;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView startDateTime;

  /**
   * Receives all seven looked-up views but stores only the root and four of them as fields.
   */
  private DaysPickerBinding(@NonNull ConstraintLayout rootView, @NonNull NumberPicker daysPicker,
      @NonNull TextView endDateTime, @NonNull TextView label, @NonNull TextView startDateTime,
      @NonNull TextView textView7, @NonNull View toolbarPlaceHolder, @NonNull View view3) {
    this.rootView = rootView;
    this.daysPicker = daysPicker;
    this.endDateTime = endDateTime;
    this.label = label;
    this.startDateTime = startDateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.daysPicker;
      NumberPicker daysPicker = ViewBindings.findChildViewById(rootView, id);
      if (daysPicker == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      // These three views must exist for bind to succeed even though no field exposes them.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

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

      // The root is cast to ConstraintLayout; any other root type fails with a ClassCastException.
      return new DaysPickerBinding((ConstraintLayout) rootView, daysPicker, endDateTime, label,
          startDateTime, textView7, toolbarPlaceHolder, view3);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
