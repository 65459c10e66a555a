/*
 * Inflates and binds the conflict indicator layout: a ConstraintLayout root with an icon TextView
 * and a count TextView. inflate always inflates detached, adds the root to the parent itself when
 * asked, and then hands it to bind. bind finds both views by id or throws a NullPointerException
 * naming the missing one.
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

public final class ConflictViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conflictIcon;

  @NonNull
  public final TextView conflictsCount;

  private ConflictViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView conflictIcon,
      @NonNull TextView conflictsCount) {
    this.rootView = rootView;
    this.conflictIcon = conflictIcon;
    this.conflictsCount = conflictsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent set to false makes inflate return the layout's own root rather
   * than the parent, which bind needs. When attachToParent is true, parent must not be null,
   * because addView is called on it.
   */
  @NonNull
  public static ConflictViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conflict_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds conflict_icon first and then conflicts. The view with id conflicts is stored as
   * conflictsCount.
   */
  @NonNull
  public static ConflictViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.conflict_icon;
      TextView conflictIcon = ViewBindings.findChildViewById(rootView, id);
      if (conflictIcon == null) {
        break missingId;
      }

      id = R.id.conflicts;
      TextView conflictsCount = ViewBindings.findChildViewById(rootView, id);
      if (conflictsCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ConflictViewBinding((ConstraintLayout) rootView, conflictIcon, conflictsCount);
    }
    // id holds whichever of the two lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
