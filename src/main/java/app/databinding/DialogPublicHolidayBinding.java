/*
 * Binds the public-holiday dialog layout. inflate creates the view tree from
 * dialog_public_holiday, and bind fetches the date, name, regions and title text views by id.
 * Callers fill those TextViews and use the LinearLayout from getRoot as the dialog content.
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

public final class DialogPublicHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView holidayDate;

  @NonNull
  public final TextView holidayName;

  @NonNull
  public final TextView holidayRegions;

  @NonNull
  public final TextView title;

  private DialogPublicHolidayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView holidayDate, @NonNull TextView holidayName,
      @NonNull TextView holidayRegions, @NonNull TextView title) {
    this.rootView = rootView;
    this.holidayDate = holidayDate;
    this.holidayName = holidayName;
    this.holidayRegions = holidayRegions;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static DialogPublicHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control, so the returned binding wraps
    // the inflated root whether or not it is added to parent.
    View root = inflater.inflate(R.layout.dialog_public_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublicHolidayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids use underscores while fields use camel case; for example, holiday_date feeds
      // holidayDate.
      id = R.id.holiday_date;
      TextView holidayDate = ViewBindings.findChildViewById(rootView, id);
      if (holidayDate == null) {
        break missingId;
      }

      id = R.id.holiday_name;
      TextView holidayName = ViewBindings.findChildViewById(rootView, id);
      if (holidayName == null) {
        break missingId;
      }

      id = R.id.holiday_regions;
      TextView holidayRegions = ViewBindings.findChildViewById(rootView, id);
      if (holidayRegions == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when the date, name and regions views were
      // all found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPublicHolidayBinding((LinearLayout) rootView, holidayDate, holidayName,
          holidayRegions, title);
    }
    // Names the first id, in date, name, regions, title order, that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
