/*
 * View binding for a summary count item rooted at a ConstraintLayout. bind casts the root up front
 * and uses it as the container field too. It then checks the guideline, image, number and text
 * children in order and throws with the first missing one's resource name. The guideline is
 * required but not stored.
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

@SuppressWarnings("unused")
public final class SummaryCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView summaryCountImage;

  @NonNull
  public final TextView summaryCountNumber;

  @NonNull
  public final TextView summaryCountText;

  private SummaryCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull ImageView summaryCountImage,
      @NonNull TextView summaryCountNumber, @NonNull TextView summaryCountText) {
    this.rootView = rootView;
    this.container = container;
    this.summaryCountImage = summaryCountImage;
    this.summaryCountNumber = summaryCountNumber;
    this.summaryCountText = summaryCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCountBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // any missing child is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Reassigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.summary_simple_count_image;
      ImageView summaryCountImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryCountImage == null) {
        break missingId;
      }

      id = R.id.summary_simple_count_number;
      TextView summaryCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (summaryCountNumber == null) {
        break missingId;
      }

      id = R.id.summary_simple_count_text;
      TextView summaryCountText = ViewBindings.findChildViewById(rootView, id);
      if (summaryCountText == null) {
        break missingId;
      }

      // The guideline is passed in but the constructor does not store it.
      return new SummaryCountBinding((ConstraintLayout) rootView, container, guideline,
          summaryCountImage, summaryCountNumber, summaryCountText);
    }
    // Example: without summary_simple_count_number, the break leaves id on that ID and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
