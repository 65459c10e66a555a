/*
 * Binds a simple-count summary layout whose root is a SimpleCountIncludeView. The root contains a
 * section layout, a guideline, an image, and number and text views. bind requires each child by ID
 * and throws a NullPointerException naming the first one missing. Otherwise it returns a binding
 * whose getRoot and summaryView both refer to the same root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.SimpleCountIncludeView;

public final class SimpleCountBinding implements ViewBinding {
  @NonNull
  private final SimpleCountIncludeView rootView;

  @NonNull
  public final ConstraintLayout activeRotaSection;

  @NonNull
  public final SimpleCountIncludeView summaryView;

  @NonNull
  public final ImageView summaryImage;

  @NonNull
  public final TextView summaryNumber;

  @NonNull
  public final TextView summaryText;

  /**
   * rootView and root always receive the same object from bind; the guideline is accepted but not
   * kept.
   */
  private SimpleCountBinding(@NonNull SimpleCountIncludeView rootView,
      @NonNull ConstraintLayout activeRotaSection, @NonNull SimpleCountIncludeView root,
      @NonNull Guideline guideline, @NonNull ImageView summaryImage,
      @NonNull TextView summaryNumber, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.activeRotaSection = activeRotaSection;
    this.summaryView = root;
    this.summaryImage = summaryImage;
    this.summaryNumber = summaryNumber;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public SimpleCountIncludeView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCountBinding bind(@NonNull View rootView) {
    int id;
    // Only the active section lookup comes before the root cast, so a missing section is reported
    // even when the root has the wrong type.
    missingId: {
      id = R.id.active_rota_section;
      ConstraintLayout activeRotaSection = ViewBindings.findChildViewById(rootView, id);
      if (activeRotaSection == null) {
        break missingId;
      }

      // The root itself stands as summaryView. This cast throws ClassCastException when the layout
      // root is another type, before the guideline and summary lookups run.
      SimpleCountIncludeView root = (SimpleCountIncludeView) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The image, number and text lookups run in this order, so if several are missing, the image
      // ID is the one reported.
      id = R.id.summary_simple_count_image;
      ImageView summaryImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryImage == null) {
        break missingId;
      }

      id = R.id.summary_simple_count_number;
      TextView summaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (summaryNumber == null) {
        break missingId;
      }

      id = R.id.summary_simple_count_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Casts the root a second time to type the rootView field; this succeeds because the cast at
      // the start of bind already passed.
      return new SimpleCountBinding((SimpleCountIncludeView) rootView, activeRotaSection, root,
          guideline, summaryImage, summaryNumber, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
