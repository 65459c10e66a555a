/*
 * Binds a rota summary card, whose root is a CardView, to its name, length, staff count, active
 * value, start and end dates, and weekdays. inflate creates the item_rota_card layout and
 * delegates to bind. bind looks up each child in a fixed order, throws with the name of the first
 * missing one, and otherwise returns a holder of the found views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class RotaCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activeValue;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endDayOfWeek;

  @NonNull
  public final TextView rotaLength;

  @NonNull
  public final TextView rotaName;

  @NonNull
  public final TextView staffCount;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDayOfWeek;

  private RotaCardBinding(@NonNull CardView rootView, @NonNull TextView activeValue,
      @NonNull View durationSeparator1, @NonNull View durationSeparator2,
      @NonNull TextView endDate, @NonNull TextView endDayOfWeek, @NonNull TextView rotaLength,
      @NonNull TextView rotaName, @NonNull TextView staffCount, @NonNull TextView startDate,
      @NonNull TextView startDayOfWeek) {
    this.rootView = rootView;
    this.activeValue = activeValue;
    this.endDate = endDate;
    this.endDayOfWeek = endDayOfWeek;
    this.rotaLength = rotaLength;
    this.rotaName = rotaName;
    this.staffCount = staffCount;
    this.startDate = startDate;
    this.startDayOfWeek = startDayOfWeek;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RotaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the root take layout params from
    // the parent without being added; adding happens below only when asked.
    View root = inflater.inflate(R.layout.item_rota_card, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the lookups, so inflate throws the same missing-view exception.
    return bind(root);
  }

  @NonNull
  public static RotaCardBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked so the throw below can name it.
    int id;
    missingId: {
      id = R.id.active_value;
      TextView activeValue = ViewBindings.findChildViewById(rootView, id);
      if (activeValue == null) {
        break missingId;
      }

      // Both separators are required: if either is absent, bind throws with its name, even when
      // every text view is present.
      id = R.id.duration_separator_1;
      View durationSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (durationSeparator1 == null) {
        break missingId;
      }

      id = R.id.duration_separator_2;
      View durationSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (durationSeparator2 == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_day_of_week;
      TextView endDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (endDayOfWeek == null) {
        break missingId;
      }

      id = R.id.rota_length;
      TextView rotaLength = ViewBindings.findChildViewById(rootView, id);
      if (rotaLength == null) {
        break missingId;
      }

      id = R.id.rota_name;
      TextView rotaName = ViewBindings.findChildViewById(rootView, id);
      if (rotaName == null) {
        break missingId;
      }

      id = R.id.staff_count;
      TextView staffCount = ViewBindings.findChildViewById(rootView, id);
      if (staffCount == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_day_of_week;
      TextView startDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (startDayOfWeek == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of another type makes this throw ClassCastException.
      return new RotaCardBinding((CardView) rootView, activeValue, durationSeparator1,
          durationSeparator2, endDate, endDayOfWeek, rotaLength, rotaName, staffCount, startDate,
          startDayOfWeek);
    }
    // For example, a layout lacking staff_count fails here after the checks from active_value
    // through rota_name have passed, and the message ends in id/staff_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
