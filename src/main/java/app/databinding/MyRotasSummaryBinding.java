/*
 * Binds a summary card whose root view is a MyRotasCardView and holds the label and value text
 * views for the active-rotas count. bind checks for three children, including a count image. It
 * builds the holder only when all three are present; otherwise it throws an exception naming the
 * first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.summarycards.ui.MyRotasCardView;

public final class MyRotasSummaryBinding implements ViewBinding {
  @NonNull
  private final MyRotasCardView rootView;

  @NonNull
  public final TextView summaryActiveRotasLabel;

  @NonNull
  public final TextView summaryActiveRotasValue;

  private MyRotasSummaryBinding(@NonNull MyRotasCardView rootView,
      @NonNull TextView summaryActiveRotasLabel, @NonNull TextView summaryActiveRotasValue,
      @NonNull ImageView summarySimpleCountImage) {
    this.rootView = rootView;
    this.summaryActiveRotasLabel = summaryActiveRotasLabel;
    this.summaryActiveRotasValue = summaryActiveRotasValue;
  }

  @Override
  @NonNull
  public MyRotasCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRotasSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.summary_active_rotas_label;
      TextView summaryActiveRotasLabel = ViewBindings.findChildViewById(rootView, id);
      if (summaryActiveRotasLabel == null) {
        break missingId;
      }

      id = R.id.summary_active_rotas_value;
      TextView summaryActiveRotasValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryActiveRotasValue == null) {
        break missingId;
      }

      // The count image is checked last, so a layout without it fails here only after both text
      // views have been found.
      id = R.id.summary_simple_count_image;
      ImageView summarySimpleCountImage = ViewBindings.findChildViewById(rootView, id);
      if (summarySimpleCountImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MyRotasCardView itself, which getRoot then
      // returns with that type.
      return new MyRotasSummaryBinding((MyRotasCardView) rootView, summaryActiveRotasLabel,
          summaryActiveRotasValue, summarySimpleCountImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
