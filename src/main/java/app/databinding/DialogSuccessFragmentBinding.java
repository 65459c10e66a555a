/*
 * Abstract data-binding base for the success dialog layout: it holds six views and offers inflate
 * and bind factories. All of these route through ViewDataBinding, which creates the concrete
 * binding for R.layout.dialog_success_fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;

/**
 * Views and variables of the dialog_success_fragment layout; FeedbackDialogBinding fills them in.
 */
public abstract class DialogSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final CardView frameLayout4;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView mboundView5;

  @NonNull
  public final MaterialButton okButton;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * views arrive already found.
   */
  protected DialogSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      MaterialButton feedbackButton,
      CardView frameLayout4,
      LottieAnimationView lottieAnimationView,
      TextView mboundView5,
      MaterialButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.feedbackButton = feedbackButton;
    this.frameLayout4 = frameLayout4;
    this.lottieAnimationView = lottieAnimationView;
    this.mboundView5 = mboundView5;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data-binding runtime created
    // for it, typed as this class.
    return ViewDataBinding.<DialogSuccessFragmentBinding>inflateInternal(inflater, R.layout.dialog_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Never attaches to a parent; the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessFragmentBinding>inflateInternal(inflater, R.layout.dialog_success_fragment, null, false, component);
  }

  public static DialogSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id lets the runtime pick the matching
    // implementation for dialog_success_fragment.
    return (DialogSuccessFragmentBinding)bind(component, view, R.layout.dialog_success_fragment);
  }
}
