/*
 * Names the three actions an absence notification can trigger.
 */
package features.pushmessages.ui

enum class AbsenceNotificationAction {
    APPROVE,
    CANCEL,
    CREATE,
}
