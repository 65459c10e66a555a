/*
 * Binds the wrapper screen layout whose root is a FrameLayout and exposes the journey-switch
 * banner as its own JourneyCardBinding. Both inflate overloads build the tree and pass it to bind.
 * bind requires the banner and a FragmentContainerView with the nav container id before it builds
 * the holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class LegacyShiftsWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JourneyCardBinding journeySwitchBanner;

  private LegacyShiftsWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull JourneyCardBinding journeySwitchBanner, @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.journeySwitchBanner = journeySwitchBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegacyShiftsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not derived from any parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegacyShiftsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_legacy_shifts_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegacyShiftsWrapperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with id holding the view that was not found.
    int id;
    missingId: {
      id = R.id.journey_switch_banner;
      View journeySwitchBanner = ViewBindings.findChildViewById(rootView, id);
      if (journeySwitchBanner == null) {
        break missingId;
      }
      // The included banner is wrapped in its own JourneyCardBinding binding, whose bind may fail
      // on its own children.
      JourneyCardBinding binding_journeySwitchBanner = JourneyCardBinding.bind(journeySwitchBanner);

      // The nav container is looked up only after the banner has been bound, so a missing banner
      // is reported before a missing container.
      id = R.id.nav_container;
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and navContainer is handed to the constructor
      // together with the banner binding.
      return new LegacyShiftsWrapperBinding((FrameLayout) rootView, binding_journeySwitchBanner,
          navContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
