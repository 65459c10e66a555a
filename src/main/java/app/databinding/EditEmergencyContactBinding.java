/*
 * Binds the emergency-contact edit screen: a RelativeLayout root holding an included contact form,
 * a progress bar, a save floating action button and a toolbar. inflate inflates the layout without
 * attaching it, adds it to the parent if asked, and hands the root to bind. bind looks up each
 * child by id, binds the included form through ContactFormBinding, and throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import common.ui.widgets.brandToolbar.BrandToolbar;

public final class EditEmergencyContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContactFormBinding details;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final FloatingActionButton saveButton;

  @NonNull
  public final BrandToolbar toolbar;

  private EditEmergencyContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ContactFormBinding details, @NonNull ProgressBar loader,
      @NonNull FloatingActionButton saveButton, @NonNull BrandToolbar toolbar) {
    this.rootView = rootView;
    this.details = details;
    this.loader = loader;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditEmergencyContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means bind always receives the
    // layout's own root, never the parent. parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_emergency_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditEmergencyContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emergency_contacts_details;
      // The include is looked up as a plain View, because its type is whatever root the included
      // layout declares.
      View details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }
      // The included form is bound before loader_PB and the later ids are checked, so anything
      // ContactFormBinding.bind throws surfaces before this method reports a missing id.
      ContactFormBinding binding_details = ContactFormBinding.bind(details);

      id = R.id.loader_PB;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.save_FB;
      FloatingActionButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, as getRoot's return type
      // promises.
      return new EditEmergencyContactBinding((RelativeLayout) rootView, binding_details, loader,
          saveButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
