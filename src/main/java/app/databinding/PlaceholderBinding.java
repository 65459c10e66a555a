/*
 * View binding for a LinearLayout holding one placeholder text view; bind fails with a
 * NullPointerException naming the id when that view is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class PlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView placeholderText;

  private PlaceholderBinding(@NonNull LinearLayout rootView, @NonNull TextView placeholderText) {
    this.rootView = rootView;
    this.placeholderText = placeholderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderBinding bind(@NonNull View rootView) {
    // With a single lookup the failure is thrown in place rather than through a labeled block.
    int id = R.id.placeholder_text;
    TextView placeholderText = ViewBindings.findChildViewById(rootView, id);
    if (placeholderText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout; any other root type fails with a ClassCastException.
    return new PlaceholderBinding((LinearLayout) rootView, placeholderText);
  }
}
