/*
 * Binds an hours-and-minutes selection view to its two number pickers, an average-day label and a
 * nested title bar binding. bind checks six required ids in order and throws on the first one that
 * is absent. The title bar is found as a plain View and then passed to CardSubtitleBinding.bind,
 * so its own children are resolved only after all six ids here have been found.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.shawnlin.numberpicker.NumberPicker;

import features.absence.planned.ui.record.DurationHoursAndMinutesSelectionView;

public final class DurationSelectionBinding implements ViewBinding {
  @NonNull
  private final DurationHoursAndMinutesSelectionView rootView;

  @NonNull
  public final TextView basedOnAverageDayLabel;

  @NonNull
  public final NumberPicker hoursPicker;

  @NonNull
  public final NumberPicker minutesPicker;

  /**
   * This holds the nested binding built from the view with the titleBar id, not that view itself.
   */
  @NonNull
  public final CardSubtitleBinding titleBar;

  /**
   * Both text labels are accepted here so that bind can require them. Only the pickers, the
   * average-day label and the title bar binding become fields.
   */
  private DurationSelectionBinding(@NonNull DurationHoursAndMinutesSelectionView rootView,
      @NonNull TextView basedOnAverageDayLabel, @NonNull TextView hoursLabel,
      @NonNull NumberPicker hoursPicker, @NonNull TextView minutesLabel,
      @NonNull NumberPicker minutesPicker, @NonNull CardSubtitleBinding titleBar) {
    this.rootView = rootView;
    this.basedOnAverageDayLabel = basedOnAverageDayLabel;
    this.hoursPicker = hoursPicker;
    this.minutesPicker = minutesPicker;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public DurationHoursAndMinutesSelectionView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a DurationHoursAndMinutesSelectionView. It is cast only after all lookups
   * succeed, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static DurationSelectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.basedOnAverageDayLabel;
      TextView basedOnAverageDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (basedOnAverageDayLabel == null) {
        break missingId;
      }

      // hoursLabel is required like the others. A layout without it makes bind throw, even though
      // no field exposes it.
      id = R.id.hoursLabel;
      TextView hoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabel == null) {
        break missingId;
      }

      id = R.id.hoursPicker;
      NumberPicker hoursPicker = ViewBindings.findChildViewById(rootView, id);
      if (hoursPicker == null) {
        break missingId;
      }

      id = R.id.minutesLabel;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.minutesPicker;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      CardSubtitleBinding titleBarBinding = CardSubtitleBinding.bind(titleBar);

      return new DurationSelectionBinding((DurationHoursAndMinutesSelectionView) rootView,
          basedOnAverageDayLabel, hoursLabel, hoursPicker, minutesLabel, minutesPicker,
          titleBarBinding);
    }
    // For example, a missing minutesPicker yields a message ending in the full
    // package:id/minutesPicker resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
