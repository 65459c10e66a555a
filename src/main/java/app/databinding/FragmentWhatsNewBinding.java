/*
 * Connects the What's New layout to typed fields. inflate builds the view tree detached and passes
 * its root to bind. bind looks up the four required children by id and throws on the first one
 * missing. The binding holds only the views it found.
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
import androidx.viewpager.widget.ViewPager;
import common.ui.widgets.PageIndicatorView;
import cyrevel.com.cyrevel.R;

/**
 * View binding for the fragment_whats_new layout: the What's New pages with their indicator, close and show-me-later buttons.
 */
public final class FragmentWhatsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView whatsNewClose;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView whatsNewShowMeLater;

  private FragmentWhatsNewBinding(@NonNull LinearLayout rootView, @NonNull TextView whatsNewClose, @NonNull ViewPager viewPager, @NonNull PageIndicatorView pageIndicator, @NonNull TextView whatsNewShowMeLater) {
    this.rootView = rootView;
    this.whatsNewClose = whatsNewClose;
    this.viewPager = viewPager;
    this.pageIndicator = pageIndicator;
    this.whatsNewShowMeLater = whatsNewShowMeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view itself, so bind receives the layout's own root in
    // both cases. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break the id of the first missing view is the
    // one reported.
    missingId: {
      id = R.id.whats_new_close;
      TextView whatsNewClose = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewClose == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.whats_new_show_me_later;
      TextView whatsNewShowMeLater = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewShowMeLater == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentWhatsNewBinding((LinearLayout) rootView, whatsNewClose, viewPager, pageIndicator, whatsNewShowMeLater);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
