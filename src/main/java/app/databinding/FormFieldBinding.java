/*
 * Binds the form field layout, whose views are inflated straight into a caller-supplied parent
 * that then serves as the binding's root. inflate adds the layout's views to the parent and calls
 * bind on that parent. bind looks up seven required children in order, throwing with the first
 * missing id's resource name. On success it keeps six of them as public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView characterCounter;

  @NonNull
  public final View formFieldClickInterceptor;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView statusText;

  private FormFieldBinding(@NonNull View rootView, @NonNull TextView characterCounter,
      @NonNull LinearLayout field, @NonNull View formFieldClickInterceptor,
      @NonNull TextInputEditText editText, @NonNull TextInputLayout textInputLayout,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.characterCounter = characterCounter;
    this.formFieldClickInterceptor = formFieldClickInterceptor;
    this.editText = editText;
    this.textInputLayout = textInputLayout;
    this.loadingAnimation = loadingAnimation;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw after it. id still names that lookup
    // because it is assigned just before each search.
    missingId: {
      id = R.id.characterCounter;
      TextView characterCounter = ViewBindings.findChildViewById(rootView, id);
      if (characterCounter == null) {
        break missingId;
      }

      id = R.id.field;
      LinearLayout field = ViewBindings.findChildViewById(rootView, id);
      if (field == null) {
        break missingId;
      }

      id = R.id.form_field_click_interceptor;
      View formFieldClickInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (formFieldClickInterceptor == null) {
        break missingId;
      }

      id = R.id.form_field_edittext;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.form_field_textinputlayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View works as the root as long as all
      // seven children are found beneath it.
      return new FormFieldBinding(rootView, characterCounter, field, formFieldClickInterceptor,
          editText, textInputLayout, loadingAnimation, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views are attached directly to parent, and parent becomes the root, so there is
    // nothing to bind without one. A null parent is rejected up front with an exception naming the
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. bind then finds them as
    // descendants of parent.
    inflater.inflate(R.layout.view_form_field, parent);
    return bind(parent);
  }
}
