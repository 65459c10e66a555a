/*
 * Maps a notification to the Intent for the screen it refers to, or to null when no screen
 * applies. createIntent switches on the notification type. Absence-style types go through the
 * private buildRequestFormIntent extension, which picks an id-based or a URL-based request form.
 * Rota and shift types choose between legacy and newer activities by the optional EnabledFeatures
 * flag. getSettingsIntent is a separate lookup for settings paths, and the object holds no state.
 */
package features.notifications.ui

import android.content.Context
import android.content.Intent
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.AbsenceType.Holiday
import features.absence.common.domain.models.AbsenceType.MandatoryLeave
import features.absence.common.domain.models.AbsenceType.OtherAbsence
import features.absence.common.domain.models.AbsenceType.Overtime
import features.absence.common.domain.models.AbsenceType.Sickness
import features.absence.common.domain.models.AbsenceType.Toil
import features.absence.journey.form.RequestFormActivity
import features.absence.planned.ui.ListHolidayActivity
import features.absence.planned.ui.details.FurloughDetailsActivity
import features.dashboard.ui.AnnouncementActivity
import features.dashboard.ui.EnabledFeatures
import features.notifications.data.Announcement
import features.notifications.data.Notification
import features.preferences.PreferencesActivity
import features.profile.ui.ProfileActivity
import features.pushmessages.domain.NotificationType.*
import features.rotas.legacy.LegacyShiftsWrapperActivity
import features.rotas.rotaplus.FragmentWrapperActivity
import features.rotas.rotaplus.ViewingMode
import com.google.gson.reflect.TypeToken
import app.util3.loadRawResource

object NotificationIntentFactory {
    /**
     * Only the exact path string shown yields an intent; any other path, including an empty one,
     * returns null, so callers must handle the null case.
     */
    fun getSettingsIntent(path: String, context: Context): Intent? = when (path) {
        "settings/brightlabs" -> PreferencesActivity.createIntent(context)
        else -> null
    }

    /**
     * An empty dataUrl selects the id-based form built from employeeId and absenceGuid; a
     * non-empty one is passed unchanged to the URL-based form, and the id fields are not read in
     * that branch.
     */
    private fun Notification.buildRequestFormIntent(context: Context, type: AbsenceType): Intent {
        return if (dataUrl.isEmpty()) {
            RequestFormActivity.createIdIntent(context, employeeId, absenceGuid, type)
        } else {
            RequestFormActivity.createUrlIntent(context, dataUrl, type)
        }
    }

