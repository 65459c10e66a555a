package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import callback.ActionCallback;

public abstract class CallbackBinding extends ViewDataBinding {
  /**
   * Click action the layout can invoke; assigned through the generated setter.
   */
  @Bindable
  protected ActionCallback<kotlin.o_2> clickAction;

  protected CallbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
