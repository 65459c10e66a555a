/*
 * Wraps an inflated inc_add_contact view so callers can hold its root LinearLayout; no child views
 * are exposed. Both inflate overloads end in bind, which only checks for null and casts, so the
 * binding is built the same way whether the view was inflated here or elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyrevel.com.cyrevel.R;

/**
 * View binding for the inc_add_contact layout: the add-contact row of the employee details; the screen handles it as a whole.
 */
public final class AddContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddContactBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when parent is given; parent only supplies layout params.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddContactBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is unchecked, so a root that is not a LinearLayout fails here with
    // ClassCastException.
    return new AddContactBinding((LinearLayout) rootView);
  }
}
