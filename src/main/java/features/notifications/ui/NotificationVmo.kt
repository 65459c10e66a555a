/*
 * Pairs a notification with its matched employee summary, or null when unmatched.
 */
package features.notifications.ui

import features.employees.domain.models.EmployeeSummary
import features.notifications.data.Notification

data class NotificationVmo(
    val notification: Notification,
    val employee: EmployeeSummary?
)
