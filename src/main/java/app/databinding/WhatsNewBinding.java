/*
 * Binds the what's-new screen to its view pager, page indicator, and close and show-me-later text
 * views. bind first casts the root to LinearLayout, then checks four required child ids in order.
 * The first id it cannot find is named in a NullPointerException; otherwise it builds the binding,
 * whose public fields are fixed from then on.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.PageIndicatorView;

public final class WhatsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView whatsNewClose;

  @NonNull
  public final PageIndicatorView whatsNewPageIndicator;

  @NonNull
  public final TextView whatsNewShowMeLater;

  @NonNull
  public final ViewPager whatsNewViewPager;

  /**
   * rootLayout is the same LinearLayout that bind also passes as rootView; only rootView is kept,
   * and getRoot returns it.
   */
  private WhatsNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView whatsNewClose, @NonNull PageIndicatorView whatsNewPageIndicator,
      @NonNull TextView whatsNewShowMeLater, @NonNull ViewPager whatsNewViewPager) {
    this.rootView = rootView;
    this.whatsNewClose = whatsNewClose;
    this.whatsNewPageIndicator = whatsNewPageIndicator;
    this.whatsNewShowMeLater = whatsNewShowMeLater;
    this.whatsNewViewPager = whatsNewViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type throws ClassCastException
    // without any child id being checked.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any missing child leaves this labeled block through break and skips the return, so the code
    // below runs only on failure.
    missingId: {
      id = R.id.whats_new_close;
      TextView whatsNewClose = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewClose == null) {
        break missingId;
      }

      id = R.id.whats_new_pageIndicator;
      PageIndicatorView whatsNewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewPageIndicator == null) {
        break missingId;
      }

      id = R.id.whats_new_show_me_later;
      TextView whatsNewShowMeLater = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewShowMeLater == null) {
        break missingId;
      }

      id = R.id.whats_new_viewPager;
      ViewPager whatsNewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewViewPager == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned a view.
      return new WhatsNewBinding(rootLayout, rootLayout, whatsNewClose, whatsNewPageIndicator,
          whatsNewShowMeLater, whatsNewViewPager);
    }
    // For example, if whats_new_pageIndicator is absent, id still holds it, and the message ends
    // with its full package:id/whats_new_pageIndicator name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
