/*
 * Wraps an already built LabsMyRotasCardView and its two TextView children, the value and the
 * label, which are found by id. The constructor is private, so bind is the only way to get an
 * instance, and bind throws rather than return a binding with a missing view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cyrevel.com.cyrevel.R;
import features.summarycards.ui.LabsMyRotasCardView;

/**
 * View binding for the labs rotas summary card view itself, with its value and label.
 */
public final class MyRotasSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LabsMyRotasCardView rootView;

  @NonNull
  public final TextView rotasValue;

  @NonNull
  public final TextView rotasLabel;

  private MyRotasSummaryCardBinding(@NonNull LabsMyRotasCardView rootView, @NonNull TextView rotasValue, @NonNull TextView rotasLabel) {
    this.rootView = rootView;
    this.rotasValue = rotasValue;
    this.rotasLabel = rotasLabel;
  }

  @Override
  @NonNull
  public LabsMyRotasCardView getRoot() {
    return rootView;
  }

  /**
   * Looks up the value before the label. A null lookup breaks out of the labelled block while id
   * still holds the id that failed, so the message names that view. A root that is not a
   * LabsMyRotasCardView fails the cast with ClassCastException.
   */
  @NonNull
  public static MyRotasSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rotas_value;
      TextView rotasValue = ViewBindings.findChildViewById(rootView, id);
      if (rotasValue == null) {
        break missingId;
      }

      id = R.id.rotas_label;
      TextView rotasLabel = ViewBindings.findChildViewById(rootView, id);
      if (rotasLabel == null) {
        break missingId;
      }

      return new MyRotasSummaryCardBinding((LabsMyRotasCardView) rootView, rotasValue, rotasLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
