/*
 * Wraps exactly one of a planned absence, a sickness or a lateness. Each constructor fills one
 * field and leaves the other two null. select and accept dispatch on whichever field is set,
 * checking planned absence first, then sickness, and otherwise lateness. The display getters and
 * getIntent each pass three per-kind companion helpers to select. Because the class is
 * Serializable, the held model is serialized along with it.
 */
package legacy.cyrevel.common

import absence.planned.util.endDate
import absence.planned.util.isPaidType
import android.content.Context
import android.content.Intent
import app.util3.LocalDateFormats
import cyrevel.com.cyrevel.R
import common.formatExtensions.statusLabel
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity
import features.absence.planned.ui.details.EditablePlannedAbsenceJourneyActivity
import features.absence.lateness.domain.Lateness
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.ui.PlannedAbsenceFormatter
import features.absence.sickness.domain.Sickness
import java.io.Serializable
import java.text.DecimalFormat
import io.reactivex.rxjava3.functions.Consumer
import java.util.function.Function

class AbsenceUnion : Serializable {

    /**
     * Each instance has exactly one of these three set, because each constructor is the only
     * writer and the fields are read-only.
     */
    private val plannedAbsence: PlannedAbsence?
    private val sickness: Sickness?
    private val lateness: Lateness?

    constructor(plannedAbsence: PlannedAbsence) {
        this.plannedAbsence = plannedAbsence
        this.sickness = null
        this.lateness = null
    }

    constructor(sickness: Sickness) {
        this.plannedAbsence = null
        this.sickness = sickness
        this.lateness = null
    }

    constructor(lateness: Lateness) {
        this.plannedAbsence = null
        this.sickness = null
        this.lateness = lateness
    }

    // Applies the function that matches the kind of absence held
    fun <T> select(
        onPlannedAbsence: Function<PlannedAbsence, T>,
        onSickness: Function<Sickness, T>,
        onLateness: Function<Lateness, T>
    ): T {
        return if (plannedAbsence != null) {
            onPlannedAbsence.apply(plannedAbsence)
        } else if (sickness != null) {
            onSickness.apply(sickness)
        } else {
            // Reached only for a union built from a lateness, since each constructor sets exactly
            // one field.
            onLateness.apply(lateness!!)
        }
    }

    /**
     * Side-effect counterpart of select: runs the consumer for the held kind, using the same
     * precedence.
     */
    fun accept(
        onPlannedAbsence: Consumer<PlannedAbsence>,
        onSickness: Consumer<Sickness>,
        onLateness: Consumer<Lateness>
    ) {
        if (plannedAbsence != null) {
            onPlannedAbsence.accept(plannedAbsence)
        } else if (sickness != null) {
            onSickness.accept(sickness)
        } else {
            onLateness.accept(lateness!!)
        }
    }

    fun getTitle(context: Context): String? {
        return select(
            Function { absence -> absenceTitle(context, absence) },
            Function { sickness -> sicknessTitle(sickness) },
            Function { lateness -> latenessTitle(lateness) }
        )
    }

    /**
     * The flag is only passed to the planned-absence formatter; the sickness and lateness helpers
     * ignore it.
     */
    fun getDetail(context: Context, isNominatedAbsencesEnabled: Boolean): String? {
        return select(
            Function { absence -> absenceDetail(context, isNominatedAbsencesEnabled, absence) },
            Function { sickness -> sicknessDetail(context, sickness) },
            Function { lateness -> latenessDetail(lateness) }
        )
    }

    /**
     * For sickness and lateness the subtitle is a bare number, such as "2.5" or "75".
     * getDescription supplies the matching plural resource.
     */
    fun getSubtitle(context: Context): String? {
        return select(
            Function { absence -> absenceSubtitle(context, absence) },
            Function { sickness -> sicknessDuration(sickness) },
            Function { lateness -> latenessDuration(lateness) }
        )
    }

    /**
     * For sickness and lateness this is the plural resource chosen by the same quantity the
     * subtitle shows, with sickness truncated to whole days.
     */
    fun getDescription(context: Context): String? {
        return select(
            Function { absence -> absenceDescription(context, absence) },
            Function { sickness -> sicknessDaysText(context, sickness) },
            Function { lateness -> latenessMinutesText(context, lateness) }
        )
    }

    /**
     * Returns null only for a planned absence on a notable date. Every sickness or lateness yields
     * an intent, editable or read-only according to isUserEditable.
     */
    fun getIntent(context: Context, isUserEditable: Boolean): Intent? {
        return select(
            Function<PlannedAbsence, Intent?> { absence -> absenceIntent(context, absence) },
            Function<Sickness, Intent?> { sickness: Sickness ->
                sicknessIntent(isUserEditable, context, sickness)
            },
            Function<Lateness, Intent?> { lateness: Lateness ->
                latenessIntent(isUserEditable, context, lateness)
            }
        )
    }

