/*
 * View binding for an employee row: bind requires four child views (image, name, role and a
 * chevron) and wraps the ConstraintLayout root. A missing view stops the lookup and throws an
 * exception naming that view's id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class EmployeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView employeeImage;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView employeeRole;

  private EmployeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView employeeImage, @NonNull TextView employeeName,
      @NonNull TextView employeeRole, @NonNull TextView rightChevron) {
    this.rootView = rootView;
    this.employeeImage = employeeImage;
    this.employeeName = employeeName;
    this.employeeRole = employeeRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A labeled block whose lookups break out on the first null. id is then left at the failing
    // lookup, and the code after the block runs only on failure.
    missingId: {
      id = R.id.employee_IV;
      CircularImageView employeeImage = ViewBindings.findChildViewById(rootView, id);
      if (employeeImage == null) {
        break missingId;
      }

      id = R.id.employeeName_TV;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.employeeRole_TV;
      TextView employeeRole = ViewBindings.findChildViewById(rootView, id);
      if (employeeRole == null) {
        break missingId;
      }

      id = R.id.rightChevron_TV;
      TextView rightChevron = ViewBindings.findChildViewById(rootView, id);
      if (rightChevron == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root must be a ConstraintLayout or the cast throws.
      return new EmployeeItemBinding((ConstraintLayout) rootView, employeeImage, employeeName,
          employeeRole, rightChevron);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
