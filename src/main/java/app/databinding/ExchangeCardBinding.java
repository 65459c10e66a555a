/*
 * Typed access to the message text inside an exchange card. bind takes the card view after it is
 * inflated and finds its message child. When that child is absent, it fails with the missing id's
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;
import features.summarycards.ui.BrightExchangeCardView;

/**
 * View binding for the exchange card view itself, with its message.
 */
public final class ExchangeCardBinding implements ViewBinding {
  @NonNull
  private final BrightExchangeCardView rootView;

  @NonNull
  public final TextView message;

  private ExchangeCardBinding(@NonNull BrightExchangeCardView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public BrightExchangeCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup covers the card's descendants, not the card itself.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must itself be a BrightExchangeCardView; any other type throws ClassCastException
      // after the message is found.
      return new ExchangeCardBinding((BrightExchangeCardView) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
