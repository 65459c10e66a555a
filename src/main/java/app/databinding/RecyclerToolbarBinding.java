/*
 * Builds a holder for a RelativeLayout root containing a RecyclerView and an included toolbar
 * layout. bind looks up both ids in order and wraps the toolbar view with
 * CardSubtitleBinding.bind. If either lookup returns null, it throws a NullPointerException naming
 * the missing resource.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class RecyclerToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardSubtitleBinding toolbar;

  private RecyclerToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CardSubtitleBinding toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its CardSubtitleBinding wrapper is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CardSubtitleBinding binding_toolbar = CardSubtitleBinding.bind(toolbar);

      // The root must be a RelativeLayout, or this cast throws after both lookups have succeeded.
      return new RecyclerToolbarBinding((RelativeLayout) rootView, recyclerView, binding_toolbar);
    }
    // Only reached through a break, with id holding whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
