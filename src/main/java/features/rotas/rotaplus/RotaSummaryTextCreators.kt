/*
 * Bundles the text creators for shift and people counts and for total scheduled time.
 */
package features.rotas.rotaplus

class RotaSummaryTextCreators (
    val shiftsAndPeopleTextCreator : ShiftsAndPeopleTextCreator,
    val totalTimeScheduledTextCreator : TotalTimeScheduledTextCreator
)
