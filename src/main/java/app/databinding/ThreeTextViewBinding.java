/*
 * Binds a ConstraintLayout that holds three text views. bind checks that textView14, textView15
 * and textView16 are all present below the root, then returns a binding whose getRoot yields that
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ThreeTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ThreeTextViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run for textView14, textView15 and textView16 in turn. The first absent id stops the
   * sequence and is named in the NullPointerException.
   */
  @NonNull
  public static ThreeTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails with ClassCastException, but only
      // after all three lookups pass.
      return new ThreeTextViewBinding((ConstraintLayout) rootView, textView14, textView15,
          textView16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
