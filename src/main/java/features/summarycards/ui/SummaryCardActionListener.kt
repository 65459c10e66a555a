package features.summarycards.ui

import features.absence.common.domain.models.AbsenceType
import features.absence.planned.domain.models.PlannedAbsence
import features.shifts.domain.Shift

/**
 * Used to report back actions from the summary cards
 */
interface SummaryCardActionListener {

  /**
   * Clicked an absence card
   */
  fun onAbsenceClicked(absence: PlannedAbsence)

  /**
   * Clicked an absence type
   */
  fun onAbsenceTypeClicked(absenceType: AbsenceType)

  /**
   * Clicked a shift card
   */
  fun onShiftClicked(shift: Shift)

  /**
   * The user triggered a card action
   */
  fun onAction(action: SummaryCardAction)

  /**
   * The user pressed the view all button on a card
   */
  fun onViewAllClicked()

  /**
   * The user chose to navigate to the given path
   */
  fun onNavigate(path: String, analyticsName: String)

}
