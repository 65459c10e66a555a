/*
 * Wraps the loading and welcome screen, rooted at a ConstraintLayout, and keeps typed references
 * to eight of its child views, including a Lottie animation view for confetti. bind looks up ten
 * children in a fixed order and throws on the first one that is absent, naming its id. Only after
 * all ten are found does it build the binding. The class offers bind only, so the caller supplies
 * an inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LoadingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayCake;

  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final TextView crown;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView quoteAuthor;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView textQuote;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Two of the parameters are not stored, yet bind still has to look them up and pass them in.
   */
  private LoadingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayCake, @NonNull ImageView brightLoginLogo,
      @NonNull LottieAnimationView confetti, @NonNull TextView crown,
      @NonNull TextView fetchingYourDetails, @NonNull LinearLayout loadingContainer,
      @NonNull LinearLayout messageContainer, @NonNull TextView quoteAuthor,
      @NonNull TextView textQuote, @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.birthdayCake = birthdayCake;
    this.confetti = confetti;
    this.crown = crown;
    this.loadingContainer = loadingContainer;
    this.messageContainer = messageContainer;
    this.quoteAuthor = quoteAuthor;
    this.textQuote = textQuote;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWelcomeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id always names the view being checked, so the exception reports the first gap. For example,
    // if fetchingYourDetails is absent, birthday_cake, brightLoginLogo, confetti and crown pass
    // and id becomes fetchingYourDetails. The lookups for loading_container and the later ids
    // never run.
    missingId: {
      id = R.id.birthday_cake;
      TextView birthdayCake = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCake == null) {
        break missingId;
      }

      // brightLoginLogo is required here even though the binding keeps no field for it, so a
      // layout without it makes bind throw.
      id = R.id.brightLoginLogo;
      ImageView brightLoginLogo = ViewBindings.findChildViewById(rootView, id);
      if (brightLoginLogo == null) {
        break missingId;
      }

      id = R.id.confetti;
      LottieAnimationView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.crown;
      TextView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      // Like brightLoginLogo, this view is checked for presence and passed to the constructor,
      // then dropped.
      id = R.id.fetchingYourDetails;
      TextView fetchingYourDetails = ViewBindings.findChildViewById(rootView, id);
      if (fetchingYourDetails == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.quoteAuthor;
      TextView quoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthor == null) {
        break missingId;
      }

      id = R.id.textQuote;
      TextView textQuote = ViewBindings.findChildViewById(rootView, id);
      if (textQuote == null) {
        break missingId;
      }

      id = R.id.welcomeMessage;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, where loadingContainer
      // comes before messageContainer, unlike the field declarations.
      return new LoadingWelcomeBinding((ConstraintLayout) rootView, birthdayCake, brightLoginLogo,
          confetti, crown, fetchingYourDetails, loadingContainer, messageContainer, quoteAuthor,
          textQuote, welcomeMessage);
    }
    // The message gives the resource name for id, taken from the view's own Resources, rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
