/*
 * Binds a FrameLayout holding one text view for a group count, and bind checks that the view is
 * present before it wraps it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class GroupCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView groupCountTextView;

  private GroupCountBinding(@NonNull FrameLayout rootView, @NonNull TextView groupCountTextView) {
    this.rootView = rootView;
    this.groupCountTextView = groupCountTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCountBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.groupCountTextView;
      // findChildViewById searches beneath rootView for the id, so the text view may sit at any
      // depth below the root, but never be the root itself.
      TextView groupCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupCountTextView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException instead
      // of the missing-view message.
      return new GroupCountBinding((FrameLayout) rootView, groupCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
