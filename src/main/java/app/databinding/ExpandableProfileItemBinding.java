/*
 * Binds the views of the item_shift_expandable_profile layout: a ConstraintLayout root holding
 * text views for the break description, conflict, employee name and shift status, plus a circular
 * profile image. inflate creates the view tree and hands it to bind, which looks up each child by
 * id and fails fast, naming the first id it cannot find.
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

public final class ExpandableProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakDescription;

  @NonNull
  public final TextView conflict;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final TextView shiftStatus;

  private ExpandableProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView breakDescription, @NonNull TextView conflict,
      @NonNull TextView employeeName, @NonNull CircularImageView profileImage,
      @NonNull TextView shiftStatus) {
    this.rootView = rootView;
    this.breakDescription = breakDescription;
    this.conflict = conflict;
    this.employeeName = employeeName;
    this.profileImage = profileImage;
    this.shiftStatus = shiftStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the item's own root rather than the parent;
    // attaching happens by hand below, and with attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.item_shift_expandable_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableProfileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that was not
    // found; lookups run in the order shown and stop at the first miss.
    missingId: {
      id = R.id.break_description;
      TextView breakDescription = ViewBindings.findChildViewById(rootView, id);
      if (breakDescription == null) {
        break missingId;
      }

      id = R.id.conflict;
      TextView conflict = ViewBindings.findChildViewById(rootView, id);
      if (conflict == null) {
        break missingId;
      }

      id = R.id.employee_name;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircularImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.shift_status;
      TextView shiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (shiftStatus == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ExpandableProfileItemBinding((ConstraintLayout) rootView, breakDescription,
          conflict, employeeName, profileImage, shiftStatus);
    }
    // Turns the numeric id into its resource name in the package:type/entry form, so the error
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
