/*
 * View binding for a shifts summary header: bind finds the chevron, title and total text views by
 * id inside a ConstraintLayout root and throws, naming the first missing id, if any lookup fails.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chevron;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView shiftsTotal;

  private ShiftsSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chevron,
      @NonNull TextView headerTitleValue, @NonNull TextView shiftsTotalOutOf) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.headerTitle = headerTitleValue;
    this.shiftsTotal = shiftsTotalOutOf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsSummaryBinding bind(@NonNull View rootView) {
    // Holds the current lookup id, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.chevron;
      TextView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The header_title_value view is stored as headerTitle and shifts_total_out_of as
      // shiftsTotal.
      id = R.id.header_title_value;
      TextView headerTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleValue == null) {
        break missingId;
      }

      id = R.id.shifts_total_out_of;
      TextView shiftsTotalOutOf = ViewBindings.findChildViewById(rootView, id);
      if (shiftsTotalOutOf == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new ShiftsSummaryBinding((ConstraintLayout) rootView, chevron, headerTitleValue,
          shiftsTotalOutOf);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
