/*
 * Wraps a ConstraintLayout root and gives typed access to its absenceTypeFailed TextView. bind
 * requires three TextView children (absence_type_failed, icon_reload, tap_to_refresh) and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class AbsenceTypeFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absenceTypeFailed;

  private AbsenceTypeFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absenceTypeFailed, @NonNull TextView iconReload,
      @NonNull TextView tapToRefresh) {
    this.rootView = rootView;
    this.absenceTypeFailed = absenceTypeFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceTypeFailedBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the missing view's ID, which the code after the block turns into a resource name for the
    // message.
    missingId: {
      id = R.id.absence_type_failed;
      TextView absenceTypeFailed = ViewBindings.findChildViewById(rootView, id);
      if (absenceTypeFailed == null) {
        break missingId;
      }

      id = R.id.icon_reload;
      TextView iconReload = ViewBindings.findChildViewById(rootView, id);
      if (iconReload == null) {
        break missingId;
      }

      id = R.id.tap_to_refresh;
      TextView tapToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tapToRefresh == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new AbsenceTypeFailedBinding((ConstraintLayout) rootView, absenceTypeFailed, iconReload,
          tapToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
