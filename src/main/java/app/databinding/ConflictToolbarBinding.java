/*
 * Binds view_conflict_toolbar by finding three TextViews under a LinearLayout root: the back
 * button, the subtitle and the date range. bind looks them up in that fixed order and stops at the
 * first one that is absent, so a layout missing several views reports only the earliest. The
 * inflate overloads never let the inflater attach; they add the root to parent themselves and then
 * bind.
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
 * View binding for the view_conflict_toolbar layout: the toolbar of the conflicts screen: back button, conflict count and date range.
 */
public final class ConflictToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView dateRange;

  private ConflictToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView subtitle, @NonNull TextView dateRange) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.subtitle = subtitle;
    this.dateRange = dateRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflictToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflictToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conflict_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflictToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. For example, if back_button and subtitle are found but
    // date_range is not, the break leaves id equal to R.id.date_range, and the message names that
    // view.
    missingId: {
      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field of the binding is non-null.
      return new ConflictToolbarBinding((LinearLayout) rootView, backButton, subtitle, dateRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
