/*
 * Declares the container view of spike_profile_record_field and two bound String variables.
 * getFirstText reads mTitle and getSecondText reads mSubtitle, while the abstract setters are left
 * to the concrete subclass. The static methods inflate or bind the layout through ViewDataBinding,
 * using the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;


/**
 * Views and variables of the spike_profile_record_field layout; SharedTextBinding fills them in.
 */
public abstract class BaseSharedTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout containerLayout;

  /**
   * Read back by getFirstText; it stays null until a value is stored.
   */
  @Bindable
  protected String mTitle;

  /**
   * Read back by getSecondText; it stays null until a value is stored.
   */
  @Bindable
  protected String mSubtitle;

  protected BaseSharedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerLayout) {
    // _localFieldCount is forwarded to ViewDataBinding, which uses it to size its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  public abstract void setFirstText(@Nullable String FirstText);

  @Nullable
  public String getFirstText() {
    return mTitle;
  }

  public abstract void setSecondText(@Nullable String SecondText);

  @Nullable
  public String getSecondText() {
    return mSubtitle;
  }

  @NonNull
  public static BaseSharedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so every inflate overload ends in
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSharedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseSharedTextBinding>inflateInternal(inflater, R.layout.spike_profile_record_field, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSharedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSharedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view and supplies its
    // layout params.
    return ViewDataBinding.<BaseSharedTextBinding>inflateInternal(inflater, R.layout.spike_profile_record_field, null, false, component);
  }

  public static BaseSharedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSharedTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must have been inflated from spike_profile_record_field.
    return (BaseSharedTextBinding)bind(component, view, R.layout.spike_profile_record_field);
  }
}
