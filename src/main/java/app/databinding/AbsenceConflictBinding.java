/*
 * View binding for activity_absence_conflict: bind finds the toolbar include and the list by id,
 * and both inflate overloads end in bind. The toolbar is wrapped in its own
 * ConflictToolbarBinding. The root is cast to LinearLayout, so the layout's root must be one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the activity_absence_conflict layout: the conflicts of an absence: toolbar and the list of conflicting absences.
 */
public final class AbsenceConflictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConflictToolbarBinding toolbar;

  @NonNull
  public final RecyclerView conflictList;

  private AbsenceConflictBinding(@NonNull LinearLayout rootView, @NonNull ConflictToolbarBinding toolbar, @NonNull RecyclerView conflictList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.conflictList = conflictList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsenceConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the parent's layout params
    // still apply; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_absence_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsenceConflictBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order inside the labeled block; the first missing view breaks out with id
    // still holding its id, which the error then names.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ConflictToolbarBinding binding_toolbar = ConflictToolbarBinding.bind(toolbar);

      id = R.id.conflict_list;
      RecyclerView conflictList = ViewBindings.findChildViewById(rootView, id);
      if (conflictList == null) {
        break missingId;
      }

      return new AbsenceConflictBinding((LinearLayout) rootView, binding_toolbar, conflictList);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
