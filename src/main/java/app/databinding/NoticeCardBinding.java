/*
 * Wraps the notice card's LinearLayout root with no child views, so inflate and bind only build or
 * cast that root.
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
 * View binding for the inc_notice_card layout: a notice card that a screen shows or hides as a whole.
 */
public final class NoticeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NoticeCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout params come from whoever later adds getRoot to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inc_notice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCardBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so a null root is the one check made; it throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException.
    return new NoticeCardBinding((LinearLayout) rootView);
  }
}
