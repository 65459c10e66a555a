/*
 * View binding for a time picker layout rooted in a RelativeLayout. It exposes hour and minute
 * NumberPickers, the text views that show their values, and a nested CardSubtitleBinding for the
 * toolbar. bind checks six children in a fixed order, starting with a linear layout that must
 * exist but is not exposed. A missing child stops the lookup and raises a NullPointerException
 * naming its resource id.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.shawnlin.numberpicker.NumberPicker;

public final class TimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final TextView hourValue;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final TextView minuteValue;

  @NonNull
  public final CardSubtitleBinding toolbarBinding;

  private TimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout auxiliarLatenessLL, @NonNull NumberPicker hourPicker,
      @NonNull TextView hourValue, @NonNull NumberPicker minutePicker,
      @NonNull TextView minuteValue, @NonNull CardSubtitleBinding toolbarBinding) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.hourValue = hourValue;
    this.minutePicker = minutePicker;
    this.minuteValue = minuteValue;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auxiliar_lateness_LL;
      LinearLayout auxiliarLatenessLL = ViewBindings.findChildViewById(rootView, id);
      if (auxiliarLatenessLL == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.hourValue;
      TextView hourValue = ViewBindings.findChildViewById(rootView, id);
      if (hourValue == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.minuteValue;
      TextView minuteValue = ViewBindings.findChildViewById(rootView, id);
      if (minuteValue == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View and then wrapped in CardSubtitleBinding, so its own
      // children are resolved by that class.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. An exception thrown inside
      // CardSubtitleBinding.bind propagates from here, not through the missingId path.
      CardSubtitleBinding toolbarBinding = CardSubtitleBinding.bind(toolbar);

      return new TimePickerBinding((RelativeLayout) rootView, auxiliarLatenessLL, hourPicker,
          hourValue, minutePicker, minuteValue, toolbarBinding);
    }
    // For example, if hourPicker is absent, id still equals R.id.hourPicker and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
