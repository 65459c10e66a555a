/*
 * Shows a medical document in a dialog and lets the user mark it as a fit note with a date range
 * or as another document. The document is either a newly picked file (navArgs.uri) or one added
 * earlier (navArgs.document). onViewCreated builds a month-paged calendar whose
 * PageSnapScrollListener updates the month heading when a swipe settles on a new page, and only
 * then binds the file or document. For a new file, the secondary button builds a MedicalDocument
 * from the radio choice and the selected range and hands it back through the previous back stack
 * entry's saved state under "medical". Views and calendarAdapter can only be used between
 * onCreateView and onDestroyView.
 */
package features.absence.journey.form.dialogs

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import common.extensions.FileType
import common.ui.fadeOut
import common.ui.fadeTo
import common.ui.setOnSelectionChanged
import app.databinding.MedicalDocumentDialogBinding
import features.absence.common.domain.models.HalLinks
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.document.data.ModifiedBy
import features.absence.sickness.ui.FitNoteViewerActivity
import features.calendar.prototype.calendar.MonthItemAdapter
import features.calendar.prototype.calendar.findSnapPosition
import features.profile.domain.models.Name
import app.util3.mimeType
import app.util3.YearMonthFormats.formatYearMonth
import androidx.core.graphics.drawable.toBitmap
import app.util3.LocalDateFormats.formatDateWithWeekday
import java.io.File
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth

class MedicalDocumentDialogFragment : DialogFragment() {

    /**
     * uri, document and minMaxCalendar are all nullable; whichever of uri or document is present
     * decides how the dialog is bound.
     */
    private val navArgs by navArgs<MedicalDocumentDialogArgs>()

    private var _binding: MedicalDocumentDialogBinding? = null

    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding: MedicalDocumentDialogBinding
        get() = _binding!!

    /**
     * Stays null until the first updateCurrentMonth call, so the first heading appears without a
     * slide animation.
     */
    private var currentMonth: YearMonth? = null

    /**
     * Adds the [MedicalDocument] that the user chose via this dialog to the previous backstack entry.
     */
    private fun saveToPreviousBackStack(document: MedicalDocument) {
        // If there is no previous back stack entry, nothing is stored.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("medical", document)
    }

    /**
     * Shows a newly selected file, read from disk, with today preselected in the calendar.
     */
    private fun bindSelectedFile(uri: Uri) {
        // Falls back to an empty path when the uri has no path component.
        val file = File(uri.path ?: "")

        binding.apply {
            // currentMonth is still null here, so setting the heading does not animate.
            updateCurrentMonth(YearMonth.now())
            showStartDate(LocalDate.now())
            showEndDate(LocalDate.now())
            // The scroll listener's lastPage starts at -1, so the first settled scroll after this
            // jump still updates the heading.
            documentsList.scrollToPosition(calendarAdapter.indexOfMonth(LocalDate.now()))
            firstTitle.setText(
                FileType.fromExtension(file.extension).icon
            )

            showFileName(file.name)
            showFileSize(file.length())
            iconImage.setImageURI(uri)

            // Only this branch returns a document to the caller; primaryButton just dismisses.
            secondaryButton.setOnClickListener {
                saveToPreviousBackStack(buildDocument(file))
                dismiss()
            }
        }
    }

