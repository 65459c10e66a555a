/*
 * Resolves the eight TextViews of a summary tile: four for the title row and four for the body
 * row, each row with a separator view between its parts. inflate adds the layout's children
 * straight into the given parent and then calls bind on that parent. bind looks up each view in a
 * fixed order and fails on the first one it cannot find. Because the root is the host parent,
 * getRoot hands back that container rather than a view this layout created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import java.util.Objects;

/**
 * Binding for the view_tiles_summary_tile merge layout of common.ui.widgets.tiles.SummaryTile: a
 * single title line or a title pair with separator, and the same three views for the body. The
 * views live directly under the parent passed in, so the root is that parent.
 */
public final class ViewTilesSummaryTileBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView titleSeparatorText;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final TextView body1Text;

  @NonNull
  public final TextView body2Text;

  @NonNull
  public final TextView bodySeparatorText;

  @NonNull
  public final TextView body3Text;

  /**
   * Private, so bind is the only creator, and it calls this only after all eight lookups succeed.
   */
  private ViewTilesSummaryTileBinding(@NonNull View rootView, @NonNull TextView title1Text,
      @NonNull TextView title2Text, @NonNull TextView titleSeparatorText,
      @NonNull TextView title3Text, @NonNull TextView body1Text, @NonNull TextView body2Text,
      @NonNull TextView bodySeparatorText, @NonNull TextView body3Text) {
    this.rootView = rootView;
    this.title1Text = title1Text;
    this.title2Text = title2Text;
    this.titleSeparatorText = titleSeparatorText;
    this.title3Text = title3Text;
    this.body1Text = body1Text;
    this.body2Text = body2Text;
    this.bodySeparatorText = bodySeparatorText;
    this.body3Text = body3Text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because a merge layout has no root
   * of its own and must be inflated into an existing ViewGroup.
   */
  @NonNull
  public static ViewTilesSummaryTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with "parent" as the message, before the inflater is reached.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which LayoutInflater demands for a merge root.
    // Without a parent and attachment it throws InflateException.
    inflater.inflate(R.layout.view_tiles_summary_tile, parent);
    // bind searches the whole parent, including any children it held before this call. A view
    // already there with one of these IDs can be found instead of the newly merged one.
    return bind(parent);
  }

  @NonNull
  public static ViewTilesSummaryTileBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path after a break can report exactly which view
    // was absent.
    int id;
    missingId: {
      id = R.id.title1Text;
      TextView title1Text = ViewBindings.findChildViewById(rootView, id);
      if (title1Text == null) {
        break missingId;
      }

      id = R.id.title2Text;
      TextView title2Text = ViewBindings.findChildViewById(rootView, id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.titleSeparatorText;
      TextView titleSeparatorText = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparatorText == null) {
        break missingId;
      }

      id = R.id.title3Text;
      TextView title3Text = ViewBindings.findChildViewById(rootView, id);
      if (title3Text == null) {
        break missingId;
      }

      id = R.id.body1Text;
      TextView body1Text = ViewBindings.findChildViewById(rootView, id);
      if (body1Text == null) {
        break missingId;
      }

      id = R.id.body2Text;
      TextView body2Text = ViewBindings.findChildViewById(rootView, id);
      if (body2Text == null) {
        break missingId;
      }

      id = R.id.bodySeparatorText;
      TextView bodySeparatorText = ViewBindings.findChildViewById(rootView, id);
      if (bodySeparatorText == null) {
        break missingId;
      }

      id = R.id.body3Text;
      TextView body3Text = ViewBindings.findChildViewById(rootView, id);
      if (body3Text == null) {
        break missingId;
      }

      // The root is passed through without a cast, since it is whatever ViewGroup hosts the merged
      // views.
      return new ViewTilesSummaryTileBinding(rootView, title1Text, title2Text, titleSeparatorText,
          title3Text, body1Text, body2Text, bodySeparatorText, body3Text);
    }
    // The numeric ID becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
