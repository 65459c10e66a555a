/*
 * Abstract data-binding base for a layout with an autocomplete text field inside a text input
 * layout; the constructor passes only the component, root and field count to the superclass and
 * keeps neither view.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AutoCompleteFieldBinding extends ViewDataBinding {

  protected AutoCompleteFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView field, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
