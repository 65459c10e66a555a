/*
 * Binds absence_start_end_type_inhours_fragment under a LinearLayout root. It holds an included
 * toolbar, wrapped in its own CardSubtitleBinding, and a container plus TextView for each of the
 * start and end times. bind looks the five ids up in order and throws at the first absent one. The
 * inflate overloads add the root to parent by hand before binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the absence_start_end_type_inhours_fragment layout: the start and end time step: toolbar and the tappable start and end times.
 */
public final class DateTimeRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardSubtitleBinding toolbar;

  @NonNull
  public final LinearLayout startDateTimeContainer;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout endDateTimeContainer;

  @NonNull
  public final TextView endTime;

  private DateTimeRangeBinding(@NonNull LinearLayout rootView, @NonNull CardSubtitleBinding toolbar, @NonNull LinearLayout startDateTimeContainer, @NonNull TextView startTime, @NonNull LinearLayout endDateTimeContainer, @NonNull TextView endTime) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.startDateTimeContainer = startDateTimeContainer;
    this.startTime = startTime;
    this.endDateTimeContainer = endDateTimeContainer;
    this.endTime = endTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.absence_start_end_type_inhours_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The toolbar is found as a plain View because it is the root of an included layout, which
      // gets its own binding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault in the included layout
      // surfaces from CardSubtitleBinding before any of this layout's own ids are checked.
      CardSubtitleBinding binding_toolbar = CardSubtitleBinding.bind(toolbar);

      id = R.id.start_date_time_container;
      LinearLayout startDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        // If start_time is missing, id holds R.id.start_time at the break, and the exception
        // message carries that view's resource name, even if the end ids are missing too.
        break missingId;
      }

      id = R.id.end_date_time_container;
      LinearLayout endDateTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeContainer == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      // Every reference passed here was checked non-null; the root cast requires a LinearLayout.
      return new DateTimeRangeBinding((LinearLayout) rootView, binding_toolbar, startDateTimeContainer, startTime, endDateTimeContainer, endTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