    /**
     * Unlisted types fall to the else branch and return null. A null enabledFeatures acts like
     * oldRota being false, because each check compares against true, so every rota and shift type
     * then opens a FragmentWrapperActivity screen.
     */
    fun createIntent(notification: Notification, context: Context, enabledFeatures: EnabledFeatures? = null): Intent? {
        return when (notification.type) {
            ABSENCE_APPROVED,
            ABSENCE_DECLINED,
            ABSENCE_DELETED,
            ABSENCE_REQUESTED,
            ABSENCE_UPDATED -> notification.buildRequestFormIntent(context, OtherAbsence())

            HOLIDAY_APPROVED,
            HOLIDAY_DECLINED,
            HOLIDAY_DELETED,
            HOLIDAY_RECORDED,
            HOLIDAY_REQUESTED,
            HOLIDAY_UPDATED -> notification.buildRequestFormIntent(context, Holiday())

            // Both fit-note types open a read-only form; fitNoteRequested is true only for
            // FIT_NOTE_REQUESTED, so FIT_NOTE_UPLOADED builds Sickness(fitNoteRequested = false).
            FIT_NOTE_REQUESTED,
            FIT_NOTE_UPLOADED -> RequestFormActivity.createReadOnlyIdIntent(
                context,
                Triple(
                    notification.employeeId,
                    notification.absenceGuid,
                    Sickness(fitNoteRequested = notification.type == FIT_NOTE_REQUESTED)
                )
            )

            OVERTIME_CANCELLED,
            OVERTIME_DECLINED,
            OVERTIME_APPROVED,
            OVERTIME_REQUESTED,
            OVERTIME_LOGGED,
            OVERTIME_EDITED,
            OVERTIME_PAYMENT_LOGGED,
            OVERTIME_PAYMENT_DECLINED,
            OVERTIME_PAYMENT_CANCELLED,
            OVERTIME_PAYMENT_APPROVED,
            OVERTIME_PAYMENT_PAID -> notification.buildRequestFormIntent(context, Overtime())

            WORKING_TIME_PATTERN_UPDATED -> {
                ListHolidayActivity.createIntent(context, false, true)
            }

            // On the newer path the rota is located by the notification's dataUrl, while the
            // legacy rota intent takes no notification data.
            ROTA_PUBLISHED -> {
                if (enabledFeatures?.oldRota == true) {
                    LegacyShiftsWrapperActivity.createRotaIntent(context, false)
                } else {
                    FragmentWrapperActivity.personalRotaIntent(context, notification.dataUrl)
                }
            }

            SHIFT_SCHEDULED,
            SHIFT_DETAILS_CHANGED -> {
                if (enabledFeatures?.oldRota == true) {
                    LegacyShiftsWrapperActivity.createShiftIntent(context, notification.dataUrl)
                } else {
                    FragmentWrapperActivity.personalShiftIntent(context, notification.dataUrl)
                }
            }

            // Unlike SHIFT_SCHEDULED, these use the subordinate shift screen on the newer path; on
            // the legacy path both groups build the same createShiftIntent.
            SHIFT_ACCEPTED,
            SHIFT_DECLINED -> {
                if (enabledFeatures?.oldRota == true) {
                    LegacyShiftsWrapperActivity.createShiftIntent(context, notification.dataUrl)
                } else {
                    FragmentWrapperActivity.subordinateShiftIntent(context, notification.dataUrl)
                }
            }

            ROTA_SHIFT_CHANGED,
            REMOVED_FROM_SHIFT -> {
                if (enabledFeatures?.oldRota == true) {
                    LegacyShiftsWrapperActivity.createShiftListIntent(context, false, notification.dataUrl)
                } else {
                    FragmentWrapperActivity.createShiftListIntent(context, ViewingMode.PERSONAL, notification.dataUrl)
                }
            }

            ROTA_UNPUBLISHED,
            ROTA_DELETED -> {
                if (enabledFeatures?.oldRota == true) {
                    LegacyShiftsWrapperActivity.createRotaIntent(context, false)
                } else {
                    FragmentWrapperActivity.createRotaIntent(context, ViewingMode.PERSONAL)
                }
            }

            // The announcement is parsed from a bundled raw resource through a Gson TypeToken, so
            // its content does not depend on any field of the notification.
            ANNOUNCEMENT_PUBLISHED -> {
                AnnouncementActivity.createIntent(
                    context,
                    context.resources.loadRawResource(R.raw.announcement_uk_may_day, object : TypeToken<Announcement>() {})
                )
            }

            // The whole notification is handed over rather than selected fields.
            EMERGENCY_CONTACT_REMINDER -> ProfileActivity.createNotificationIntent(context, notification)

            // Mandatory leave opens read-only, keyed by employeeId and absenceGuid, and takes no
            // URL branch even when dataUrl is set.
            MANDATORY_LEAVE_ASSIGNED -> {
                RequestFormActivity.createReadOnlyIdIntent(
                    context,
                    Triple(notification.employeeId, notification.absenceGuid, MandatoryLeave())
                )
            }

            TOIL_REQUESTED,
            TOIL_APPROVED,
            TOIL_DECLINED,
            TOIL_RECORDED,
            TOIL_EDITED,
            TOIL_CANCELLED -> notification.buildRequestFormIntent(context, Toil())

            // Earned-TOIL types are built with Overtime() as their absence type, not Toil(), and
            // follow the same id-or-URL choice as the other request forms.
            TOIL_EARNED_RECORDED,
            TOIL_EARNED_REQUESTED,
            TOIL_EARNED_APPROVED,
            TOIL_EARNED_DECLINED,
            TOIL_EARNED_CANCELLED,
            TOIL_EARNED_EDITED -> notification.buildRequestFormIntent(context, Overtime())

            FURLOUGH_CREATED,
            FURLOUGH_UPDATED -> {
                FurloughDetailsActivity.createIntent(context, notification.employeeId, notification.absenceGuid)
            }

            // Deleted furloughs and company alerts both open the notification shell with only the
            // context, carrying no data from the notification.
            FURLOUGH_DELETED -> {
                NotificationShellActivity.createIntent(context)
            }

            COMPANY_ALERT -> {
                NotificationShellActivity.createIntent(context)
            }

            else -> null
        }
    }
}
