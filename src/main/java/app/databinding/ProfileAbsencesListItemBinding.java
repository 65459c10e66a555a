/*
 * Binds one row of the profile absences list: a ConstraintLayout holding three
 * ShimmeringLoadingTextView views for type and status, date range, and duration. inflate creates
 * the row from its layout and passes it to bind. bind requires six children: a date-range
 * container, the three shimmering views, a flag icon and a subheading. After binding, callers
 * reach the row only through the root and the three shimmering fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.profile.ui.absence.ShimmeringLoadingTextView;

public final class ProfileAbsencesListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmeringLoadingTextView dateRangeValueGradient;

  @NonNull
  public final ShimmeringLoadingTextView durationValueGradient;

  @NonNull
  public final ShimmeringLoadingTextView typeAndStatusGradient;

  /**
   * The constructor takes all six checked children in bind's lookup order, and the three
   * shimmering views become the public fields.
   */
  private ProfileAbsencesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dateRangeContainer,
      @NonNull ShimmeringLoadingTextView dateRangeValueGradient,
      @NonNull ShimmeringLoadingTextView durationValueGradient, @NonNull TextView itemFlagIcon,
      @NonNull TextView subheadingView,
      @NonNull ShimmeringLoadingTextView typeAndStatusGradient) {
    this.rootView = rootView;
    this.dateRangeValueGradient = dateRangeValueGradient;
    this.durationValueGradient = durationValueGradient;
    this.typeAndStatusGradient = typeAndStatusGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAbsencesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the row's layout params from the parent.
    // When attachToParent is true, the row is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.profile_absences_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAbsencesListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.dateRangeContainer;
      LinearLayout dateRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeContainer == null) {
        break missingId;
      }

      id = R.id.date_range_value_gradient;
      ShimmeringLoadingTextView dateRangeValueGradient = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeValueGradient == null) {
        break missingId;
      }

      id = R.id.duration_value_gradient;
      ShimmeringLoadingTextView durationValueGradient = ViewBindings.findChildViewById(rootView, id);
      if (durationValueGradient == null) {
        break missingId;
      }

      // item_flag_icon is declared as a TextView, so changing it to an image type in the layout
      // makes this assignment fail with a ClassCastException.
      id = R.id.item_flag_icon;
      TextView itemFlagIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFlagIcon == null) {
        break missingId;
      }

      id = R.id.subheadingView;
      TextView subheadingView = ViewBindings.findChildViewById(rootView, id);
      if (subheadingView == null) {
        break missingId;
      }

      id = R.id.type_and_status_gradient;
      ShimmeringLoadingTextView typeAndStatusGradient = ViewBindings.findChildViewById(rootView, id);
      if (typeAndStatusGradient == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and the arguments must
      // follow the constructor's parameter order.
      return new ProfileAbsencesListItemBinding((ConstraintLayout) rootView, dateRangeContainer,
          dateRangeValueGradient, durationValueGradient, itemFlagIcon, subheadingView,
          typeAndStatusGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
