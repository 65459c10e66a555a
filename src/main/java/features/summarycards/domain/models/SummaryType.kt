/*
 * Enumerates the kinds of dashboard summary card; ErrorCardView maps most of these to an error
 * message and rejects the rest.
 */
package features.summarycards.domain.models

enum class SummaryType {

    MY_SHIFTS,
    MY_HOLIDAYS,
    CASUAL_WORKER_NEXT_ABSENCE,
    MY_ROTAS,
    OVERTIME_SUMMARY,
    MY_NOTIFICATIONS,
    EAP,
    BRIGHT_EXCHANGE,

    PENDING_REQUESTS,
    EMPLOYEES_OFF_TODAY,
    COMPANY_ROTAS,
    COMPANY_ROTAS_PLUS,

    //feedback
    GIVE_FEEDBACK_INITIAL,
    GIVE_FEEDBACK_DISMISSED,

    //updates
    UPDATE_AVAILABLE,

    ERROR

}
