/*
 * Gives typed access to the views of the dialog_document layout, whose root is a RelativeLayout.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, then
 * hands it to bind. bind looks up six child IDs in order and throws on the first one that is
 * absent. Only the close button, document image and progress bar are kept as fields, yet all six
 * views must be present for binding to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class DocumentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final ProgressBar progressBar;

  private DocumentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButton,
      @NonNull ImageView documentImage, @NonNull RelativeLayout fakeOutOfBounds,
      @NonNull RelativeLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout topRL) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.documentImage = documentImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is created detached and its root layout parameters
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root as the inflated view itself,
    // which bind needs; parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.dialog_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDialogBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.document_image;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      // The three RelativeLayout lookups still gate success even though only the root is exposed
      // among layouts.
      id = R.id.fakeOutOfBounds;
      RelativeLayout fakeOutOfBounds = ViewBindings.findChildViewById(rootView, id);
      if (fakeOutOfBounds == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_RL;
      RelativeLayout topRL = ViewBindings.findChildViewById(rootView, id);
      if (topRL == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed.
      return new DocumentDialogBinding((RelativeLayout) rootView, closeButton,
          documentImage, fakeOutOfBounds, mainLayout, progressBar, topRL);
    }
    // Reached only through a break; the message carries the readable resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
