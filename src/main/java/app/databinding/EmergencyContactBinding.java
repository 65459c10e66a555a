/*
 * Binds a layout whose LinearLayout root must contain an addEmergencyContact TextView. bind checks
 * that this view exists and otherwise throws a NullPointerException that names the missing
 * resource. The binding exposes only the root, through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class EmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmergencyContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addEmergencyContact) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyContactBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break when the lookup returns null, so the constructor call is
    // skipped.
    missingId: {
      id = R.id.addEmergencyContact;
      TextView addEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (addEmergencyContact == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new EmergencyContactBinding((LinearLayout) rootView, addEmergencyContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
