/*
 * Wraps the inc_frame layout, whose only bound view is its FrameLayout root. Because there are no
 * child lookups, bind only checks the view and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cyrevel.com.cyrevel.R;

/**
 * View binding for the inc_frame layout: a badge frame that its row shows or hides as a whole.
 */
public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand when asked, so bind always sees the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.inc_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    // Checks explicitly because the annotation does not stop a null at run time. A root that is
    // not a FrameLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FrameBinding((FrameLayout) rootView);
  }
}
