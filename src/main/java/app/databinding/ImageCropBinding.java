/*
 * View binding for an image cropping screen rooted at a ConstraintLayout. bind checks three
 * children in order, croppingImageView, fab and toolbar, and throws with the resource name of the
 * first absent one. The toolbar view is then bound again through ListItemBinding.bind. The fab is
 * required but not kept as a field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.github.clans.fab.FloatingActionButton;

import common.ui.widgets.CroppingImageView;

@SuppressWarnings("unused")
public final class ImageCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CroppingImageView croppingImageView;

  /**
   * Nested binding for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ListItemBinding toolbar;

  private ImageCropBinding(@NonNull ConstraintLayout root,
      @NonNull CroppingImageView croppingImageView, @NonNull FloatingActionButton fab,
      @NonNull ListItemBinding toolbar) {
    this.root = root;
    this.croppingImageView = croppingImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.croppingImageView;
      CroppingImageView croppingImageView = ViewBindings.findChildViewById(rootView, id);
      if (croppingImageView == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because it is only checked here and then handed to the nested
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view must also meet whatever ListItemBinding.bind requires of it.
      ListItemBinding binding_toolbar = ListItemBinding.bind(toolbar);

      // The root cast to ConstraintLayout happens only here, after all three children were found.
      return new ImageCropBinding((ConstraintLayout) rootView, croppingImageView, fab,

          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
