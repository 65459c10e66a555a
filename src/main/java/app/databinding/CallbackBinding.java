/*
 * Abstract data-binding base that exposes a bindable no-argument Kotlin callback, clickAction, for
 * generated subclasses to read during binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;

public abstract class CallbackBinding extends ViewDataBinding {
  @Bindable
  protected Function0<kotlin.Unit> clickAction;

  protected CallbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
