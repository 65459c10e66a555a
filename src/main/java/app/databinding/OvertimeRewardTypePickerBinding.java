/*
 * Binds the overtime_reward_type_picker layout, exposing a title and subtitle, a RadioGroup with
 * two radio options, a ViewDurationHours duration widget and an action button. The inflate methods
 * pass the layout, the caller's parent and the attach flag to ViewDataBinding.inflateInternal,
 * which builds the concrete binding. That concrete binding then calls the constructor with the
 * views it found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import features.absence.journey.form.widgets.ViewDurationHours;

public abstract class OvertimeRewardTypePickerBinding extends ViewDataBinding {
  @NonNull
  public final ViewDurationHours durationHours;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RadioButton optionOneRadio;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadioButton optionTwoRadio;

  /**
   * Stores the seven views this class exposes as public fields; the base constructor handles the
   * root and the number of observed local fields.
   */
  protected OvertimeRewardTypePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adjustmentLayout, ViewDurationHours durationHours, TextView titleText,
      FrameLayout componentFrame, RadioButton optionOneRadio, Button actionButton,
      RadioGroup optionGroup, TextView subtitleText, TextView tipText, RadioButton optionTwoRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationHours = durationHours;
    this.titleText = titleText;
    this.optionOneRadio = optionOneRadio;
    this.actionButton = actionButton;
    this.optionGroup = optionGroup;
    this.subtitleText = subtitleText;
    this.optionTwoRadio = optionTwoRadio;
  }

  @NonNull
  public static OvertimeRewardTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil, which is null if none
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OvertimeRewardTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // attachToRoot false, root only supplies layout params and the view returns detached.
    return ViewDataBinding.<OvertimeRewardTypePickerBinding>inflateInternal(inflater, R.layout.overtime_reward_type_picker, root, attachToRoot, component);
  }
}
