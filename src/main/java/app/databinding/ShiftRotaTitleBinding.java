/*
 * View binding for a shift rota title row. inflate builds item_shift_rota_title, and bind resolves
 * the description and title text views. If either is absent, it throws a NullPointerException with
 * the resource name of the first one missing.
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

public final class ShiftRotaTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView titleText;

  private ShiftRotaTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.description = description;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftRotaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply layout params. The view is added
    // only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_shift_rota_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftRotaTitleBinding bind(@NonNull View rootView) {
    int id;
    // Description is looked up first, so if both views are missing the message names
    // R.id.description.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title_TV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ShiftRotaTitleBinding((ConstraintLayout) rootView, description, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
