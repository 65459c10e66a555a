/*
 * View binding for the activity_base_list layout. inflate always creates the root detached, adds
 * it to the parent only on request, then hands it to bind. bind looks up four required child views
 * by id and wraps them with the root LinearLayout. A missing child makes bind throw instead of
 * returning a partial binding, so callers get either every view or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import common.ui.ZeroStateView;
import common.ui.widgets.brandToolbar.BrandToolbar;

public final class BaseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BrandToolbar toolbar;

  @NonNull
  public final ZeroStateView zeroStateView;

  private BaseListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull BrandToolbar toolbar, @NonNull ZeroStateView zeroStateView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.zeroStateView = zeroStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to take layout params from and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching is done by addView below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(cyrevel.com.cyrevel.R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labelled block leaves id
    // naming the first child that was not found.
    missingId: {
      // The content container is looked up under the preference library's R.id.content, not under
      // the app's own R class.
      id = R.id.content;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = cyrevel.com.cyrevel.R.id.swipeContainer;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = cyrevel.com.cyrevel.R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = cyrevel.com.cyrevel.R.id.zero_state;
      ZeroStateView zeroStateView = ViewBindings.findChildViewById(rootView, id);
      if (zeroStateView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException.
      return new BaseListBinding((LinearLayout) rootView, contentContainer, swipeRefreshLayout,
          toolbar, zeroStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
