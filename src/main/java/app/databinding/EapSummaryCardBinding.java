/*
 * Binds the summary card view to its content layout and its title and message text views, and also
 * requires an image child to be present. bind looks up four ids in order and throws a
 * NullPointerException naming the first one missing. It casts the root to EapCardView only after
 * all four are found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.EapCardView;

public final class EapSummaryCardBinding implements ViewBinding {
  @NonNull
  private final EapCardView rootView;

  @NonNull
  public final ConstraintLayout summaryEapContent;

  @NonNull
  public final TextView summaryEapMessage;

  @NonNull
  public final TextView summaryEapTitle;

  /**
   * summaryEapImage is accepted so that bind can require it; no field holds it.
   */
  private EapSummaryCardBinding(@NonNull EapCardView rootView,
      @NonNull ConstraintLayout summaryEapContent, @NonNull ImageView summaryEapImage,
      @NonNull TextView summaryEapMessage, @NonNull TextView summaryEapTitle) {
    this.rootView = rootView;
    this.summaryEapContent = summaryEapContent;
    this.summaryEapMessage = summaryEapMessage;
    this.summaryEapTitle = summaryEapTitle;
  }

  @Override
  @NonNull
  public EapCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EapSummaryCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.summary_eap_content;
      ConstraintLayout summaryEapContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryEapContent == null) {
        break missingId;
      }

      // A layout without summary_eap_image fails here, even though the image cannot be reached
      // through this binding.
      id = R.id.summary_eap_image;
      ImageView summaryEapImage = ViewBindings.findChildViewById(rootView, id);
      if (summaryEapImage == null) {
        break missingId;
      }

      id = R.id.summary_eap_message;
      TextView summaryEapMessage = ViewBindings.findChildViewById(rootView, id);
      if (summaryEapMessage == null) {
        break missingId;
      }

      id = R.id.summary_eap_title;
      TextView summaryEapTitle = ViewBindings.findChildViewById(rootView, id);
      if (summaryEapTitle == null) {
        break missingId;
      }

      // This cast runs last, so a root that is not an EapCardView fails only after every child id
      // has been found.
      return new EapSummaryCardBinding((EapCardView) rootView, summaryEapContent, summaryEapImage,
          summaryEapMessage, summaryEapTitle);
    }
    // For example, if summary_eap_title is absent, the message ends with its full
    // package:id/summary_eap_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
