/*
 * View binding for a document-storage card. inflate builds the item_doc_storage_file layout, and
 * bind resolves eight required child views by id, then wraps them with the CardView root. Lookup
 * stops at the first missing id and throws with that id's resource name, so the object exists only
 * when every view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class DocumentFileItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout followUpContainer;

  @NonNull
  public final TextView followUpText;

  @NonNull
  public final TextView followUpDueText;

  @NonNull
  public final TextView storageDateText;

  @NonNull
  public final TextView storageHiddenText;

  @NonNull
  public final TextView storageIconText;

  @NonNull
  public final TextView storageNameText;

  @NonNull
  public final TextView storageTypeText;

  /**
   * Only stores the references; bind has already checked that each one is non-null.
   */
  private DocumentFileItemBinding(@NonNull CardView rootView,
      @NonNull FrameLayout followUpContainer, @NonNull TextView followUpText,
      @NonNull TextView followUpDueText, @NonNull TextView storageDateText,
      @NonNull TextView storageHiddenText, @NonNull TextView storageIconText,
      @NonNull TextView storageNameText, @NonNull TextView storageTypeText) {
    this.rootView = rootView;
    this.followUpContainer = followUpContainer;
    this.followUpText = followUpText;
    this.followUpDueText = followUpDueText;
    this.storageDateText = storageDateText;
    this.storageHiddenText = storageHiddenText;
    this.storageIconText = storageIconText;
    this.storageNameText = storageNameText;
    this.storageTypeText = storageTypeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view by hand only when the caller asked for it.
    View root = inflater.inflate(R.layout.item_doc_storage_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFileItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup breaks out of this labeled block on its first null, leaving id set to the
    // failing lookup. The code after the block therefore runs only on failure, and the lookup
    // order decides which missing id gets reported.
    missingId: {
      id = R.id.follow_up_container;
      FrameLayout followUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (followUpContainer == null) {
        break missingId;
      }

      id = R.id.item_doc_follow_up;
      TextView followUpText = ViewBindings.findChildViewById(rootView, id);
      if (followUpText == null) {
        break missingId;
      }

      id = R.id.item_doc_follow_up_due;
      TextView followUpDueText = ViewBindings.findChildViewById(rootView, id);
      if (followUpDueText == null) {
        break missingId;
      }

      id = R.id.item_doc_storage_date;
      TextView storageDateText = ViewBindings.findChildViewById(rootView, id);
      if (storageDateText == null) {
        break missingId;
      }

      id = R.id.item_doc_storage_hidden;
      TextView storageHiddenText = ViewBindings.findChildViewById(rootView, id);
      if (storageHiddenText == null) {
        break missingId;
      }

      id = R.id.item_doc_storage_icon;
      TextView storageIconText = ViewBindings.findChildViewById(rootView, id);
      if (storageIconText == null) {
        break missingId;
      }

      id = R.id.item_doc_storage_name;
      TextView storageNameText = ViewBindings.findChildViewById(rootView, id);
      if (storageNameText == null) {
        break missingId;
      }

      id = R.id.item_doc_storage_type;
      TextView storageTypeText = ViewBindings.findChildViewById(rootView, id);
      if (storageTypeText == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding any other root type throws ClassCastException.
      return new DocumentFileItemBinding((CardView) rootView, followUpContainer, followUpText,
          followUpDueText, storageDateText, storageHiddenText, storageIconText, storageNameText,
          storageTypeText);
    }
    // getResourceName gives the full package:type/entry name, which makes the error point at the
    // exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
