/*
 * Holds direct references to the value views of a shift detail layout, built by the static bind
 * factory from an already inflated root. bind looks up sixteen child views by ID in a fixed order
 * and constructs the binding only once all are present; otherwise it throws, naming the first
 * missing ID. The title views, endPointValue and startPointValue must exist but are not kept. The
 * constructor stores only the root and the nine views exposed as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakValue;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView endDateValue;

  @NonNull
  public final TextView endPointSubValue;

  @NonNull
  public final TextView notesValue;

  @NonNull
  public final TextView onRotaValue;

  @NonNull
  public final TextView shiftHasNoNotes;

  @NonNull
  public final TextView startDateValue;

  @NonNull
  public final TextView startPointSubValue;

  /**
   * Private so instances come only from bind, which has already checked every argument is
   * non-null; parameters not assigned below are only checked for presence.
   */
  private ShiftDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView breakTitle,
      @NonNull TextView breakValue, @NonNull TextView durationValue,
      @NonNull TextView endDateTitle, @NonNull TextView endDateValue,
      @NonNull TextView endPointSubValue, @NonNull TextView endPointValue,
      @NonNull TextView notesTitle, @NonNull TextView notesValue, @NonNull TextView onRotaTitle,
      @NonNull TextView onRotaValue, @NonNull TextView shiftHasNoNotes,
      @NonNull TextView startDateTitle, @NonNull TextView startDateValue,
      @NonNull TextView startPointSubValue, @NonNull TextView startPointValue) {
    this.rootView = rootView;
    this.breakValue = breakValue;
    this.durationValue = durationValue;
    this.endDateValue = endDateValue;
    this.endPointSubValue = endPointSubValue;
    this.notesValue = notesValue;
    this.onRotaValue = onRotaValue;
    this.shiftHasNoNotes = shiftHasNoNotes;
    this.startDateValue = startDateValue;
    this.startPointSubValue = startPointSubValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block is
    // left normally only by the return once all sixteen views are found.
    missingId: {
      id = R.id.break_title;
      // findChildViewById searches the descendants of rootView, so an ID carried by the root
      // itself would not match.
      TextView breakTitle = ViewBindings.findChildViewById(rootView, id);
      if (breakTitle == null) {
        break missingId;
      }

      id = R.id.break_value;
      TextView breakValue = ViewBindings.findChildViewById(rootView, id);
      if (breakValue == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.end_date_title;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.end_date_value;
      TextView endDateValue = ViewBindings.findChildViewById(rootView, id);
      if (endDateValue == null) {
        break missingId;
      }

      id = R.id.end_point_sub_value;
      TextView endPointSubValue = ViewBindings.findChildViewById(rootView, id);
      if (endPointSubValue == null) {
        break missingId;
      }

      id = R.id.end_point_value;
      TextView endPointValue = ViewBindings.findChildViewById(rootView, id);
      if (endPointValue == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.notes_value;
      TextView notesValue = ViewBindings.findChildViewById(rootView, id);
      if (notesValue == null) {
        break missingId;
      }

      id = R.id.on_rota_title;
      TextView onRotaTitle = ViewBindings.findChildViewById(rootView, id);
      if (onRotaTitle == null) {
        break missingId;
      }

      id = R.id.on_rota_value;
      TextView onRotaValue = ViewBindings.findChildViewById(rootView, id);
      if (onRotaValue == null) {
        break missingId;
      }

      id = R.id.shift_has_no_notes;
      TextView shiftHasNoNotes = ViewBindings.findChildViewById(rootView, id);
      if (shiftHasNoNotes == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.start_date_value;
      TextView startDateValue = ViewBindings.findChildViewById(rootView, id);
      if (startDateValue == null) {
        break missingId;
      }

      id = R.id.start_point_sub_value;
      TextView startPointSubValue = ViewBindings.findChildViewById(rootView, id);
      if (startPointSubValue == null) {
        break missingId;
      }

      id = R.id.start_point_value;
      TextView startPointValue = ViewBindings.findChildViewById(rootView, id);
      if (startPointValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child exists.
      return new ShiftDetailsBinding((ConstraintLayout) rootView, breakTitle, breakValue,
          durationValue, endDateTitle, endDateValue, endPointSubValue, endPointValue, notesTitle,
          notesValue, onRotaTitle, onRotaValue, shiftHasNoNotes, startDateTitle, startDateValue,
          startPointSubValue, startPointValue);
    }
    // Example: if end_date_title is absent, the first three lookups succeed, id stays at
    // R.id.end_date_title, and the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
