/*
 * View binding for a radio-group layout with three radio buttons, where the group is also the
 * root. inflate inflates without attaching, optionally adds the root to the parent, and then calls
 * bind. bind looks up each button in a fixed order and stops at the first missing one, throwing a
 * NullPointerException that names the missing resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class DayOptionBinding2 implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton firstHalf;

  @NonNull
  public final RadioButton fullDay;

  /**
   * Same object as the root, held under both names.
   */
  @NonNull
  public final RadioGroup dayGroup;

  @NonNull
  public final RadioButton secondHalf;

  private DayOptionBinding2(@NonNull RadioGroup rootView, @NonNull RadioButton firstHalf,
      @NonNull RadioButton fullDay, @NonNull RadioGroup dayGroup, @NonNull RadioButton secondHalf) {
    this.rootView = rootView;
    this.firstHalf = firstHalf;
    this.fullDay = fullDay;
    this.dayGroup = dayGroup;
    this.secondHalf = secondHalf;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DayOptionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs;
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.day_option_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayOptionBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves the failing
    // id for the error message.
    missingId: {
      id = R.id.firstHalf;
      RadioButton firstHalf = ViewBindings.findChildViewById(rootView, id);
      if (firstHalf == null) {
        break missingId;
      }

      id = R.id.fullDay;
      RadioButton fullDay = ViewBindings.findChildViewById(rootView, id);
      if (fullDay == null) {
        break missingId;
      }

      // The root itself is the group; a root that is not a RadioGroup fails with a
      // ClassCastException rather than the missing-view error.
      RadioGroup dayGroup = (RadioGroup) rootView;

      id = R.id.secondHalf;
      RadioButton secondHalf = ViewBindings.findChildViewById(rootView, id);
      if (secondHalf == null) {
        break missingId;
      }

      return new DayOptionBinding2((RadioGroup) rootView, firstHalf, fullDay, dayGroup, secondHalf);
    }
    // Reached only through a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
