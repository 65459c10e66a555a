/*
 * Abstract data-binding base for the view_eap_banner layout, exposing its root LinearLayout and
 * two text views. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones. Those pass R.layout.view_eap_banner to ViewDataBinding, which
 * creates the concrete binding for the layout, and the result is cast to this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class EapBannerBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  protected EapBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView spareText, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static EapBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // The component-free overload is the one to call; it fills in the default component, so both
    // paths inflate the same layout.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EapBannerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. viewGroup and attachToRoot follow
    // LayoutInflater's usual meaning for parent and attaching.
    return ViewDataBinding.<EapBannerBinding2>inflateInternal(inflater, R.layout.view_eap_banner, viewGroup, attachToRoot, component);
  }

  public static EapBannerBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EapBannerBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast to this base type matches only a view inflated from view_eap_banner.
    return (EapBannerBinding2)bind(component, view, R.layout.view_eap_banner);
  }
}
