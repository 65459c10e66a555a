/*
 * Holds direct references to the three TextViews of one emergency contact row, so callers read and
 * set them without repeated lookups. Both inflate overloads build the view tree from the layout
 * and pass its root to bind. bind resolves each child by ID in a fixed order and stops at the
 * first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the item_emergency_contact layout: one emergency contact row: name, relationship and the primary contact mark.
 */
public final class ViewEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView relationshipView;

  @NonNull
  public final TextView primaryContactView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * fields is ever null.
   */
  private ViewEmergencyContactBinding(@NonNull LinearLayout rootView, @NonNull TextView nameView, @NonNull TextView relationshipView, @NonNull TextView primaryContactView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.relationshipView = relationshipView;
    this.primaryContactView = primaryContactView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. That root is added by hand when asked, and bind then searches from it.
    View root = inflater.inflate(R.layout.item_emergency_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmergencyContactBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was missing. The labelled block gives all three failures one shared error path.
    int id;
    missingId: {
      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.relationship_view;
      TextView relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.primary_contact_view;
      TextView primaryContactView = ViewBindings.findChildViewById(rootView, id);
      if (primaryContactView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type makes this
      // throw ClassCastException.
      return new ViewEmergencyContactBinding((LinearLayout) rootView, nameView, relationshipView, primaryContactView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
