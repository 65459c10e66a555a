/*
 * Builds the view binding for the activity_furlough_details layout, holding its text views,
 * loading overlay, summary tile and two nested bindings for included layouts. Callers either
 * inflate the layout, optionally attaching it to a parent, or pass an existing root to bind. bind
 * looks up every required child in a fixed order and wraps the header and profile banner views in
 * their own bindings. It returns a fully populated instance, or throws a NullPointerException
 * naming the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import common.ui.widgets.tiles.SummaryTile;

public final class FurloughDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView furloughedDaysLabel;

  @NonNull
  public final TextView furloughedDaysValueView;

  @NonNull
  public final AbsenceItemBinding header;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final EmployeeItemBinding profileBanner;

  @NonNull
  public final SummaryTile startAndEndTile;

  private FurloughDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationLabel,
      @NonNull TextView durationValue, @NonNull TextView furloughedDaysLabel,
      @NonNull TextView furloughedDaysValueView, @NonNull AbsenceItemBinding header,
      @NonNull FrameLayout loadingOverlay, @NonNull TextView notes, @NonNull TextView notesLabel,
      @NonNull EmployeeItemBinding profileBanner, @NonNull NestedScrollView scrollView,
      @NonNull SummaryTile startAndEndTile) {
    this.rootView = rootView;
    this.durationLabel = durationLabel;
    this.durationValue = durationValue;
    this.furloughedDaysLabel = furloughedDaysLabel;
    this.furloughedDaysValueView = furloughedDaysValueView;
    this.header = header;
    this.loadingOverlay = loadingOverlay;
    this.notes = notes;
    this.notesLabel = notesLabel;
    this.profileBanner = profileBanner;
    this.startAndEndTile = startAndEndTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FurloughDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FurloughDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is done below with addView. When attaching, inflate
    // returns the parent instead of the layout root, so this order lets bind receive the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_furlough_details, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FurloughDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching. A null result breaks out with id still naming that
    // view, the code after the block reports it, and later IDs are not checked.
    missingId: {
      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.furloughedDaysLabel;
      TextView furloughedDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (furloughedDaysLabel == null) {
        break missingId;
      }

      id = R.id.furloughedDaysValueView;
      TextView furloughedDaysValueView = ViewBindings.findChildViewById(rootView, id);
      if (furloughedDaysValueView == null) {
        break missingId;
      }

      id = R.id.header;
      // The header is an included layout, so it is found as a plain View and handed to
      // AbsenceItemBinding.bind to get a binding for its contents.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      AbsenceItemBinding binding_header = AbsenceItemBinding.bind(header);

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesLabel;
      TextView notesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.profileBanner;
      View profileBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileBanner == null) {
        break missingId;
      }
      // The profile banner follows the same pattern and is wrapped by EmployeeItemBinding.
      EmployeeItemBinding binding_profileBanner = EmployeeItemBinding.bind(profileBanner);

      id = androidx.preference.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startAndEndTile;
      SummaryTile startAndEndTile = ViewBindings.findChildViewById(rootView, id);
      if (startAndEndTile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind requires the given root to be one.
      return new FurloughDetailsBinding((ConstraintLayout) rootView, durationLabel, durationValue,
          furloughedDaysLabel, furloughedDaysValueView, binding_header, loadingOverlay, notes,
          notesLabel, binding_profileBanner, scrollView, startAndEndTile);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. For
    // example, the name ends in id/notesLabel when the notes label is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
