/*
 * Abstract data-binding base whose constructor takes label and value text views but forwards only
 * component, root and field count, keeping neither view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextPairBinding extends ViewDataBinding {
  protected AbstractTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
