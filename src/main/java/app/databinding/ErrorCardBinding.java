/*
 * Binds an error card whose root is an ErrorCardView. bind checks five child ids in order and
 * throws a NullPointerException naming the first one missing. Otherwise it returns a binding that
 * exposes the card content and the error text, and the root through getRoot.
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

import features.summarycards.ui.ErrorCardView;

public final class ErrorCardBinding implements ViewBinding {
  @NonNull
  private final ErrorCardView rootView;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final TextView errorText;

  /**
   * Only cardContent and errorText are kept. The image, title and try-again views must exist for
   * bind to succeed but are not reachable through this binding.
   */
  private ErrorCardBinding(@NonNull ErrorCardView rootView, @NonNull ConstraintLayout cardContent,
      @NonNull ImageView errorImage, @NonNull TextView errorText, @NonNull TextView titleText,
      @NonNull TextView tryAgainText) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ErrorCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be an ErrorCardView for the final cast. For example, if cardContent,
   * summary_error_image and summary_error_text are found but summary_error_title_TV is not, the
   * exception names the title id and summary_error_try_again is never checked.
   */
  @NonNull
  public static ErrorCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the error path with id still holding the id that failed.
    missingId: {
      id = R.id.cardContent;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.summary_error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.summary_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.summary_error_title_TV;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_error_try_again;
      TextView tryAgainText = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainText == null) {
        break missingId;
      }

      return new ErrorCardBinding((ErrorCardView) rootView, cardContent, errorImage, errorText,
          titleText, tryAgainText);
    }
    // Converts the numeric id to its resource name so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
