/*
 * A binding base for the feedback_panel_email layout that exposes the email input, the send button
 * and an email-address variable. The setters are abstract and implemented by the concrete binding,
 * which writes mEmailAddress; the getter only reads that field back. bind attaches to a view that
 * is already inflated rather than inflating one.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cyrevel.com.cyrevel.R;

import com.google.android.material.button.MaterialButton;

import common.ui.FeedbackPopupConfig;

public abstract class FeedbackPanelEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailInput;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Null until setEmailAddress runs; getEmailAddress returns whatever the concrete setter last
   * stored.
   */
  @Bindable
  protected String mEmailAddress;

  protected FeedbackPanelEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailInput, TextView errorView, MaterialButton sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.sendButton = sendButton;
  }

  public abstract void setEmailAddress(@Nullable String emailAddress);

  @Nullable
  public String getEmailAddress() {
    return mEmailAddress;
  }

  /**
   * No matching field or getter is declared in this class, so the config set here cannot be read
   * back through it.
   */
  public abstract void setViewModel(@Nullable FeedbackPopupConfig feedbackPopupConfig);

  public static FeedbackPanelEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackPanelEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so that ViewDataBinding knows which binding type to build for the given
    // view.
    return (FeedbackPanelEmailBinding)bind(component, view, R.layout.feedback_panel_email);
  }
}
