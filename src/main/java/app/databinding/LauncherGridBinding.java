/*
 * Binds a launcher grid whose ConstraintLayout root holds four LinearLayout launchers: advice,
 * blip, bright-safe and pop. bind looks each one up by ID in turn and stops at the first absent
 * one, throwing a NullPointerException with its resource name. Otherwise it builds a binding that
 * exposes the four launchers and the root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class LauncherGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adviceLauncher;

  @NonNull
  public final LinearLayout blipLauncher;

  @NonNull
  public final LinearLayout brightSafeLauncher;

  @NonNull
  public final LinearLayout popLauncher;

  /**
   * brightAppboard is always the root view itself and is passed alongside it; no field keeps it.
   */
  private LauncherGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adviceLauncher, @NonNull ConstraintLayout brightAppboard, @NonNull
      LinearLayout blipLauncher, @NonNull LinearLayout brightSafeLauncher,
      @NonNull LinearLayout popLauncher) {
    this.rootView = rootView;
    this.adviceLauncher = adviceLauncher;
    this.blipLauncher = blipLauncher;
    this.brightSafeLauncher = brightSafeLauncher;
    this.popLauncher = popLauncher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherGridBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message after the block names the one that failed.
    // For example, if blip_launcher is absent, the advice lookup has already passed and id holds
    // blip_launcher's ID.
    missingId: {
      id = R.id.advice_launcher;
      LinearLayout adviceLauncher = ViewBindings.findChildViewById(rootView, id);
      if (adviceLauncher == null) {
        break missingId;
      }

      // No lookup happens here: the root itself stands as brightAppboard. A root that is not a
      // ConstraintLayout fails at this cast with ClassCastException, before the remaining lookups
      // run.
      ConstraintLayout brightAppboard = (ConstraintLayout) rootView;

      id = R.id.blip_launcher;
      LinearLayout blipLauncher = ViewBindings.findChildViewById(rootView, id);
      if (blipLauncher == null) {
        break missingId;
      }

      id = R.id.bright_safe_launcher;
      LinearLayout brightSafeLauncher = ViewBindings.findChildViewById(rootView, id);
      if (brightSafeLauncher == null) {
        break missingId;
      }

      id = R.id.pop_launcher;
      LinearLayout popLauncher = ViewBindings.findChildViewById(rootView, id);
      if (popLauncher == null) {
        break missingId;
      }

      return new LauncherGridBinding((ConstraintLayout) rootView, adviceLauncher,
          brightAppboard, blipLauncher, brightSafeLauncher, popLauncher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
