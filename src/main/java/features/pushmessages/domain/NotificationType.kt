/*
 * Lists every push notification type the app knows, each with a numeric code, a string resource
 * for its label and a string resource for its font-icon glyph. The codes are not contiguous, so a
 * code in a gap has no constant here. Several types share one label or icon, so the label alone
 * cannot tell types apart.
 */
package features.pushmessages.domain

import cyrevel.com.cyrevel.R

/**
 * The id is the numeric code carried in the push payload. The displayName and icon values are
 * resource ids, not text, and need a Context to resolve. The icon defaults to fonticon_xing only
 * when an entry leaves it out.
 */
enum class NotificationType(val id: Int, val displayName: Int, val icon: Int = R.string.fonticon_xing) {
    /**
     * Code 0 has an empty label and the information icon.
     */
    UNDEFINED(0, R.string.empty_string, R.string.fonticon_information),

    HOLIDAY_DECLINED(1, R.string.HOLIDAY_DECLINED, R.string.fonticon_sun),
    HOLIDAY_REQUESTED(2, R.string.HOLIDAY_REQUESTED, R.string.fonticon_sun),
    HOLIDAY_DELETED(3, R.string.HOLIDAY_DELETED, R.string.fonticon_sun),
    HOLIDAY_APPROVED(4, R.string.HOLIDAY_APPROVED, R.string.fonticon_sun),
    HOLIDAY_UPDATED(5, R.string.HOLIDAY_UPDATED, R.string.fonticon_sun),

    WORKING_TIME_PATTERN_UPDATED(6, R.string.WORKING_TIME_PATTERN_UPDATED, R.string.fonticon_watch),

    /**
     * Codes 7 to 15 have no constant.
     */
    EMERGENCY_CONTACT_REMINDER(16, R.string.EMERGENCY_CONTACT_REMINDER, R.string.fonticon_contact_card),
    FIT_NOTE_REQUESTED(17, R.string.FIT_NOTE_REQUESTED, R.string.fonticon_plaster),
    FIT_NOTE_UPLOADED(18, R.string.FIT_NOTE_UPLOADED, R.string.fonticon_plaster),
    ROTA_PUBLISHED(19, R.string.ROTA_PUBLISHED, R.string.fonticon_rotas),
    ROTA_SHIFT_CHANGED(20, R.string.ROTA_SHIFT_CHANGED, R.string.fonticon_rotas),
    ROTA_UNPUBLISHED(21, R.string.ROTA_UNPUBLISHED, R.string.fonticon_rotas),
    ROTA_DELETED(22, R.string.ROTA_DELETED, R.string.fonticon_rotas),
    ABSENCE_DECLINED(23, R.string.ABSENCE_DECLINED, R.string.fonticon_chair),
    ABSENCE_REQUESTED(24, R.string.ABSENCE_REQUESTED, R.string.fonticon_chair),
    ABSENCE_DELETED(25, R.string.ABSENCE_DELETED, R.string.fonticon_chair),
    ABSENCE_APPROVED(26, R.string.ABSENCE_APPROVED, R.string.fonticon_chair),
    ABSENCE_UPDATED(27, R.string.ABSENCE_UPDATED, R.string.fonticon_chair),
    MANDATORY_LEAVE_ASSIGNED(28, R.string.MANDATORY_LEAVE_ASSIGNED, R.string.fonticon_mandatory_leave),
    MANDATORY_LEAVE_UNASSIGNED(29, R.string.MANDATORY_LEAVE_UNASSIGNED, R.string.fonticon_mandatory_leave),
    MANDATORY_LEAVE_DELETED(30, R.string.MANDATORY_LEAVE_DELETED, R.string.fonticon_mandatory_leave),

