/*
 * Binds a FrameLayout whose three children are included sub-layouts, wrapping each in its own
 * binding so callers reach the shift details, header item and profile header through nested
 * objects. Only the static bind method builds an instance, and it either returns a complete
 * binding or throws naming the first absent view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class AbsenceDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditShiftDetailsBinding absenceDetails;

  @NonNull
  public final AbsenceItemBinding headerSection;

  @NonNull
  public final ProfileHeaderBinding2 profile;

  private AbsenceDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull EditShiftDetailsBinding absenceDetails,
      @NonNull AbsenceItemBinding headerSection, @NonNull ProfileHeaderBinding2 profile) {
    this.rootView = rootView;
    this.absenceDetails = absenceDetails;
    this.headerSection = headerSection;
    this.profile = profile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsenceDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.absence_details;
      // Each child that is found goes to that sub-layout's own bind before the next lookup, so a
      // view missing inside an include fails there, with that binding's message, before later
      // siblings are checked.
      View absenceDetails = ViewBindings.findChildViewById(rootView, id);
      if (absenceDetails == null) {
        break missingId;
      }
      EditShiftDetailsBinding absenceDetailsBinding = EditShiftDetailsBinding.bind(absenceDetails);

      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      AbsenceItemBinding headerSectionBinding = AbsenceItemBinding.bind(headerSection);

      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      ProfileHeaderBinding2 profileBinding = ProfileHeaderBinding2.bind(profile);

      // The cast requires the passed root to be a FrameLayout; any other root type fails with a
      // ClassCastException rather than the missing-view message.
      return new AbsenceDetailsBinding((FrameLayout) rootView, absenceDetailsBinding,
          headerSectionBinding, profileBinding);
    }
    // id still holds the last id tried, so a missing profile view, for example, reports the
    // resource name of R.id.profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