    /**
     * Shows a previously added document; its type and dates can't be changed here.
     */
    private fun bindDocument(document: MedicalDocument) {
        binding.apply {
            // An existing document is read-only: the type cannot be switched, and there is no
            // second action besides closing.
            firstRadioButton.isEnabled = false
            secondRadioButton.isEnabled = false
            calendarAdapter.showWeekDays = false
            primaryButton.isVisible = false

            when (document) {
                is MedicalDocument.FitNote -> {
                    firstRadioButton.isChecked = true
                    calendarAdapter.selectedRange = Pair(document.start, document.end)
                    updateCurrentMonth(document.start.toYearMonth())
                    showStartDate(document.start)
                    showEndDate(document.end)
                    documentsList.scrollToPosition(calendarAdapter.indexOfMonth(document.start))
                    // Suppressing layout also blocks scrolling, which keeps the calendar fixed on
                    // the start month of the fit note.
                    documentsList.suppressLayout(true)
                }
                is MedicalDocument.Other -> secondRadioButton.isChecked = true
            }

            showFileName(document.name)

            // If there is an enclosure, load it via Glide.
            // Otherwise, show the local file and its size.
            val enclosure = document.links.enclosure
            if (enclosure != null) {
                // The size shown is the decoded bitmap's allocation in bytes. For example, a
                // 1000×1000 ARGB_8888 image gives 4,000,000 bytes, shown as about 3.81 MB.
                iconImage.loadImage(enclosure) { showFileSize(it.toLong()) }
            } else {
                // Falls back to an empty path when the document has no localUri.
                val file = File(document.localUri ?: "")
                iconImage.setImageURI(Uri.fromFile(file))
                showFileSize(file.length())
            }

            secondaryButton.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

    private fun showFileName(name: String) {
        binding.thirdTitle.setText(getString(R.string.File_x, name))
    }

    private fun showFileSize(size: Long) {
        // Converts bytes to megabytes as a float. For example, 5,242,880 bytes becomes 5.0.
        binding.fourthTitle.setText(getString(R.string.Size_x_Mb, size / 1024F / 1024F))
    }

    private fun updateCurrentMonth(month: YearMonth) {
        val previous = currentMonth

        // The first time we shouldn't transition.
        if (previous != null) {
            // YearMonth compares in calendar order. Going from April back to March slides in from
            // the left, while a later or equal month slides in from the right.
            val animations = if (previous > month) {
                // Move left to right.
                Pair(R.anim.slide_fade_in_from_left, R.anim.slide_fade_out_to_right)
            } else {
                // Move right to left.
                Pair(R.anim.slide_fade_in_from_right, R.anim.slide_fade_out_to_left)
            }

            binding.messageSwitcher.let {
                it.setInAnimation(it.context, animations.first)
                it.setOutAnimation(it.context, animations.second)
            }
        }

        currentMonth = month
        // The animations configured above run on this setText, so they must be set first.
        binding.messageSwitcher.setText(formatYearMonth(month))
    }

    /**
     * A fit note takes its start and end from the calendar selection, falling back to today for
     * each end that is missing. Both types record today's date, the file's name, size and absolute
     * path, and leave the other fields empty or at their defaults.
     */
    private fun buildDocument(file: File): MedicalDocument {
        return if (binding.firstRadioButton.isChecked) {
            MedicalDocument.FitNote(
                "",
                LocalDate.now(),
                calendarAdapter.selectedRange?.first ?: LocalDate.now(),
                calendarAdapter.selectedRange?.second ?: LocalDate.now(),
                file.name,
                "",
                file.length(),
                HalLinks(),
                ModifiedBy(0, Name()),
                file.absolutePath,
                ""
            )
        } else {
            MedicalDocument.Other(
                "",
                LocalDate.now(),
                file.name,
                "",
                file.length(),
                HalLinks(),
                ModifiedBy(0, Name()),
                file.absolutePath,
                ""
            )
        }
    }

    /**
     * onLoaded is called only when a resource is ready, never when the load fails.
     */
    private fun ImageView.loadImage(url: String, onLoaded: (Int) -> Unit) {
        Glide
            .with(context)
            .load(url)
            .addListener(BitmapSizeListener(onLoaded))
            .into(this)
    }

    private fun showEndDate(date: LocalDate) {
        binding.secondTitle.setText(date.formatDateWithWeekday())
    }

    private fun showStartDate(date: LocalDate) {
        binding.firstBody.setText(date.formatDateWithWeekday())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches do not close the dialog, so only its buttons
            // dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        _binding = MedicalDocumentDialogBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // A picked uri takes precedence over the document's enclosure link. If neither exists,
            // the click does nothing.
            secondBody.setOnClickListener {
                navArgs.uri?.let { uri ->
                    openViewerForUri(uri)
                } ?: navArgs.document?.links?.enclosure?.let { path ->
                    openViewerForPath(path)
                }
            }

            optionsRadioGroup.setOnSelectionChanged { id ->
                when (id) {
                    // Only these two radio ids are handled; any other selection is ignored.
                    R.id.isFitNote -> rootLayout.fadeTo()
                    R.id.isOther -> rootLayout.fadeOut()
                }
            }

            // Without minMaxCalendar, the calendar for year Y runs from January of Y-1 through
            // December of Y+1.
            val rangeStart = navArgs.minMaxCalendar?.startDate
                ?.toYearMonth() ?: Year.now().minusYears(1).atMonth(Month.JANUARY)

            val rangeEnd = navArgs.minMaxCalendar?.endDate
                ?.toYearMonth() ?: Year.now().plusYears(1).atMonth(Month.DECEMBER)

            val adapter = MonthItemAdapter(
                rangeStart,
                rangeEnd,
                cellWidth = R.dimen.dialog_view_date_cell_width,
                cellHeight = R.dimen.dialog_view_date_cell_height
            )

            // The selection starts as the single day today, and each new range the user picks
            // rewrites the start and end labels.
            adapter.selectedRange = Pair(adapter.today, adapter.today)
            adapter.onRangeSelected = { range ->
                showStartDate(range.first)
                showEndDate(range.second)
            }
            // calendarAdapter reads the adapter from this list, so it has to be set before
            // bindSelectedFile or bindDocument runs below.
            documentsList.adapter = adapter

            // The snap helper settles the list on exactly one month page per swipe.
            val snapHelper = PagerSnapHelper().also { snap ->
                snap.attachToRecyclerView(documentsList)
            }

            documentsList.addOnScrollListener(PageSnapScrollListener(snapHelper, this@MedicalDocumentDialogFragment))

            primaryButton.setOnClickListener { dismiss() }

            navArgs.uri?.let { uri ->
                bindSelectedFile(uri)
            }

            navArgs.document?.let { document ->
                bindDocument(document)
            }
        }
    }

    private fun openViewerForUri(uri: Uri) {
        startActivity(FitNoteViewerActivity.createIntent(requireContext(), uri = uri))
    }

    private fun openViewerForPath(path: String) {
        startActivity(FitNoteViewerActivity.createIntent(requireContext(), url = path))
    }

    /**
     * When a drag starts, it rebinds every month. When scrolling stops, it looks up the snapped
     * page and refreshes the heading only if the page changed since the last stop.
     */
    class PageSnapScrollListener(
        private val helper: PagerSnapHelper,
        private val fragment: MedicalDocumentDialogFragment
    ) : RecyclerView.OnScrollListener() {

        private var lastPage: Int = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Rebinds every month item as soon as the user starts dragging.
                    fragment.calendarAdapter.notifyDataSetChanged()
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val page = findSnapPosition(helper, recyclerView)
                    if (page != lastPage) {
                        // The page index maps to a month through the adapter, and the heading's
                        // slide direction follows from comparing it with the previous month.
                        fragment.updateCurrentMonth(fragment.calendarAdapter.monthAt(page))
                        lastPage = page
                    }
                }
            }
        }
    }

    /**
     * The cast throws until onViewCreated has installed a MonthItemAdapter on documentsList.
     */
    private val calendarAdapter: MonthItemAdapter
        get() = binding.documentsList.adapter as MonthItemAdapter

    /**
     * Reports the size in bytes of the bitmap that Glide loaded.
     */
    class BitmapSizeListener(
        private val listener: (Int) -> Unit
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            // Measures the current frame converted to a bitmap and reports 0 when there is no
            // resource.
            val numBytes = resource?.current?.toBitmap()?.allocationByteCount ?: 0
            listener.invoke(numBytes)
            // Returning false lets Glide still put the image into the ImageView.
            return false
        }
    }
}