    /**
     * Codes 31 to 33 have no constant.
     */
    SHIFT_DECLINED(34, R.string.SHIFT_DECLINED, R.string.fonticon_shifts),
    SHIFT_ACCEPTED(35, R.string.SHIFT_ACCEPTED, R.string.fonticon_shifts),
    SHIFT_SCHEDULED(36, R.string.SHIFT_SCHEDULED, R.string.fonticon_shifts),
    REMOVED_FROM_SHIFT(37, R.string.REMOVED_FROM_SHIFT, R.string.fonticon_shifts),
    SHIFT_DETAILS_CHANGED(38, R.string.SHIFT_DETAILS_CHANGED, R.string.fonticon_shifts),

    /**
     * This is the only entry without an icon argument, so it gets the fonticon_xing default.
     */
    ANNOUNCEMENT_PUBLISHED(39, R.string.ANNOUNCEMENT_PUBLISHED),
    TOIL_APPROVED(40, R.string.TOIL_APPROVED, R.string.fonticon_clock),
    TOIL_CANCELLED(41, R.string.TOIL_CANCELLED, R.string.fonticon_clock),
    TOIL_DECLINED(42, R.string.TOIL_DECLINED, R.string.fonticon_clock),
    TOIL_REQUESTED(43, R.string.TOIL_REQUESTED, R.string.fonticon_clock),
    TOIL_RECORDED(44, R.string.TOIL_RECORDED, R.string.fonticon_clock),
    /**
     * The six TOIL_EARNED entries use the OVERTIME_* labels rather than TOIL_* labels, but keep
     * the clock icon.
     */
    TOIL_EARNED_RECORDED(45, R.string.OVERTIME_LOGGED, R.string.fonticon_clock),
    TOIL_EARNED_REQUESTED(46, R.string.OVERTIME_REQUESTED, R.string.fonticon_clock),
    TOIL_EARNED_APPROVED(47, R.string.OVERTIME_APPROVED, R.string.fonticon_clock),
    TOIL_EARNED_DECLINED(48, R.string.OVERTIME_DECLINED, R.string.fonticon_clock),
    TOIL_EARNED_CANCELLED(49, R.string.OVERTIME_CANCELLED, R.string.fonticon_clock),
    TOIL_EARNED_EDITED(50, R.string.OVERTIME_EDITED, R.string.fonticon_clock),
    TOIL_EDITED(51, R.string.TOIL_EDITED, R.string.fonticon_clock),
    /**
     * This shares the information icon with UNDEFINED.
     */
    COMPANY_ALERT(52, R.string.COMPANY_ALERT, R.string.fonticon_information),

    /**
     * This is the one type that NotificationChannelResolver routes to the product-update channel.
     */
    MARKETING_NOTIFICATION(53, R.string.Notification_from_CyreVel, R.string.fonticon_cyrevel_logo),
    FURLOUGH_CREATED(54, R.string.Furlough_assigned, R.string.fonticon_calendar_blank),
    FURLOUGH_DELETED(55, R.string.Furlough_deleted, R.string.fonticon_calendar_blank),
    FURLOUGH_UPDATED(56, R.string.Furlough_updated, R.string.fonticon_calendar_blank),
    /**
     * Code 57 has no constant. This entry reuses the HOLIDAY_REQUESTED label, so a recorded
     * holiday shows the same text as a requested one.
     */
    HOLIDAY_RECORDED(58, R.string.HOLIDAY_REQUESTED, R.string.fonticon_sun),


    /**
     * Codes 59 to 79 have no constant. All eleven entries from 80 to 90 share the single Overtime
     * label, so only the code tells them apart.
     */
    OVERTIME_REQUESTED(80, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_LOGGED(81, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_APPROVED(82, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_DECLINED(83, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_CANCELLED(84, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_EDITED(85, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_PAYMENT_LOGGED(86, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_PAYMENT_APPROVED(87, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_PAYMENT_DECLINED(88, R.string.Overtime, R.string.fonticon_add_toil),
    OVERTIME_PAYMENT_CANCELLED(89, R.string.Overtime, R.string.fonticon_add_toil),
    /**
     * Only the paid entry swaps the add_toil icon for money_stack.
     */
    OVERTIME_PAYMENT_PAID(90, R.string.Overtime, R.string.fonticon_money_stack)
}
