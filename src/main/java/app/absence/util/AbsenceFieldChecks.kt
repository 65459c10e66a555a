/*
 * Yes/no helpers on an Absence. Each link check is true only when that link is neither null nor
 * empty, so an empty string counts as absent. Each status check compares against one status.
 */
package app.absence.util

import features.absence.common.domain.modelsV2.Absence

object AbsenceFieldChecks {
    fun hasApproveLink(absence: Absence) = !absence.links.approve.isNullOrEmpty()

    fun hasCancelLink(absence: Absence) = !absence.links.cancel.isNullOrEmpty()

    fun hasDeclineLink(absence: Absence) = !absence.links.decline.isNullOrEmpty()

    fun hasDeleteLink(absence: Absence) = !absence.links.delete.isNullOrEmpty()

    fun hasEditLink(absence: Absence) = !absence.links.edit.isNullOrEmpty()

    fun hasUploadLink(absence: Absence) = !absence.links.upload.isNullOrEmpty()

    /**
     * Always false for sicknesses from BaseAbsenceMapper, whose status is UNDEFINED.
     */
    fun isApproved(absence: Absence) = absence.status == Absence.Status.APPROVED

    fun isPending(absence: Absence) = absence.status == Absence.Status.PENDING
}
