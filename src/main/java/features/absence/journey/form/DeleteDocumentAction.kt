/*
 * Deletes an uploaded sickness document through the fragment, using the document's delete url, and
 * removes it from the documents view.
 */
package features.absence.journey.form

import common.analytics.AnalyticsEvent
import features.absence.journey.form.widgets.SicknessDocumentsView
import features.absence.sickness.document.data.MedicalDocument

internal class DeleteDocumentAction(
    private val fragment: RequestFormFragment,
    private val url: String,
    private val view: SicknessDocumentsView,
    private val document: MedicalDocument
) : () -> Unit {

    override fun invoke() {
        // With no analytics instance, the event is skipped but the deletion still runs.
        fragment.appAnalytics?.logEvent(AnalyticsEvent.SICKNESS_DELETE_ATTACHMENT)
        // The document leaves the view once the server has deleted it.
        RequestFormFragment.deleteDocumentOf(fragment, url) { view.removeDocument(document) }
    }
}
