/*
 * Holds direct references to the children of a FrameLayout-rooted layout, built by the static bind
 * method from an already inflated root view. bind finds each required child by id in a fixed
 * order. For each included card it wraps the found view in that card's own binding, while the
 * LinearLayout and the two header TextViews are kept as plain views. An instance is created only
 * when every lookup succeeds, so all public fields are non-null. The first failed lookup stops the
 * search and raises NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyrevel.com.cyrevel.R;

public final class ContractDetailsBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AwardInformationBinding awardInformationCard;

  @NonNull
  public final ContractSummaryBinding2 contractCard;

  @NonNull
  public final LinearLayout employmentDetails;

  @NonNull
  public final NotesSectionBinding notesCard;

  @NonNull
  public final TextView notesHeader;

  @NonNull
  public final PensionCardBinding pensionInformationCard;

  @NonNull
  public final PlaceOfWorkBinding placeOfWorkCard;

  @NonNull
  public final RoleInformationBinding roleInformationCard;

  @NonNull
  public final SalaryCardBinding salaryInformationCard;

  @NonNull
  public final TerminationDetailsBinding terminationCard;

  @NonNull
  public final TextView terminationHeader;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ContractDetailsBinding2(@NonNull FrameLayout rootView,
      @NonNull AwardInformationBinding awardInformationCard,
      @NonNull ContractSummaryBinding2 contractCard, @NonNull LinearLayout employmentDetails,
      @NonNull NotesSectionBinding notesCard, @NonNull TextView notesHeader,
      @NonNull PensionCardBinding pensionInformationCard, @NonNull PlaceOfWorkBinding placeOfWorkCard,
      @NonNull RoleInformationBinding roleInformationCard,
      @NonNull SalaryCardBinding salaryInformationCard,
      @NonNull TerminationDetailsBinding terminationCard, @NonNull TextView terminationHeader) {
    this.rootView = rootView;
    this.awardInformationCard = awardInformationCard;
    this.contractCard = contractCard;
    this.employmentDetails = employmentDetails;
    this.notesCard = notesCard;
    this.notesHeader = notesHeader;
    this.pensionInformationCard = pensionInformationCard;
    this.placeOfWorkCard = placeOfWorkCard;
    this.roleInformationCard = roleInformationCard;
    this.salaryInformationCard = salaryInformationCard;
    this.terminationCard = terminationCard;
    this.terminationHeader = terminationHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractDetailsBinding2 bind(@NonNull View rootView) {
    // The first missing child view ends the lookup; its id is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails, it still holds the failing
      // id for the code after the block to report.
      id = R.id.award_information_card;
      View awardInformationCard = ViewBindings.findChildViewById(rootView, id);
      if (awardInformationCard == null) {
        break missingId;
      }
      // Wraps the found card in its own binding before the next lookup starts. Every other card
      // below follows the same pattern.
      AwardInformationBinding binding_awardInformationCard = AwardInformationBinding.bind(awardInformationCard);

      id = R.id.contract_card;
      View contractCard = ViewBindings.findChildViewById(rootView, id);
      if (contractCard == null) {
        break missingId;
      }
      ContractSummaryBinding2 binding_contractCard = ContractSummaryBinding2.bind(contractCard);

      id = R.id.employment_details;
      // findChildViewById returns a view typed by the assignment target, so a view of a different
      // class here fails with ClassCastException rather than returning null.
      LinearLayout employmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (employmentDetails == null) {
        break missingId;
      }

      id = R.id.notes_card;
      View notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }
      NotesSectionBinding binding_notesCard = NotesSectionBinding.bind(notesCard);

      id = R.id.notes_header;
      TextView notesHeader = ViewBindings.findChildViewById(rootView, id);
      if (notesHeader == null) {
        break missingId;
      }

      id = R.id.pension_information_card;
      View pensionInformationCard = ViewBindings.findChildViewById(rootView, id);
      if (pensionInformationCard == null) {
        break missingId;
      }
      PensionCardBinding binding_pensionInformationCard = PensionCardBinding.bind(pensionInformationCard);

      id = R.id.place_of_work_card;
      View placeOfWorkCard = ViewBindings.findChildViewById(rootView, id);
      if (placeOfWorkCard == null) {
        break missingId;
      }
      PlaceOfWorkBinding binding_placeOfWorkCard = PlaceOfWorkBinding.bind(placeOfWorkCard);

      id = R.id.role_information_card;
      View roleInformationCard = ViewBindings.findChildViewById(rootView, id);
      if (roleInformationCard == null) {
        break missingId;
      }
      RoleInformationBinding binding_roleInformationCard = RoleInformationBinding.bind(roleInformationCard);

      id = R.id.salary_information_card;
      View salaryInformationCard = ViewBindings.findChildViewById(rootView, id);
      if (salaryInformationCard == null) {
        break missingId;
      }
      SalaryCardBinding binding_salaryInformationCard = SalaryCardBinding.bind(salaryInformationCard);

      id = R.id.termination_card;
      View terminationCard = ViewBindings.findChildViewById(rootView, id);
      if (terminationCard == null) {
        break missingId;
      }
      TerminationDetailsBinding binding_terminationCard = TerminationDetailsBinding.bind(terminationCard);

      id = R.id.termination_header;
      TextView terminationHeader = ViewBindings.findChildViewById(rootView, id);
      if (terminationHeader == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The argument order must match the
      // constructor's parameter list.
      return new ContractDetailsBinding2((FrameLayout) rootView, binding_awardInformationCard,
          binding_contractCard, employmentDetails, binding_notesCard, notesHeader,
          binding_pensionInformationCard, binding_placeOfWorkCard, binding_roleInformationCard,
          binding_salaryInformationCard, binding_terminationCard, terminationHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
