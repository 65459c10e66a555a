/*
 * View binding for a notes input layout whose root is a LinearLayout. bind requires an EditText
 * and a TextInputLayout, checked in that order, and throws a NullPointerException naming the first
 * missing id. Neither child is kept, so the binding exposes only the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.textfield.TextInputLayout;

public final class NotesInputBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both child views are received but only the root is stored.
   */
  private NotesInputBinding2(@NonNull LinearLayout rootView, @NonNull EditText notesEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesInputBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notesEditText;
      EditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      // Checked second, so when both views are absent the error names the edit text's id.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with a ClassCastException.
      return new NotesInputBinding2((LinearLayout) rootView, notesEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
