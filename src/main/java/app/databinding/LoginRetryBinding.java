/*
 * View binding for a retry screen with a logo image and a try-again button. bind requires both
 * views, stops at the first missing one with a NullPointerException naming its id, and keeps only
 * the button and the root as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class LoginRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tryAgainButton;

  /**
   * The logo is passed in but not stored, so callers can reach only the button.
   */
  private LoginRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brightLoginLogo, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The logo is checked first, so a layout missing both views reports the logo's id.
      id = R.id.brightLoginLogo;
      ImageView brightLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (brightLoginLogo == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type fails with a ClassCastException.
      return new LoginRetryBinding((ConstraintLayout) rootView, brightLoginLogo, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
