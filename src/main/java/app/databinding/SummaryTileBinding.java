/*
 * View binding for a summary tile whose layout is inflated directly into a caller's parent.
 * inflate attaches the tile's views to the parent and then binds against that parent, so getRoot
 * returns the parent rather than a separate tile root. bind requires a title, left and right texts
 * and a separator, and throws an exception naming the first one missing.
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

import features.profile.ui.absence.ShimmeringLoadingTextView;

import java.util.Objects;

public final class SummaryTileBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, that is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShimmeringLoadingTextView leftText;

  @NonNull
  public final ShimmeringLoadingTextView rightText;

  @NonNull
  public final TextView separator;

  @NonNull
  public final ShimmeringLoadingTextView title;

  private SummaryTileBinding(@NonNull View rootView, @NonNull ShimmeringLoadingTextView leftText,
      @NonNull ShimmeringLoadingTextView rightText, @NonNull TextView separator,
      @NonNull ShimmeringLoadingTextView title) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are attached to it and then looked up from it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to the non-null parent, so the tile's children become
    // children of parent.
    inflater.inflate(R.layout.view_summary_tile, parent);
    // Binds the parent itself, so getRoot and every lookup refer to the container and not to a
    // tile-only view.
    return bind(parent);
  }

  @NonNull
  public static SummaryTileBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still set to the missing view, which the throw after
    // the block reports.
    missingId: {
      id = R.id.leftText;
      ShimmeringLoadingTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.rightText;
      ShimmeringLoadingTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      ShimmeringLoadingTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not cast here, so any View type is accepted as the root.
      return new SummaryTileBinding(rootView, leftText, rightText, separator, title);
    }
    // Converts the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
