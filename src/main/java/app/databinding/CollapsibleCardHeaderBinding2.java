/*
 * Declares the typed view fields of the spike_view_collapsible_card_header layout and the entry
 * points that inflate it. The concrete instance comes from ViewDataBinding.inflateInternal, keyed
 * by the layout ID. The three-argument inflate delegates to the four-argument one, passing the
 * default component from DataBindingUtil.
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

import com.airbnb.lottie.LottieAnimationView;

public abstract class CollapsibleCardHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * ViewDataBinding first records the component, root and local field count, then the four views
   * are stored; the arguments come in the order title, container, subtitle, animationView, which
   * differs from the field declaration order.
   */
  protected CollapsibleCardHeaderBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, LinearLayout container, TextView subtitle,
      LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.animationView = animationView;
  }

  @NonNull
  public static CollapsibleCardHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CollapsibleCardHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource decides which binding is created; attachToRoot is passed on unchanged,
    // so when it is true the inflated view is added to root.
    return ViewDataBinding.<CollapsibleCardHeaderBinding2>inflateInternal(inflater, R.layout.spike_view_collapsible_card_header, root, attachToRoot, component);
  }

}
