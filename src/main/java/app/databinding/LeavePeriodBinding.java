/*
 * View binding for a leave-period row inside a ConstraintLayout. bind requires four TextView
 * children. It keeps the change action and the value text, and for the other two it only checks
 * that they exist. If any child is absent, an exception names the resource of the first missing
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class LeavePeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeAction;

  @NonNull
  public final TextView leavePeriodValue;

  /**
   * icon and thisLeavePeriod are received but not stored, so callers cannot reach them through
   * this binding.
   */
  private LeavePeriodBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeAction,
      @NonNull TextView icon, @NonNull TextView leavePeriodValue, @NonNull TextView thisLeavePeriod) {
    this.rootView = rootView;
    this.changeAction = changeAction;
    this.leavePeriodValue = leavePeriodValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeavePeriodBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.change_action;
      TextView changeAction = ViewBindings.findChildViewById(rootView, id);
      if (changeAction == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leave_period_value;
      TextView leavePeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (leavePeriodValue == null) {
        break missingId;
      }

      id = R.id.this_leave_period;
      TextView thisLeavePeriod = ViewBindings.findChildViewById(rootView, id);
      if (thisLeavePeriod == null) {
        break missingId;
      }

      // The root is cast, so a root of any other layout type throws ClassCastException instead of
      // the missing-view exception.
      return new LeavePeriodBinding((ConstraintLayout) rootView, changeAction, icon,
          leavePeriodValue, thisLeavePeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
