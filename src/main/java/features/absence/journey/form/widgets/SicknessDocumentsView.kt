/*
 * Shows the medical documents attached to a sickness record and reports changes to them. Each
 * added document gets its own `MedicalDocumentView` in `contentLayout`, and `documents` holds the
 * same items in the order they were added. After each add or remove, the header count is refreshed
 * and `documentsSubject` emits the list. Camera, file, delete, open and fit-note actions are
 * passed to the host through the lambda properties.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import cyrevel.com.cyrevel.R
import app.databinding.SicknessDocumentsBinding
import features.absence.sickness.document.data.MedicalDocument
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

class SicknessDocumentsView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding = SicknessDocumentsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Seeded with an empty list, so subscribers get a value before any document is added; later
     * emissions pass `documents` itself.
     */
    private val documentsSubject = BehaviorSubject.createDefault<List<MedicalDocument>>(emptyList())
    private val documents = arrayListOf<MedicalDocument>()

    var fitNoteUrl: String? = null
        set(value) {
            field = value
            // The fit-note link is shown only when a URL is set.
            binding.detailText.visibility = if (field != null) VISIBLE else GONE
        }

    var onCameraButtonPressed: () -> Unit = {}
    var onFileButtonPressed: () -> Unit = {}
    var onDeleteConfirm: (MedicalDocument) -> Unit = {}
    var onDocumentClicked: (MedicalDocument) -> Unit = {}
    var onRequestFitNoteClicked: (String) -> Unit = {}

    init {
        binding.header.setToggleListener(binding.rootLayout) {

        }

        binding.titleText.setOnClickListener {
            onCameraButtonPressed.invoke()
        }

        binding.subtitleText.setOnClickListener {
            onFileButtonPressed.invoke()
        }

        binding.detailText.setOnClickListener {
            // The callback runs only while a URL is set.
            fitNoteUrl?.let(onRequestFitNoteClicked)
        }
    }

    private fun updateTitle(num: Int) {
        // The header shows the count through the `attached_x` format string; for example, three
        // documents format it with 3.
        binding.header.title = resources.getString(R.string.attached_x, num)
    }

    fun addDocument(document: MedicalDocument) {

        val view = MedicalDocumentView(context)
        view.document = document
        // Deleting only asks the host through `onDeleteConfirm`; the row stays until the host
        // calls `removeDocument`.
        view.onDeletePressed = {
            onDeleteConfirm.invoke(document)
        }
        view.onDocumentPressed = {
            onDocumentClicked.invoke(document)
        }

        binding.contentLayout.addView(view)

        documents.add(document)
        updateTitle(documents.count())

        documentsSubject.onNext(documents)
    }

    fun addDocuments(listOfMedicalDocuments: List<MedicalDocument>) {
        for (document in listOfMedicalDocuments) {
            // Each document goes through `addDocument`, so the title and the subject update once
            // per item.
            addDocument(document)
        }
    }

    fun getDocumentsSubject(): Observable<List<MedicalDocument>> {
        return documentsSubject
    }

    fun removeDocument(document: MedicalDocument) {

        // Removes the first equal entry, if there is one.
        documents.remove(document)

        // The view that shows this document, if any
        val view = binding.contentLayout.children.firstOrNull { it is MedicalDocumentView && it.document == document  }

        binding.contentLayout.removeView(view)

        // The title and the emission happen even when no matching document was found.
        updateTitle(documents.count())

        documentsSubject.onNext(documents)
    }

}
