/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and two TextViews by
 * finding each child by id under a given root. bind is the only way to get an instance: it checks
 * the three views in a fixed order and then either builds the binding, which exposes the root
 * through getRoot, or throws a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class AbsenceConflictsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AbsenceConflictsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView absenceConflicts, @NonNull TextView conflictCount,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The three children are looked up inside a labeled block. A null from any lookup breaks out
   * with id still holding that view's id, so the message names the first missing view. The later
   * cast assumes the layout's root is a ConstraintLayout and throws ClassCastException otherwise.
   */
  @NonNull
  public static AbsenceConflictsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.absence_conflicts;
      RecyclerView absenceConflicts = ViewBindings.findChildViewById(rootView, id);
      if (absenceConflicts == null) {
        break missingId;
      }

      id = R.id.conflict_count;
      TextView conflictCount = ViewBindings.findChildViewById(rootView, id);
      if (conflictCount == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new AbsenceConflictsBinding((ConstraintLayout) rootView, absenceConflicts,
          conflictCount, sectionTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
