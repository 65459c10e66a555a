package cyrevel.com.cyrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.ui.widgets.NewBrandToolbar;
import cyrevel.com.cyrevel.R;
import features.shifts.ui.ShiftsRotaView;

/**
 * View binding for the activity_rotas layout: the legacy rota list: toolbar and the current, future and past rota sections.
 */
public final class ActivityRotasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewBrandToolbar toolbar;

  @NonNull
  public final ShiftsRotaView currentRotas;

  @NonNull
  public final ShiftsRotaView futureRotas;

  @NonNull
  public final ShiftsRotaView pastRotas;

  private ActivityRotasBinding(@NonNull LinearLayout rootView, @NonNull NewBrandToolbar toolbar, @NonNull ShiftsRotaView currentRotas, @NonNull ShiftsRotaView futureRotas, @NonNull ShiftsRotaView pastRotas) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.currentRotas = currentRotas;
    this.futureRotas = futureRotas;
    this.pastRotas = pastRotas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRotasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRotasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rotas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRotasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      NewBrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      return new ActivityRotasBinding((LinearLayout) rootView, toolbar, currentRotas, futureRotas, pastRotas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
