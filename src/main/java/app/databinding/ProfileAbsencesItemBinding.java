/*
 * Holds typed references to the views of the profile absences card item. bind looks up each
 * required child by id in a fixed order, wraps the two included headers in their own bindings, and
 * builds an instance from the results. inflate creates the layout and then hands the new view to
 * bind. All state is the set of final fields that the constructor assigns once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

import features.profile.ui.absence.AbsencesProfileCardAbsenceView;

public final class ProfileAbsencesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AbsenceSummaryBinding2 absenceHeader;

  @NonNull
  public final AbsenceTypeFailedBinding absenceHeaderError;

  @NonNull
  public final AbsencesProfileCardAbsenceView absenceItem1;

  @NonNull
  public final AbsencesProfileCardAbsenceView absenceItem2;

  @NonNull
  public final TextView emptyListText;

  private ProfileAbsencesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbsenceSummaryBinding2 absenceHeader,
      @NonNull AbsenceTypeFailedBinding absenceHeaderError, @NonNull ConstraintLayout root,
      @NonNull AbsencesProfileCardAbsenceView absenceItem1,
      @NonNull AbsencesProfileCardAbsenceView absenceItem2, @NonNull TextView emptyListText) {
    this.rootView = rootView;
    this.absenceHeader = absenceHeader;
    this.absenceHeaderError = absenceHeaderError;
    this.absenceItem1 = absenceItem1;
    this.absenceItem2 = absenceItem2;
    this.emptyListText = emptyListText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAbsencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand only when asked, so the parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.profile_absences_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAbsencesItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, any failed lookup breaks out while id still holds the missing id.
    // The code after the block uses that id to build the error message.
    missingId: {
      id = R.id.absence_card_header;
      View absenceCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (absenceCardHeader == null) {
        break missingId;
      }
      // Each included header is found by its include id and then bound through the bind method of
      // its own binding class.
      AbsenceSummaryBinding2 binding_absenceCardHeader = AbsenceSummaryBinding2.bind(absenceCardHeader);

      id = R.id.absence_card_header_error;
      View absenceCardHeaderError = ViewBindings.findChildViewById(rootView, id);
      if (absenceCardHeaderError == null) {
        break missingId;
      }
      AbsenceTypeFailedBinding binding_absenceCardHeaderError = AbsenceTypeFailedBinding.bind(absenceCardHeaderError);

      // The root is the item's ConstraintLayout itself, so it needs no child lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.absence_item_1;
      AbsencesProfileCardAbsenceView absenceItem1 = ViewBindings.findChildViewById(rootView, id);
      if (absenceItem1 == null) {
        break missingId;
      }

      id = R.id.absence_item_2;
      AbsencesProfileCardAbsenceView absenceItem2 = ViewBindings.findChildViewById(rootView, id);
      if (absenceItem2 == null) {
        break missingId;
      }

      id = R.id.empty_list_text;
      TextView emptyListText = ViewBindings.findChildViewById(rootView, id);
      if (emptyListText == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so each view passed in is non-null.
      return new ProfileAbsencesItemBinding((ConstraintLayout) rootView, binding_absenceCardHeader,
          binding_absenceCardHeaderError, root, absenceItem1, absenceItem2, emptyListText);
    }
    // For example, if absence_item_2 is absent, id is R.id.absence_item_2 and the thrown message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
