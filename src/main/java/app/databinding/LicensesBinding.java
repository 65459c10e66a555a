/*
 * Binds the licences screen layout to its toolbar and list. inflate builds the tree detached and
 * adds it to a parent when asked. bind finds both views or throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.widgets.brandToolbar.BrandToolbar;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the activity_licenses layout: the open source licences screen: toolbar and licence list.
 */
public final class LicensesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the BrandToolbar from common.ui.widgets.brandToolbar, a different class from the
   * NewBrandToolbar used by the data bindings above.
   */
  @NonNull
  public final BrandToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private LicensesBinding(@NonNull LinearLayout rootView, @NonNull BrandToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so bind always receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicensesBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar is looked up first, so if both views are missing the exception names toolbar.
    missingId: {
      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; filling the list is left to the
      // owner.
      return new LicensesBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
