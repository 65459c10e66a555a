package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the national insurance card of the employee details; like the personal
 * information card, the screen handles it as a whole, so only the root is kept.
 */
public final class NationalInsuranceBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private NationalInsuranceBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalInsuranceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NationalInsuranceBinding((MaterialCardView) rootView);
  }
}
