package cyrevel.com.cyrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.RecordAbsenceToolbarBinding;
import common.ui.widgets.CroppingImageView;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the preview_picture_fragment layout: a picture preview with its toolbar.
 */
public final class PreviewPictureFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecordAbsenceToolbarBinding toolbar;

  @NonNull
  public final CroppingImageView croppingImageView;

  private PreviewPictureFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecordAbsenceToolbarBinding toolbar, @NonNull CroppingImageView croppingImageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.croppingImageView = croppingImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewPictureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewPictureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_picture_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewPictureFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      RecordAbsenceToolbarBinding binding_toolbar = RecordAbsenceToolbarBinding.bind(toolbar);

      id = R.id.cropping_image_view;
      CroppingImageView croppingImageView = ViewBindings.findChildViewById(rootView, id);
      if (croppingImageView == null) {
        break missingId;
      }

      return new PreviewPictureFragmentBinding((LinearLayout) rootView, binding_toolbar, croppingImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
