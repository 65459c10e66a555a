/*
 * View binding for a folder item card. inflate builds item_doc_storage_folder, and bind checks
 * that the icon and name text views both exist, keeping the name text for callers. A missing child
 * stops the lookup and raises a NullPointerException naming that view's resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class RenveNixFolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView nameText;

  private RenveNixFolderBinding(@NonNull CardView rootView, @NonNull TextView iconText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenveNixFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the view is
    // added afterwards only on request. With attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_doc_storage_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenveNixFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_doc_storage_icon;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.item_doc_storage_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root must be a CardView; any other view fails this cast.
      return new RenveNixFolderBinding((CardView) rootView, iconText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
