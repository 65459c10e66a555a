/*
 * Binds a RelativeLayout date-range card that holds start and end date texts, subheadings,
 * containers and day-option radio groups, plus an included toolbar card. bind checks in a fixed
 * order that all nine child views exist before it builds an instance. The object keeps only the
 * root and the toolbar's nested binding, so those are the only views callers reach through it.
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

import common.ui.widgets.RadioGroupDayOption;

public final class DateRangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar, created by CardSubtitleBinding.bind on the toolbar
   * view.
   */
  @NonNull
  public final CardSubtitleBinding toolbarBinding;

  private DateRangeBinding(@NonNull RelativeLayout rootView, @NonNull TextView endDateTV,
      @NonNull TextView endSubheading, @NonNull LinearLayout parentEnd,
      @NonNull LinearLayout parentStart, @NonNull RadioGroupDayOption radioGroupDayOptionEnd,
      @NonNull RadioGroupDayOption radioGroupDayOptionStart, @NonNull TextView startDateTV,
      @NonNull TextView startSubheading, @NonNull CardSubtitleBinding toolbarBinding) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order written, so when several views are absent the message names the
    // first in this sequence; a layout lacking both startDate_TV and toolbar reports startDate_TV.
    missingId: {
      id = R.id.endDate_TV;
      TextView endDateTV = ViewBindings.findChildViewById(rootView, id);
      if (endDateTV == null) {
        break missingId;
      }

      id = R.id.endSubheading;
      TextView endSubheading = ViewBindings.findChildViewById(rootView, id);
      if (endSubheading == null) {
        break missingId;
      }

      id = R.id.parent_end;
      LinearLayout parentEnd = ViewBindings.findChildViewById(rootView, id);
      if (parentEnd == null) {
        break missingId;
      }

      id = R.id.parent_start;
      LinearLayout parentStart = ViewBindings.findChildViewById(rootView, id);
      if (parentStart == null) {
        break missingId;
      }

      id = R.id.radioGroupDayOption_end;
      // The radio groups are fetched with their custom widget type, so a view of another class
      // under that id fails this assignment with ClassCastException instead of taking the
      // missing-view path.
      RadioGroupDayOption radioGroupDayOptionEnd = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDayOptionEnd == null) {
        break missingId;
      }

      id = R.id.radioGroupDayOption_start;
      RadioGroupDayOption radioGroupDayOptionStart = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDayOptionStart == null) {
        break missingId;
      }

      id = R.id.startDate_TV;
      TextView startDateTV = ViewBindings.findChildViewById(rootView, id);
      if (startDateTV == null) {
        break missingId;
      }

      id = R.id.startSubheading;
      TextView startSubheading = ViewBindings.findChildViewById(rootView, id);
      if (startSubheading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped; if it lacks the children that
      // CardSubtitleBinding needs, that bind throws first.
      CardSubtitleBinding toolbarBinding = CardSubtitleBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new DateRangeBinding((RelativeLayout) rootView, endDateTV, endSubheading, parentEnd,
          parentStart, radioGroupDayOptionEnd, radioGroupDayOptionStart, startDateTV, startSubheading,
          toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
