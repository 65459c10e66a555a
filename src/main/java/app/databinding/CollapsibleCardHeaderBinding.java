/*
 * Binds the four views of a collapsible card header by looking each one up under a root view: a
 * chevron, the header row, its title and a Lottie loading animation. inflate inflates the header
 * layout straight into the given parent and then binds against that parent, so the parent is both
 * the view the lookups search and the view getRoot returns. bind checks the views in a fixed order
 * and stops at the first one not found, throwing a NullPointerException that names its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public final class CollapsibleCardHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chevron;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private CollapsibleCardHeaderBinding(@NonNull View rootView, @NonNull TextView chevron,
      @NonNull LinearLayout header, @NonNull TextView headerTitle,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.header = header;
    this.headerTitle = headerTitle;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches the layout to parent, and bind then
    // searches parent, so a null parent is rejected up front with "parent" as the message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_collapsible_card_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CollapsibleCardHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the shared error path,
    // with id still holding the view that was not found; for example, if chevron is found but
    // header is not, id equals R.id.header when the throw runs.
    missingId: {
      id = R.id.chevron;
      TextView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field of the binding is non-null.
      return new CollapsibleCardHeaderBinding((View) rootView, chevron, header, headerTitle,
          loadingAnimation);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
