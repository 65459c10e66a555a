/*
 * Binds the activity_doc_storage layout, whose root is a ConstraintLayout holding a RecyclerView
 * with ID folderList. inflate creates the view unattached, optionally adds it to the parent, then
 * calls bind. bind throws a NullPointerException naming folderList if that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class RenveNixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView folderList;

  private RenveNixBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView folderList) {
    this.rootView = rootView;
    this.folderList = folderList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenveNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_doc_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenveNixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folderList;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // The root cast runs only after folderList is found, so a root of another type fails here
      // with ClassCastException.
      return new RenveNixBinding((ConstraintLayout) rootView, folderList);
    }
    // Reached only when folderList is missing; the message carries its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
