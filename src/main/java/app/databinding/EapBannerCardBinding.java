/*
 * Wraps the eap banner card layout and exposes its single EapBannerView. Instances come only from
 * inflate, which passes the eap_banner_card layout id to the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import features.eap.ui.EapBannerView;

public abstract class EapBannerCardBinding extends ViewDataBinding {
  @NonNull
  public final EapBannerView banner;

  protected EapBannerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EapBannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static EapBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the library's default component so that the deprecated four-argument overload does
    // the actual inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EapBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data-binding library, not this abstract class, picks the concrete binding returned here
    // from the layout.
    return ViewDataBinding.<EapBannerCardBinding>inflateInternal(inflater, cyrevel.com.cyrevel.R.layout.eap_banner_card, parent, attachToParent, component);
  }
}
