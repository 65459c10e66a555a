/*
 * Abstract data-binding base for the prototype notes section layout; it keeps only the notes
 * input, so the text input layout given to the constructor is dropped. The three-argument inflate
 * fills in the default binding component and delegates to the four-argument inflate. That method
 * has inflateInternal inflate view_prototype_notes_section under root, attaching it when
 * attachToRoot is true.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PrototypeNotesSectionBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText notesInput;

  protected PrototypeNotesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText notesInput, TextInputLayout notesTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesInput = notesInput;
  }

  @NonNull
  public static PrototypeNotesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrototypeNotesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is typed to return this abstract class; the concrete binding it creates for
    // the layout must be a subclass of it.
    return ViewDataBinding.<PrototypeNotesSectionBinding>inflateInternal(inflater, R.layout.view_prototype_notes_section, root, attachToRoot, component);
  }
}
