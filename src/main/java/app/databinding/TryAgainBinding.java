/*
 * View binding for a try-again layout rooted in a ConstraintLayout. bind requires two text views
 * to be present and throws a NullPointerException naming the first missing id. The resulting
 * object exposes only the root, through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class TryAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TryAgainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView3,
      @NonNull TextView tryAgain) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TryAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names R.id.textView3.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      TextView tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      return new TryAgainBinding((ConstraintLayout) rootView, textView3, tryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
