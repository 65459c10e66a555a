/*
 * Binds the toolbar layout's LinearLayout root to its left button, title, subtitle and right
 * button. Both inflate overloads build the view tree and then go through bind, which also serves a
 * tree inflated elsewhere. Every instance therefore has all four views, or no instance is made.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the view_new_brand_toolbar layout: the children of the new brand toolbar: left button, title, subtitle and right button.
 */
public final class NewBrandToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button rightButton;

  private NewBrandToolbarBinding(@NonNull LinearLayout rootView, @NonNull Button leftButton, @NonNull TextView title, @NonNull TextView subtitle, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.title = title;
    this.subtitle = subtitle;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout params are dropped until
   * the caller adds it to a view tree.
   */
  @NonNull
  public static NewBrandToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBrandToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the layout's own root instead of the
    // parent and bind can run on it. A given parent still supplies layout params, and addView then
    // attaches the root.
    View root = inflater.inflate(R.layout.view_new_brand_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four ids in layout order and stops at the first missing one. For example, a tree
   * lacking toolbar_subtitle passes the first two lookups, fails the third, and throws naming
   * toolbar_subtitle.
   */
  @NonNull
  public static NewBrandToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new NewBrandToolbarBinding((LinearLayout) rootView, leftButton, title, subtitle, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
