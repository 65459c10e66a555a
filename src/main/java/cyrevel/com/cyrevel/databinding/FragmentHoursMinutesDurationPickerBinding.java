package cyrevel.com.cyrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.shawnlin.numberpicker.NumberPicker;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the fragment_hours_minutes_duration_picker layout: the hours and minutes picker with the start, end and TOIL balance.
 */
public final class FragmentHoursMinutesDurationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView startDateTime;

  @NonNull
  public final TextView endDateTime;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView howMuchBalanceLabel;

  @NonNull
  public final TextView toilBalance;

  private FragmentHoursMinutesDurationPickerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView startDateTime, @NonNull TextView endDateTime, @NonNull NumberPicker hourPicker, @NonNull NumberPicker minutePicker, @NonNull TextView howMuchBalanceLabel, @NonNull TextView toilBalance) {
    this.rootView = rootView;
    this.startDateTime = startDateTime;
    this.endDateTime = endDateTime;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.howMuchBalanceLabel = howMuchBalanceLabel;
    this.toilBalance = toilBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursMinutesDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursMinutesDurationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hours_minutes_duration_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursMinutesDurationPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start_date_time;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.end_date_time;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minute_picker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.how_much_balance_label;
      TextView howMuchBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (howMuchBalanceLabel == null) {
        break missingId;
      }

      id = R.id.toil_balance;
      TextView toilBalance = ViewBindings.findChildViewById(rootView, id);
      if (toilBalance == null) {
        break missingId;
      }

      return new FragmentHoursMinutesDurationPickerBinding((ConstraintLayout) rootView, startDateTime, endDateTime, hourPicker, minutePicker, howMuchBalanceLabel, toilBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
