/*
 * View binding for a screen that stacks current, future and past rota sections under a toolbar in
 * a LinearLayout root. bind requires all five children, including the card that holds the toolbar.
 * It throws with the resource name of the first missing one, otherwise it returns the wrapped
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.NewBrandToolbar;

import features.shifts.ui.ShiftsRotaView;

public final class RotaViewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShiftsRotaView currentRotas;

  @NonNull
  public final ShiftsRotaView futureRotas;

  @NonNull
  public final ShiftsRotaView pastRotas;

  @NonNull
  public final NewBrandToolbar toolbar;

  /**
   * Only stores the references; bind has already checked each one.
   */
  private RotaViewsBinding(@NonNull LinearLayout rootView, @NonNull ShiftsRotaView currentRotas,
      @NonNull ShiftsRotaView futureRotas, @NonNull ShiftsRotaView pastRotas,
      @NonNull NewBrandToolbar toolbar, @NonNull CardView toolbarParent) {
    this.rootView = rootView;
    this.currentRotas = currentRotas;
    this.futureRotas = futureRotas;
    this.pastRotas = pastRotas;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotaViewsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A labeled block where each failed lookup breaks out with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.current_rotas;
      ShiftsRotaView currentRotas = ViewBindings.findChildViewById(rootView, id);
      if (currentRotas == null) {
        break missingId;
      }

      id = R.id.future_rotas;
      ShiftsRotaView futureRotas = ViewBindings.findChildViewById(rootView, id);
      if (futureRotas == null) {
        break missingId;
      }

      id = R.id.past_rotas;
      ShiftsRotaView pastRotas = ViewBindings.findChildViewById(rootView, id);
      if (pastRotas == null) {
        break missingId;
      }

      id = R.id.toolbar;
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The toolbar's parent card must also be present, or bind throws an exception naming it.
      id = R.id.toolbar_parent;
      CardView toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new RotaViewsBinding((LinearLayout) rootView, currentRotas, futureRotas, pastRotas,
          toolbar, toolbarParent);
    }
    // Builds the exception message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
