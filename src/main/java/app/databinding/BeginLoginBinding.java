/*
 * View binding for the login start screen. inflate creates the activity_begin_login layout, and
 * bind looks up each required child by id, failing at once if any is absent. The constructor only
 * stores what bind found, so every public view field of a constructed instance is non-null.
 * getRoot returns the ConstraintLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class BeginLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView problemsLink;

  @NonNull
  public final TextView quoteAuthor;

  @NonNull
  public final LinearLayout quoteContainer;

  @NonNull
  public final TextView textQuote;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final LinearLayout welcomeContainer;

  private BeginLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brightLoginLogo, @NonNull ProgressBar loadingBar,
      @NonNull Button loginButton, @NonNull TextView problemsLink,
      @NonNull TextView quoteAuthor, @NonNull LinearLayout quoteContainer,
      @NonNull TextView textQuote, @NonNull TextView versionTextView,
      @NonNull LinearLayout welcomeContainer) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.loginButton = loginButton;
    this.problemsLink = problemsLink;
    this.quoteAuthor = quoteAuthor;
    this.quoteContainer = quoteContainer;
    this.textQuote = textQuote;
    this.versionTextView = versionTextView;
    this.welcomeContainer = welcomeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeginLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are resolved without a parent container and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeginLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_begin_login, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeginLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id still names the
    // view that was not found; the statements after the block run only in that case.
    missingId: {
      id = R.id.brightLoginLogo;
      ImageView brightLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (brightLoginLogo == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.problems_link;
      TextView problemsLink = ViewBindings.findChildViewById(rootView, id);
      if (problemsLink == null) {
        break missingId;
      }

      id = R.id.quoteAuthor;
      TextView quoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthor == null) {
        break missingId;
      }

      id = R.id.quoteContainer;
      LinearLayout quoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (quoteContainer == null) {
        break missingId;
      }

      id = R.id.textQuote;
      TextView textQuote = ViewBindings.findChildViewById(rootView, id);
      if (textQuote == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      id = R.id.welcomeContainer;
      LinearLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new BeginLoginBinding((ConstraintLayout) rootView, brightLoginLogo, loadingBar,
          loginButton, problemsLink, quoteAuthor, quoteContainer, textQuote, versionTextView,
          welcomeContainer);
    }
    // Turns the numeric id into its full resource name; for example, a missing loginButton gives a
    // name ending in id/loginButton in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
