/*
 * View binding for notification_list_item. bind looks up five required TextViews under a
 * ConstraintLayout root and keeps them, with the root, in final fields. inflate creates the layout
 * and passes it to bind. If any view is absent, bind throws a NullPointerException naming the
 * missing resource id, so the layout and this class must declare the same ids.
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

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceDate;

  @NonNull
  public final TextView absenceTime;

  @NonNull
  public final TextView employeeName;

  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView message;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absenceDate, @NonNull TextView absenceTime, @NonNull TextView employeeName,
      @NonNull TextView icon, @NonNull TextView message) {
    this.rootView = rootView;
    this.absenceDate = absenceDate;
    this.absenceTime = absenceTime;
    this.employeeName = employeeName;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // inflated view itself rather than the parent. If attachToParent is true and parent is null,
    // the next line throws.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared failure path: id always holds the last id
    // tried, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.notification_absence_date;
      TextView absenceDate = ViewBindings.findChildViewById(rootView, id);
      if (absenceDate == null) {
        break missingId;
      }

      id = R.id.notification_absence_time;
      TextView absenceTime = ViewBindings.findChildViewById(rootView, id);
      if (absenceTime == null) {
        break missingId;
      }

      id = R.id.notification_employeeName;
      TextView employeeName = ViewBindings.findChildViewById(rootView, id);
      if (employeeName == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.notification_notification_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NotificationItemBinding((ConstraintLayout) rootView, absenceDate, absenceTime,
          employeeName, icon, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
