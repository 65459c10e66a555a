/*
 * Exposes the comment input, submit button and character-count views of the feedback comment
 * panel, together with a bindable FeedbackPopupConfig. Instances come from bind, which hands an
 * already inflated view to the data binding lookup for the feedback_panel_comment layout. Storing
 * the config is left to the concrete subclass's setViewModel, and getViewModel returns the current
 * field value.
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

public abstract class FeedbackCommentPanelBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView characterCount;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected FeedbackPopupConfig viewModel;

  protected FeedbackCommentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commentInput, MaterialButton submitButton, TextView characterCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentInput = commentInput;
    this.submitButton = submitButton;
    this.characterCount = characterCount;
  }

  public abstract void setViewModel(@Nullable FeedbackPopupConfig viewModel);

  @Nullable
  public FeedbackPopupConfig getViewModel() {
    return viewModel;
  }

  public static FeedbackCommentPanelBinding bind(@NonNull View view) {
    // Uses the default binding component, so it behaves the same as the deprecated overload called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackCommentPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create; the cast requires that view was
    // inflated from feedback_panel_comment.
    return (FeedbackCommentPanelBinding)bind(component, view, R.layout.feedback_panel_comment);
  }
}
