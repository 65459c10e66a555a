/*
 * Declares the contract for creating a sickness absence from a period, optional duration and
 * comment, attaching medical documents to it, and reporting the outcome as a Completable.
 */
package features.absence.sickness.domain

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import io.reactivex.rxjava3.core.Completable

interface SicknessDocumentCreator {

    fun createAbsenceWithDocuments(
        personGuid: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        documents: List<MedicalDocument>,
        comment: String,
    ): Completable
}
