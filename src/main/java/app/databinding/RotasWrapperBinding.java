/*
 * View binding for the rotas wrapper activity layout: a ConstraintLayout holding a journey switch
 * banner and a fragment container. The banner is wrapped in its own JourneyCardBinding. bind finds
 * both children in order and binds the banner before the container is checked. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class RotasWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JourneyCardBinding journeySwitchBanner;

  private RotasWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull JourneyCardBinding journeySwitchBanner,
      @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.journeySwitchBanner = journeySwitchBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RotasWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent at inflation time and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RotasWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rotas_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RotasWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.journey_switch_banner;
      View journeySwitchBanner = ViewBindings.findChildViewById(rootView, id);
      if (journeySwitchBanner == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found. Any exception from JourneyCardBinding.bind
      // surfaces here, before the nav container is looked up.
      JourneyCardBinding journeySwitchBannerBinding = JourneyCardBinding.bind(journeySwitchBanner);

      id = R.id.nav_container;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      return new RotasWrapperBinding((ConstraintLayout) rootView, journeySwitchBannerBinding,
          navContainer);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
