/*
 * Abstract data binding for the hours and minutes picker layout, exposing its title and its
 * primary and secondary buttons. Inflation goes through ViewDataBinding.inflateInternal, which
 * inflates view_hours_minutes_picker and returns the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

public abstract class HoursMinutesPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses pass titleText before the two buttons. This matches the parameter order here, not
   * the order in which the fields are declared.
   */
  protected HoursMinutesPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button primaryButton, Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  /**
   * Uses the default component set through DataBindingUtil, or null if none was set.
   */
  @NonNull
  public static HoursMinutesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, which then must not be null.
   */
  @Deprecated
  @NonNull
  public static HoursMinutesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HoursMinutesPickerBinding>inflateInternal(inflater, R.layout.view_hours_minutes_picker, root, attachToRoot, component);
  }
}
