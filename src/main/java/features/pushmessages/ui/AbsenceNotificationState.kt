/*
 * Lists the states an absence notification can be shown in.
 */
package features.pushmessages.ui

enum class AbsenceNotificationState {
    INITIAL,
    NON_INTERACTIVE,
    APPROVING,
    APPROVED,
    ERROR,
    CANCELLED,
}
