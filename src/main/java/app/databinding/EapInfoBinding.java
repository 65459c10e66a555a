/*
 * Inflates or binds the activity_eap_info layout and exposes its toolbar, tab layout, view pager,
 * call button and call text. Both inflate overloads end in bind. bind casts the root to
 * LinearLayout and then checks five required child ids in order, throwing a NullPointerException
 * that names the first one missing.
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

import cyrevel.com.cyrevel.R;

import common.ui.widgets.CustomFontTabLayout;
import common.ui.widgets.brandToolbar.BrandToolbar;

public final class EapInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callButton;

  @NonNull
  public final TextView callText;

  @NonNull
  public final CustomFontTabLayout tabLayout;

  @NonNull
  public final BrandToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * rootLayout is the same LinearLayout as rootView, because bind passes it for both; only
   * rootView is stored.
   */
  private EapInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout callButton, @NonNull TextView callText,
      @NonNull CustomFontTabLayout tabLayout, @NonNull BrandToolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.callText = callText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching happens below, so during inflation the parent only
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_eap_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding wraps the same root that is now in the parent.
    return bind(root);
  }

  @NonNull
  public static EapInfoBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException without any id being checked.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.call_button;
      LinearLayout callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomFontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new EapInfoBinding(rootLayout, rootLayout, callButton, callText, tabLayout,
          toolbar, viewPager);
    }
    // id still names the lookup that failed; for example, a missing view_pager gives a message
    // ending in its package:id/view_pager name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
