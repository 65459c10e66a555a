/*
 * View binding for a mandatory leave list row. inflate builds the row from
 * item_mandatory_leave_planner and hands it to bind, which looks up seven children by id and wraps
 * the groupCount child in its own GroupCountBinding. Every lookup must succeed: the first missing
 * view ends the search and bind throws with that view's resource name. The root, date, group
 * count, description, type and chevron views are kept as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class MandatoryLeaveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final GroupCountBinding groupCountBinding;

  @NonNull
  public final TextView leaveDescriptionText;

  @NonNull
  public final TextView leaveTypeText;

  @NonNull
  public final TextView chevronText;

  private MandatoryLeaveItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull GroupCountBinding groupCountBinding, @NonNull CircularImageView imageHolder,
      @NonNull TextView leaveDescriptionText, @NonNull TextView leaveTypeText,
      @NonNull TextView mandatoryLeaveChevronView,
      @NonNull RelativeLayout mandatoryLeaveProfileImageLayout) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.groupCountBinding = groupCountBinding;
    this.leaveDescriptionText = leaveDescriptionText;
    this.leaveTypeText = leaveTypeText;
    this.chevronText = mandatoryLeaveChevronView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandatoryLeaveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself rather than the parent, so bind always
    // receives the row; it is then added by hand. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_mandatory_leave_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryLeaveItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.groupCount;
      View groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }
      // GroupCountBinding.bind receives the found child view.
      GroupCountBinding groupCountBinding = GroupCountBinding.bind(groupCount);

      id = R.id.iconMandatoryLeave;
      CircularImageView imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.leaveDescription;
      TextView leaveDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (leaveDescriptionText == null) {
        break missingId;
      }

      id = R.id.leaveType;
      TextView leaveTypeText = ViewBindings.findChildViewById(rootView, id);
      if (leaveTypeText == null) {
        break missingId;
      }

      id = R.id.mandatoryLeaveChevronView;
      TextView mandatoryLeaveChevronView = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLeaveChevronView == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      RelativeLayout mandatoryLeaveProfileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLeaveProfileImageLayout == null) {
        break missingId;
      }

      // The cast requires the root of the row to be a ConstraintLayout.
      return new MandatoryLeaveItemBinding((ConstraintLayout) rootView, dateText, groupCountBinding,
          imageHolder, leaveDescriptionText, leaveTypeText, mandatoryLeaveChevronView,
          mandatoryLeaveProfileImageLayout);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
