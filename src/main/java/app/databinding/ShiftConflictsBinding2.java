/*
 * Binds one shift-conflict layout that shows the absence type, the duration, and start and end
 * values with sub-values. inflate builds the view from the shift_conflicts layout and hands it to
 * bind, which checks eight children in order and builds the binding or throws naming the first one
 * missing. view8 and view9 must exist but are not kept as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ShiftConflictsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceTypeValue;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView endPointSubValue;

  @NonNull
  public final TextView endPointValue;

  @NonNull
  public final TextView startPointSubValue;

  @NonNull
  public final TextView startPointValue;

  private ShiftConflictsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView absenceTypeValue, @NonNull TextView durationValue,
      @NonNull TextView endPointSubValue, @NonNull TextView endPointValue,
      @NonNull TextView startPointSubValue, @NonNull TextView startPointValue,
      @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.absenceTypeValue = absenceTypeValue;
    this.durationValue = durationValue;
    this.endPointSubValue = endPointSubValue;
    this.endPointValue = endPointValue;
    this.startPointSubValue = startPointSubValue;
    this.startPointValue = startPointValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftConflictsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent supplies layout parameters without adding
    // the view, then adds it by hand when asked.
    View root = inflater.inflate(R.layout.shift_conflicts, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ShiftConflictsBinding2 bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Ids are checked as absence type, duration, end sub-value, end value, start sub-value, start
    // value, view8, view9, and the first absent one is reported.
    missingId: {
      id = R.id.absence_type_value;
      TextView absenceTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeValue == null) {
        break missingId;
      }

      id = R.id.duration_value;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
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

      id = R.id.view8;
      // These two are fetched as plain View, so a view of any class under these ids passes the
      // check.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is another type.
      return new ShiftConflictsBinding2((ConstraintLayout) rootView, absenceTypeValue, durationValue,
          endPointSubValue, endPointValue, startPointSubValue, startPointValue, view8, view9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
