/*
 * View binding for a LinearLayout that holds one required TextView for today's summary date. bind
 * finds that view by id and wraps both, or throws with the missing id's name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class TodaysSummaryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView todaysSummaryDate;

  private TodaysSummaryDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView todaysSummaryDate) {
    this.rootView = rootView;
    this.todaysSummaryDate = todaysSummaryDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodaysSummaryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is todaysSummaryDateTextView, while the field that exposes the view is
      // todaysSummaryDate.
      id = R.id.todaysSummaryDateTextView;
      TextView todaysSummaryDate = ViewBindings.findChildViewById(rootView, id);
      if (todaysSummaryDate == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a LinearLayout throws ClassCastException here.
      return new TodaysSummaryDateBinding((LinearLayout) rootView, todaysSummaryDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
