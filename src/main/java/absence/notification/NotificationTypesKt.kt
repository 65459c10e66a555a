/*
 * Classifies NotificationType values: four types are unsupported, integer codes map to types with
 * UNDEFINED as the fallback, and five overtime payment types are grouped together.
 */
package absence.notification

import features.pushmessages.domain.NotificationType

private val unsupportedTypes = listOf(NotificationType.UNDEFINED,
                                      NotificationType.FURLOUGH_DELETED,
                                      NotificationType.MARKETING_NOTIFICATION,
                                      NotificationType.COMPANY_ALERT)

fun NotificationType.isSupportedType() = this !in unsupportedTypes

/**
 * A null or unknown code gives UNDEFINED, which isSupportedType then rejects.
 */
fun fromCode(code: Int?): NotificationType = NotificationType.values().find { it.id == code }
        ?: NotificationType.UNDEFINED

/**
 * True only for the five OVERTIME_PAYMENT types.
 */
val NotificationType.isOvertimePayment: Boolean
    get() = NotificationType.values().any {
        this == NotificationType.OVERTIME_PAYMENT_CANCELLED ||
        this == NotificationType.OVERTIME_PAYMENT_APPROVED ||
        this == NotificationType.OVERTIME_PAYMENT_DECLINED ||
        this == NotificationType.OVERTIME_PAYMENT_LOGGED ||
        this == NotificationType.OVERTIME_PAYMENT_PAID
    }