    companion object {

        /**
         * A missing self link becomes an empty URL string rather than null, so a form is still
         * launched.
         */
        private fun sicknessIntent(isUserEditable: Boolean, context: Context, sickness: Sickness): Intent {
            return if (isUserEditable) {
                RequestFormActivity.createUrlIntent(
                    context,
                    sickness.links.self?:"",
                    AbsenceType.Sickness()
                )
            } else {
                RequestFormActivity.createReadOnlyUrlIntent(
                    context,
                    Pair(sickness.links.self?:"", AbsenceType.Sickness())
                )
            }
        }

        /**
         * Mirrors sicknessIntent, but links itself may be null here, so both links and self fall
         * back to an empty URL.
         */
        private fun latenessIntent(
            isUserEditable: Boolean,
            context: Context,
            lateness: Lateness
        ): Intent {
            return if (isUserEditable) {
                RequestFormActivity.createUrlIntent(
                    context,
                    lateness.links?.self?:"",
                    AbsenceType.Lateness()
                )
            } else {
                RequestFormActivity.createReadOnlyUrlIntent(
                    context,
                    Pair(lateness.links?.self?:"", AbsenceType.Lateness())
                )
            }
        }

        /**
         * Notable dates are titled with the public-holiday string, " - " and the notes. Other
         * planned absences join the type label and the status label with " - ".
         */
        private fun absenceTitle(context: Context, absence: PlannedAbsence): String {
            return if (absence.absenceType.isNotableDate()) {
                context.getString(R.string.public_holiday) + " - " + absence.notes
            } else {
                PlannedAbsenceFormatter.getAbsenceTypeLabel(
                    absence,
                    context
                ) + " - " + statusLabel(
                    absence.absenceStatus,
                    context
                )
            }
        }

        private fun sicknessTitle(sickness: Sickness): String {
            // A null description becomes an empty title.
            return sickness.description.orEmpty()
        }

        private fun latenessTitle(lateness: Lateness): String {
            return lateness.description
        }

        private fun absenceDetail(
            context: Context,
            isNominatedAbsencesEnabled: Boolean,
            absence: PlannedAbsence
        ): String {
            // Notable dates show only their formatted end date. All other planned absences show a
            // start-and-end description.
            return if (absence.absenceType.isNotableDate()) {
                LocalDateFormats.run { absence.endDate.formatDateTitle() }
            } else if (absence.isPaidType) {
                // Formatted the same way as the branch below
                PlannedAbsenceFormatter.getAbsenceStartAndEndDescription(
                    absence,
                    context,
                    isNominatedAbsencesEnabled
                )
            } else {
                PlannedAbsenceFormatter.getAbsenceStartAndEndDescription(
                    absence,
                    context,
                    isNominatedAbsencesEnabled
                )
            }
        }

        private fun sicknessDetail(context: Context, sickness: Sickness): String {
            return sickness.getDisplayText(context)
        }

        private fun latenessDetail(lateness: Lateness): String {
            // LocalDateFormats.run brings formatDateTitle into scope as an extension on the
            // lateness date.
            return LocalDateFormats.run {
                lateness.localDate.formatDateTitle()
            }
        }

        private fun absenceSubtitle(context: Context, absence: PlannedAbsence): String {
            return PlannedAbsenceFormatter.getDurationAmountForAbsence(
                absence,
                context
            )
        }

        private fun sicknessDuration(sickness: Sickness): String {
            // Pattern "#.#" keeps at most one decimal and drops a trailing zero: 3.0 gives "3" and
            // 2.5 gives "2.5", while 1.25 gives "1.2" under DecimalFormat's default half-even
            // rounding.
            return DecimalFormat("#.#").format(sickness.duration).toString()
        }

        private fun latenessDuration(lateness: Lateness): String {
            // Converts to whole minutes: 1 hour 15 minutes gives "75".
            return (lateness.hoursAndMinutes.hours * 60 + lateness.hoursAndMinutes.minutes).toString()
        }

        private fun absenceDescription(context: Context, absence: PlannedAbsence): String {
            return PlannedAbsenceFormatter.formatDurationUnit(
                absence,
                context
            )
        }

        private fun sicknessDaysText(context: Context, sickness: Sickness): String {
            // The plural form is picked from the duration truncated to an int, so 2.5 days selects
            // the form for 2. No format arguments are passed.
            return context.getResources().getQuantityString(
                R.plurals.days,
                sickness.duration.toInt()
            )
        }

        private fun latenessMinutesText(context: Context, lateness: Lateness): String {
            // Uses the same total as latenessDuration to choose the plural form, for example 75
            // for 1 hour 15 minutes.
            return context.getResources().getQuantityString(
                R.plurals.mins,
                (lateness.hoursAndMinutes.hours * 60 + lateness.hoursAndMinutes.minutes).toString().toInt()
            )
        }

        private fun absenceIntent(context: Context, absence: PlannedAbsence): Intent? {
            // Notable dates have no form to open, so they fall through to null.
            return if (!absence.absenceType.isNotableDate()) {
                // Show read only form for Mandatory Leave, else edit form
                val isMandatoryLeave = absence.absenceType is AbsenceType.MandatoryLeave
                // A holiday flagged for review opens its details, the screen that shows the reasons
                if (absence.requiresReview && absence.absenceType is AbsenceType.Holiday) {
                    // Opens the journey by user id and self link, rather than by the links URL
                    // used by the other two branches.
                    EditablePlannedAbsenceJourneyActivity.createIntent(context, absence.userId, absence.selfLink)
                } else if (isMandatoryLeave) RequestFormActivity.createReadOnlyUrlIntent(
                    context,
                    Pair(absence.links?.self?:"", AbsenceType.MandatoryLeave())
                ) else RequestFormActivity.createUrlIntent(
                    context,
                    absence.links?.self?:"",
                    absence.absenceType
                )
            } else {
                null
            }
        }
    }
}
