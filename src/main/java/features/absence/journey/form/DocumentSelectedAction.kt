package features.absence.journey.form

import features.absence.journey.form.widgets.SicknessDocumentsView
import features.absence.sickness.document.data.MedicalDocument

internal class DocumentSelectedAction(
    private val view: SicknessDocumentsView,
    private val fragment: RequestFormFragment
) : (MedicalDocument) -> Unit {

    /**
     * Local documents are removed at once; uploaded ones first need confirmation.
     */
    override fun invoke(document: MedicalDocument) {
        // A document without a delete link was never uploaded, so it is only removed locally
        val url = document.links.delete
        if (url == null) {
            view.removeDocument(document)
        } else {
            RequestFormFragment.showDeleteDocumentOf(
                fragment, DeleteDocumentAction(fragment, url, view, document)
            )
        }
    }
}
