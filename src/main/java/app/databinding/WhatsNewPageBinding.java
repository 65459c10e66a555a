/*
 * View binding for one page of a what's-new screen: a title, body text, image and quick link
 * button inside a LinearLayout. inflate creates view_whats_new_page detached, attaches it only on
 * request and passes the root to bind. bind finds the four children by id and throws with the name
 * of the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.button.MaterialButton;

public final class WhatsNewPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton quickLinkButton;

  @NonNull
  public final TextView whatsNewBody;

  @NonNull
  public final ImageView whatsNewImage;

  @NonNull
  public final TextView whatsNewTitle;

  private WhatsNewPageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton quickLinkButton, @NonNull TextView whatsNewBody,
      @NonNull ImageView whatsNewImage, @NonNull TextView whatsNewTitle) {
    this.rootView = rootView;
    this.quickLinkButton = quickLinkButton;
    this.whatsNewBody = whatsNewBody;
    this.whatsNewImage = whatsNewImage;
    this.whatsNewTitle = whatsNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the returned view the page's own root, which bind requires; a true
    // attachToParent with a null parent fails on the next line.
    View root = inflater.inflate(R.layout.view_whats_new_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id holds the view currently being looked up, so after a break it names the missing one.
    missingId: {
      id = R.id.quickLinkButton;
      MaterialButton quickLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (quickLinkButton == null) {
        break missingId;
      }

      id = R.id.whats_new_body;
      TextView whatsNewBody = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewBody == null) {
        break missingId;
      }

      id = R.id.whats_new_image;
      ImageView whatsNewImage = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewImage == null) {
        break missingId;
      }

      id = R.id.whats_new_title;
      TextView whatsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewTitle == null) {
        break missingId;
      }

      // The cast requires the page root to be a LinearLayout.
      return new WhatsNewPageBinding((LinearLayout) rootView, quickLinkButton, whatsNewBody,
          whatsNewImage, whatsNewTitle);
    }
    // For example, if whats_new_image is absent, the message ends with that id's resource name,
    // and the title lookup after it is never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
