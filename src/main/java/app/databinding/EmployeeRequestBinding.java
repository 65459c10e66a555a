/*
 * Inflates and binds an employee request row: a ConstraintLayout root with a circular avatar, name
 * and role texts, and a shift notes button. inflate builds the row without attaching it, adds it
 * to the parent only when asked, and passes it to bind. bind requires all four ids, checked in
 * order, and exposes the avatar, name and role as public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.CircularImageView;

public final class EmployeeRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView employeeIcon;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView employeeRole;

  private EmployeeRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView employeeIcon, @NonNull TextView employeeName,
      @NonNull TextView employeeRole, @NonNull Button employeeShiftNotesIcon) {
    this.rootView = rootView;
    this.employeeIcon = employeeIcon;
    this.employeeName = employeeName;
    this.employeeRole = employeeRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached so that the returned view is the row root. With attachToParent
   * true, a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static EmployeeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_employee_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up employee_IV, employeeName_TV, employeeRole_TV and employee_shift_notes_icon in that
   * order. The first null stops the search, and its id goes into the thrown message.
   */
  @NonNull
  public static EmployeeRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.employee_IV;
      // The avatar must be a CircularImageView. A view of another class at this id throws
      // ClassCastException on assignment.
      CircularImageView employeeIcon = ViewBindings.findChildViewById(rootView, id);
      if (employeeIcon == null) {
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

      // The shift notes view must be present and must be a Button for bind to succeed.
      id = R.id.employee_shift_notes_icon;
      Button employeeShiftNotesIcon = ViewBindings.findChildViewById(rootView, id);
      if (employeeShiftNotesIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EmployeeRequestBinding((ConstraintLayout) rootView, employeeIcon, employeeName,
          employeeRole, employeeShiftNotesIcon);
    }
    // For example, if only the role text is absent, id is R.id.employeeRole_TV and the shift notes
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
