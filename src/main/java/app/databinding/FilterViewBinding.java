/*
 * Inflates or wraps the filter_view layout and exposes its three ToggleButtons as fields. inflate
 * creates the view tree without attaching it, adds it to the parent when asked, and hands it to
 * bind. bind looks up each button in turn and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class FilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleButton filter1;

  @NonNull
  public final ToggleButton filter2;

  @NonNull
  public final ToggleButton filter3;

  private FilterViewBinding(@NonNull ConstraintLayout rootView, @NonNull ToggleButton filter1,
      @NonNull ToggleButton filter2, @NonNull ToggleButton filter3) {
    this.rootView = rootView;
    this.filter1 = filter1;
    this.filter2 = filter2;
    this.filter3 = filter3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent, while the add itself happens in the next step.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the missing
    // ID. For example, if only filter_3 is absent, the message names filter_3.
    missingId: {
      id = R.id.filter_1;
      ToggleButton filter1 = ViewBindings.findChildViewById(rootView, id);
      if (filter1 == null) {
        break missingId;
      }

      id = R.id.filter_2;
      ToggleButton filter2 = ViewBindings.findChildViewById(rootView, id);
      if (filter2 == null) {
        break missingId;
      }

      id = R.id.filter_3;
      ToggleButton filter3 = ViewBindings.findChildViewById(rootView, id);
      if (filter3 == null) {
        break missingId;
      }

      return new FilterViewBinding((ConstraintLayout) rootView, filter1, filter2, filter3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
