/*
 * Binds the profile header, a ConstraintLayout that holds an avatar image and three shimmering
 * text views for company name, employee name and role. bind looks up the four children in a fixed
 * order and builds the binding only when all of them exist; otherwise it throws naming the first
 * missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

import features.profile.ui.absence.ShimmeringLoadingTextView;

public final class ProfileHeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmeringLoadingTextView companyName;

  @NonNull
  public final CircularImageView employeeAvatar;

  @NonNull
  public final ShimmeringLoadingTextView employeeName;

  @NonNull
  public final ShimmeringLoadingTextView employeeRole;

  private ProfileHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShimmeringLoadingTextView companyName,
      @NonNull CircularImageView employeeAvatar, @NonNull ShimmeringLoadingTextView employeeName,
      @NonNull ShimmeringLoadingTextView employeeRole) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.employeeAvatar = employeeAvatar;
    this.employeeName = employeeName;
    this.employeeRole = employeeRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding2 bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run companyName, employeeAvatar, employeeName, employeeRole, so a layout lacking
    // both employeeName and companyName reports companyName.
    missingId: {
      id = R.id.companyName;
      ShimmeringLoadingTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.employeeAvatar;
      // The avatar id must resolve to a CircularImageView; another view class under that id fails
      // this generic assignment with ClassCastException.
      CircularImageView employeeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (employeeAvatar == null) {
        break missingId;
      }

      id = R.id.employeeName;
      ShimmeringLoadingTextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeeRole;
      ShimmeringLoadingTextView employeeRole = ViewBindings.findChildViewById(rootView, id);
      if (employeeRole == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; AbsenceDetailsBinding binds this layout through its
      // profile include, so that included view is the root passed here.
      return new ProfileHeaderBinding2((ConstraintLayout) rootView, companyName, employeeAvatar, employeeName,
          employeeRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
