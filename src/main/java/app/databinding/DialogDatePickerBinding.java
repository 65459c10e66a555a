/*
 * Exposes the buttons, radio controls and two lists of the dialog_date_picker layout, and inflates
 * that layout through ViewDataBinding. Both inflate overloads end in inflateInternal with
 * R.layout.dialog_date_picker, and the shorter one supplies DataBindingUtil's default component.
 * The constructor maps some views to fields under different names, so a field name does not always
 * match the constructor parameter it came from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cyrevel.com.cyrevel.R;

public abstract class DialogDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RadioButton dayRadioButton;

  /**
   * Holds the FrameLayout that the constructor receives as contentWrapper.
   */
  @NonNull
  public final FrameLayout datePickerContainer;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioButton weekRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button todayButton;

  @NonNull
  public final RecyclerView weekList;

  /**
   * A public ConstraintLayout field kept apart from the root that ViewDataBinding tracks; it holds
   * whatever view was passed as rootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * contentWrapper is stored under the name datePickerContainer, so code that needs the wrapper
   * FrameLayout must use that field.
   */
  protected DialogDatePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, Button cancelButton, RadioButton dayRadioButton,
      LinearLayout containerLayout, TextView dateTextView, Button acceptButton,
      Button clearButton, Button todayButton, RadioGroup radioGroup, RecyclerView dayList,
      TextView titleTextView, View divider, FrameLayout contentWrapper,
      RadioButton weekRadioButton, RecyclerView weekList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dayRadioButton = dayRadioButton;
    this.dateTextView = dateTextView;
    this.acceptButton = acceptButton;
    this.clearButton = clearButton;
    this.todayButton = todayButton;
    this.radioGroup = radioGroup;
    this.dayList = dayList;
    this.titleTextView = titleTextView;
    this.datePickerContainer = contentWrapper;
    this.weekRadioButton = weekRadioButton;
    this.weekList = weekList;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated dialog content is added to root; with false, root, if
    // not null, is used only to produce layout params.
    return ViewDataBinding.<DialogDatePickerBinding>inflateInternal(inflater, R.layout.dialog_date_picker, root, attachToRoot, component);
  }

}
