/*
 * View binding for the item_mandatory_leave_summary row. inflate creates the ConstraintLayout row
 * detached and attaches it only on request. bind resolves a duration text, a circular icon, a
 * chevron text view and a user name text by id. Every child is required, so bind either returns a
 * binding holding all four plus the root or throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class MandatoryLeaveSummaryBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CircularImageView mandatoryLeaveIcon;

  @NonNull
  public final TextView chevronView;

  @NonNull
  public final TextView userNameText;

  private MandatoryLeaveSummaryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationText, @NonNull CircularImageView mandatoryLeaveIcon,
      @NonNull TextView chevronView, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.durationText = durationText;
    this.mandatoryLeaveIcon = mandatoryLeaveIcon;
    this.chevronView = chevronView;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandatoryLeaveSummaryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout params from it; the view itself
    // starts detached. Attaching is done by addView below, so a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_mandatory_leave_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryLeaveSummaryBinding2 bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the missing view. For
    // example, if iconMandatoryLeave is absent, the message names that entry and the last two
    // lookups never run.
    missingId: {
      id = R.id.durationTextView;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.iconMandatoryLeave;
      CircularImageView mandatoryLeaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLeaveIcon == null) {
        break missingId;
      }

      id = R.id.mandatoryLeaveChevronView;
      TextView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new MandatoryLeaveSummaryBinding2((ConstraintLayout) rootView, durationText,
          mandatoryLeaveIcon, chevronView, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
