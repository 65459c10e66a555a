/*
 * Binds the dashboard screen, whose root is a FrameLayout holding three included layouts: the
 * dashboard content, a login-retry error view and a loading welcome view. inflate creates the
 * layout without attaching it and adds it to the parent afterwards only when asked. bind then
 * finds each include by id and hands it to that include's own bind, so a missing view inside an
 * include fails in the nested bind. The three nested bindings are kept as fields, and callers
 * reach inner views through them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class DashV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DashboardBinding dashContent;

  @NonNull
  public final LoginRetryBinding dashError;

  @NonNull
  public final LoadingWelcomeBinding dashWelcome;

  private DashV2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout dashRoot,
      @NonNull DashboardBinding dashContent, @NonNull LoginRetryBinding dashError,
      @NonNull LoadingWelcomeBinding dashWelcome) {
    this.rootView = rootView;
    this.dashContent = dashContent;
    this.dashError = dashError;
    this.dashWelcome = dashWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is never attached; it is still bound and returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params before the view
    // is added; parent must be non-null whenever attachToParent is true, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_dash_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast without a check, so bind requires a FrameLayout root; any other view type
      // throws ClassCastException before any lookup.
      FrameLayout dashRoot = (FrameLayout) rootView;

      id = R.id.dash_v2_content;
      View dashContent = ViewBindings.findChildViewById(rootView, id);
      if (dashContent == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup succeeds, so if the content include binds but
      // the error view is missing, the content binding is built and then dropped when the
      // exception is thrown.
      DashboardBinding binding_dashContent = DashboardBinding.bind(dashContent);

      id = R.id.dash_v3_error;
      View dashError = ViewBindings.findChildViewById(rootView, id);
      if (dashError == null) {
        break missingId;
      }
      LoginRetryBinding binding_dashError = LoginRetryBinding.bind(dashError);

      id = R.id.dash_v3_welcome;
      View dashWelcome = ViewBindings.findChildViewById(rootView, id);
      if (dashWelcome == null) {
        break missingId;
      }
      LoadingWelcomeBinding binding_dashWelcome = LoadingWelcomeBinding.bind(dashWelcome);

      return new DashV2Binding((FrameLayout) rootView, dashRoot, binding_dashContent,
          binding_dashError, binding_dashWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
