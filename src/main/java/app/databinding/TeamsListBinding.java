/*
 * Wraps the plain_recyclerview layout's FrameLayout root together with its recycler view and zero
 * state view. inflate inflates the layout detached, attaches it if asked, and then calls bind.
 * bind looks up both children once and throws at once, naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.ZeroStateView;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the plain_recyclerview layout: a plain list with the empty state shown when it has no rows.
 */
public final class TeamsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZeroStateView teamsZeroState;

  private TeamsListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ZeroStateView teamsZeroState) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.teamsZeroState = teamsZeroState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards keeps the returned view the layout root in
    // both cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.plain_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamsListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id currently being looked up, so the exception after the block names the
    // missing view. recycler_view is tried first, so if both are absent the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.teams_zero_state;
      ZeroStateView teamsZeroState = ViewBindings.findChildViewById(rootView, id);
      if (teamsZeroState == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TeamsListBinding((FrameLayout) rootView, recyclerView, teamsZeroState);
    }
    // Turns the id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
