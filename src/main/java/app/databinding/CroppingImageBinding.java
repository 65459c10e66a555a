/*
 * Inflates or binds a FrameLayout layout that holds an ImageView, a RectangleDrawingView and four
 * corner pairs, each pair made of a plain View and a CroppingPreviewImageView. inflate builds the
 * view tree and passes it to bind, which looks up all ten children by ID and hands them to the
 * private constructor. Callers reach the views through the public final fields, and getRoot
 * returns the FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.CroppingPreviewImageView;
import common.ui.widgets.RectangleDrawingView;

/**
 * Holds one reference per required child; every field is set once in the constructor and never
 * reassigned.
 */
public final class CroppingImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Corner views are plain View instances, so nothing beyond View methods is available on them
   * without a cast by the caller.
   */
  @NonNull
  public final View bottomLeft;

  @NonNull
  public final CroppingPreviewImageView bottomLeftPreview;

  @NonNull
  public final View bottomRight;

  @NonNull
  public final CroppingPreviewImageView bottomRightPreview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RectangleDrawingView rectangleDrawer;

  @NonNull
  public final View topLeft;

  @NonNull
  public final CroppingPreviewImageView topLeftPreview;

  @NonNull
  public final View topRight;

  @NonNull
  public final CroppingPreviewImageView topRightPreview;

  private CroppingImageBinding(@NonNull FrameLayout rootView, @NonNull View bottomLeft,
      @NonNull CroppingPreviewImageView bottomLeftPreview, @NonNull View bottomRight,
      @NonNull CroppingPreviewImageView bottomRightPreview, @NonNull ImageView imageView,
      @NonNull RectangleDrawingView rectangleDrawer, @NonNull View topLeft,
      @NonNull CroppingPreviewImageView topLeftPreview, @NonNull View topRight,
      @NonNull CroppingPreviewImageView topRightPreview) {
    this.rootView = rootView;
    this.bottomLeft = bottomLeft;
    this.bottomLeftPreview = bottomLeftPreview;
    this.bottomRight = bottomRight;
    this.bottomRightPreview = bottomRightPreview;
    this.imageView = imageView;
    this.rectangleDrawer = rectangleDrawer;
    this.topLeft = topLeft;
    this.topLeftPreview = topLeftPreview;
    this.topRight = topRight;
    this.topRightPreview = topRightPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; with
   * false, parent may be null and the root is returned unattached.
   */
  @NonNull
  public static CroppingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters for the root while
    // the actual attach, if requested, happens separately on the next step.
    View root = inflater.inflate(R.layout.view_cropping_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order (bottomLeft, bottomLeftPreview, bottomRight, bottomRightPreview,
   * imageView, rectangleDrawer, topLeft, topLeftPreview, topRight, topRightPreview), and only the
   * first missing one is reported; for example, if both imageView and topLeft are absent, the
   * message names imageView.
   */
  @NonNull
  public static CroppingImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the ID that failed, which
    // is what the error message uses.
    missingId: {
      id = R.id.bottomLeft;
      View bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottomLeftPreview;
      CroppingPreviewImageView bottomLeftPreview = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftPreview == null) {
        break missingId;
      }

      id = R.id.bottomRight;
      View bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.bottomRightPreview;
      CroppingPreviewImageView bottomRightPreview = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightPreview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rectangleDrawer;
      RectangleDrawingView rectangleDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rectangleDrawer == null) {
        break missingId;
      }

      id = R.id.topLeft;
      View topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.topLeftPreview;
      CroppingPreviewImageView topLeftPreview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftPreview == null) {
        break missingId;
      }

      id = R.id.topRight;
      View topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      id = R.id.topRightPreview;
      CroppingPreviewImageView topRightPreview = ViewBindings.findChildViewById(rootView, id);
      if (topRightPreview == null) {
        break missingId;
      }

      // The unchecked cast requires the root of the bound view to be a FrameLayout, otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new CroppingImageBinding((FrameLayout) rootView, bottomLeft, bottomLeftPreview,
          bottomRight, bottomRightPreview, imageView, rectangleDrawer, topLeft, topLeftPreview,
          topRight, topRightPreview);
    }
    // getResourceName resolves the numeric ID to its resource name so the exception names the
    // missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
