/*
 * View binding for a place-of-work card. bind resolves five required children by id: an outer
 * linear layout, its collapsible header, the container of fields and two text form fields. It then
 * wraps them with the MaterialCardView root. Lookup stops at the first missing id and throws an
 * exception naming it, so a constructed binding always holds every view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import com.google.android.material.card.MaterialCardView;

import common.ui.widgets.CollapsibleCardHeader;
import common.ui.widgets.TextFormFieldView;

public final class PlaceOfWorkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout placeOfWork;

  @NonNull
  public final CollapsibleCardHeader placeOfWorkHeader;

  @NonNull
  public final LinearLayout placeOfWorkFields;

  @NonNull
  public final TextFormFieldView publicHolidaysFor;

  @NonNull
  public final TextFormFieldView workingLocation;

  /**
   * Only stores the references; bind has already checked that each one is non-null.
   */
  private PlaceOfWorkBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout placeOfWork,
      @NonNull CollapsibleCardHeader placeOfWorkHeader, @NonNull LinearLayout placeOfWorkFields,
      @NonNull TextFormFieldView publicHolidaysFor, @NonNull TextFormFieldView workingLocation) {
    this.rootView = rootView;
    this.placeOfWork = placeOfWork;
    this.placeOfWorkHeader = placeOfWorkHeader;
    this.placeOfWorkFields = placeOfWorkFields;
    this.publicHolidaysFor = publicHolidaysFor;
    this.workingLocation = workingLocation;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceOfWorkBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Any null lookup breaks out with id still holding the failing view, so the throw after the
    // block names it. The ids are checked in field order, so the first missing one is the one
    // reported.
    missingId: {
      id = R.id.place_of_work;
      LinearLayout placeOfWork = ViewBindings.findChildViewById(rootView, id);
      if (placeOfWork == null) {
        break missingId;
      }

      id = R.id.place_of_work_collapsible_header;
      CollapsibleCardHeader placeOfWorkHeader = ViewBindings.findChildViewById(rootView, id);
      if (placeOfWorkHeader == null) {
        break missingId;
      }

      id = R.id.place_of_work_fields;
      LinearLayout placeOfWorkFields = ViewBindings.findChildViewById(rootView, id);
      if (placeOfWorkFields == null) {
        break missingId;
      }

      id = R.id.public_holidays_for;
      TextFormFieldView publicHolidaysFor = ViewBindings.findChildViewById(rootView, id);
      if (publicHolidaysFor == null) {
        break missingId;
      }

      id = R.id.working_location;
      TextFormFieldView workingLocation = ViewBindings.findChildViewById(rootView, id);
      if (workingLocation == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or the cast throws ClassCastException.
      return new PlaceOfWorkBinding((MaterialCardView) rootView, placeOfWork, placeOfWorkHeader,
          placeOfWorkFields, publicHolidaysFor, workingLocation);
    }
    // getResourceName turns the integer id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
