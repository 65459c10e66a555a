/*
 * Row that displays one MedicalDocument: its kind, the date range for fit notes, the uploader and
 * a link-dependent action. Assigning document fills every view from scratch. Taps on the row call
 * onDocumentPressed, and taps on typeText call onDeletePressed.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MedicalDocumentBinding
import app.util3.LocalDateFormats.formatDateWithWeekday
import cyrevel.com.cyrevel.R
import features.absence.sickness.document.data.MedicalDocument
import sickness.document.hasLinks

public class MedicalDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning null keeps the previous document's texts on screen.
     */
    public var document: MedicalDocument? = null
        set(value) {
            field = value
            value ?: return

            binding.dateText.text = if (value is MedicalDocument.FitNote) {
                context.getString(R.string.Fit_note_option)
            } else {
                context.getString(R.string.Other)
            }

            // Non-fit-note documents hide nameText, so dates from an earlier fit note are not shown.
            if (value is MedicalDocument.FitNote) {
                binding.nameText.visibility = VISIBLE
                // A fit note starting and ending on the same day shows one date with its weekday.
                // Otherwise both dates are joined by a dash.
                binding.nameText.text = if (value.start == value.end) {
                    value.start.formatDateWithWeekday()
                } else {
                    "${value.start.formatDateWithWeekday()} - ${value.end.formatDateWithWeekday()}"
                }
            } else {
                binding.nameText.visibility = GONE
                binding.nameText.text = ""
            }

            val uploader = value.uploadedBy.name.fullName

            // The uploaded_by text is set even when the view is hidden, so a blank name only
            // changes visibility.
            binding.statusText.visibility = if (uploader.isBlank()) GONE else VISIBLE
            binding.statusText.text = context.getString(R.string.uploaded_by_x, uploader)
            // typeText appears only for documents that have links, and tapping it calls
            // onDeletePressed.
            binding.typeText.visibility = if (!value.hasLinks) GONE else VISIBLE
        }

    public var onDocumentPressed: () -> Unit = { }

    public var onDownloadPressed: () -> Unit = { }

    public var onDeletePressed: () -> Unit = { }

    /**
     * Initialized before init runs the click wiring. The document setter only uses it on
     * assignments made after construction.
     */
    private val binding = MedicalDocumentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.typeText.setOnClickListener { onDeletePressed() }
        binding.rootLayout.setOnClickListener { onDocumentPressed() }
    }
}
