/*
 * Wraps an inflated cropping-preview layout whose root is a FrameLayout and exposes its one
 * required child, an ActiveCircularImageView, so callers can reach it without a lookup. inflate
 * builds the view tree and hands it to bind, which checks for the child and then constructs the
 * holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.ActiveCircularImageView;

public final class CroppingPreviewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActiveCircularImageView imageView;

  private CroppingPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ActiveCircularImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CroppingPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from the parent, and attaching is then done by hand. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_cropping_preview_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CroppingPreviewImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.imageView;
      ActiveCircularImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new CroppingPreviewImageBinding((FrameLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
