package cyrevel.com.cyrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.widgets.RadioGroupDayOption;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the fragment_start_end_day_option layout: the start and end day options of an absence, with dates and hours.
 */
public final class FragmentStartEndDayOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startHour;

  @NonNull
  public final RadioGroupDayOption dayOptionStart;

  @NonNull
  public final LinearLayout endSection;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endHour;

  @NonNull
  public final RadioGroupDayOption dayOptionEnd;

  private FragmentStartEndDayOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView startDate, @NonNull TextView startHour, @NonNull RadioGroupDayOption dayOptionStart, @NonNull LinearLayout endSection, @NonNull TextView endDate, @NonNull TextView endHour, @NonNull RadioGroupDayOption dayOptionEnd) {
    this.rootView = rootView;
    this.startDate = startDate;
    this.startHour = startHour;
    this.dayOptionStart = dayOptionStart;
    this.endSection = endSection;
    this.endDate = endDate;
    this.endHour = endHour;
    this.dayOptionEnd = dayOptionEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartEndDayOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartEndDayOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_end_day_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartEndDayOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_hour;
      TextView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.day_option_start;
      RadioGroupDayOption dayOptionStart = ViewBindings.findChildViewById(rootView, id);
      if (dayOptionStart == null) {
        break missingId;
      }

      id = R.id.end_section;
      LinearLayout endSection = ViewBindings.findChildViewById(rootView, id);
      if (endSection == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_hour;
      TextView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.day_option_end;
      RadioGroupDayOption dayOptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (dayOptionEnd == null) {
        break missingId;
      }

      return new FragmentStartEndDayOptionBinding((LinearLayout) rootView, startDate, startHour, dayOptionStart, endSection, endDate, endHour, dayOptionEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
