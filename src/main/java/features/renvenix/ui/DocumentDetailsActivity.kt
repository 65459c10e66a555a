/*
 * Shows one document's details and lets the user download, open or delete it and set or clear its
 * follow-up date. The file comes from the intent extra, or is fetched by url or from a
 * notification's data url. Each fetch stores it in `file` before bindFile fills the views. Every
 * action runs a repository call as an Rx single or completable added to `subscriptions`, with
 * snackbars or dialogs for progress and errors. The follow-up button stays disabled until a bound
 * file has a follow-up link, and picked dates come back through onDateSet.
 */
package features.renvenix.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.core.os.bundleOf

import cyrevel.com.cyrevel.R

import com.google.android.material.snackbar.Snackbar

import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import common.ui.AppNavigator
import common.ui.SerializableExtraDelegate
import common.ui.fadeTo
import common.ui.hide
import common.ui.SnackbarFactory
import common.ui.widgets.AlertDialogFactory

import app.databinding.DocumentDetailsBinding

import features.renvenix.domain.File
import features.notifications.data.Notification

import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

import javax.inject.Inject

import renvenix.hasDownloadLink
import logging.Logger
import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.getFileTypeIconRes
import app.util3.getFileTypeNameRes
import app.util3.mimeType

class DocumentDetailsActivity : BaseScreenActivity(), DatePickerDialog.OnDateSetListener {
    /**
     * The document being shown; null until the intent extra or a fetch sets it, and download,
     * follow-up update and clear all return early while it is null.
     */
    private var file: File? = null
    // Picks the file id (a UUID) out of a notification's data url
    private val UUID_REGEX = Regex("\\b[0-9a-f]{8}\\b-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-\\b[0-9a-f]{12}\\b")
    override val screen: AnalyticsScreen = AnalyticsScreen.DOCUMENT_DETAILS

    /**
     * Packs the file under the "file" key that getFileExtra reads back; the url and notification
     * extras are not set here.
     */
    companion object Launcher {
        fun newIntent(context: Context, file: File?): Intent =
                Intent(context, DocumentDetailsActivity::class.java).apply {
                    putExtra("file", file)
                }
    }

    /**
     * Set only through inject; as a lateinit field it throws if any loader or action runs before
     * injection.
     */
    private lateinit var service : RenveNixRepository
    private lateinit var binding : DocumentDetailsBinding
    /**
     * Read lazily from the intent extras by key, so each is null when the launcher did not supply
     * it.
     */
    private val notification : Notification? by SerializableExtraDelegate("notification")
    private val fileUrl      : String?       by SerializableExtraDelegate("file_url")

    @Inject
    fun inject(analytics: AnalyticsTracker, renveNixService: RenveNixRepository) {
        analyticsTracker = analytics
        service = renveNixService
    }

    private fun onDownloadClicked() {
        analyticsTracker.logEvent(AnalyticsEvent.DOWNLOAD_FILE)
        downloadFile()
    }
    private fun onFollowUpClicked() {
        analyticsTracker.logEvent(AnalyticsEvent.FOLLOWUP_TAP)
        showDatePicker()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DocumentDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root )
        binding.apply {
            downloadButton.setOnClickListener { onDownloadClicked() }
            clearDateButton.setOnClickListener { clearFollowUp()      }
            backButton    .setOnClickListener { finish()              }
            followUpButton.apply {
                setOnClickListener { onFollowUpClicked() }
                isClickable = false
                isEnabled = false
            }
        }

        // The file extra wins over the url, and the url over the notification, so only one source
        // is ever used; with none of them the activity fails at once.
        file = getFileExtra()
        when {
            file     != null -> bindFile(file!!)
            fileUrl  != null -> loadFromFileUrl(fileUrl!!)
            notification != null -> loadFromNotification(notification!!)
            else -> throw IllegalArgumentException("Started Activity without arguments!")
        } /* If the intent gives a file - then that is all we will work with*/
    }
    private fun loadFromFileUrl(url: String) {
        // doOnSuccess runs before onSuccess, so `file` is stored and the snackbar dismissed before
        // bindFile draws the views; on error the snackbar is dismissed and nothing is bound.
        val snackbar = binding.downloadButton.showSnackbarRes(R.string.fetching_details)
        subscriptions.subscribeSingle(
            o            = service.getFolder(url)
                .doOnSubscribe { snackbar.show() }
                .doOnError { snackbar.dismiss() }
                .doOnSuccess { this.onFileLoadedFromUrl(snackbar, it) },
            onSuccess    = { bindFile(it) },
        )
    }
    private fun loadFromNotification(notification: Notification)  {
        val snackbar = binding.downloadButton.showSnackbarRes(R.string.fetching_details)
        // Takes the whole first UUID match (group 0) in the data url as the file id.
        val fileId = UUID_REGEX.findAll(input = notification.dataUrl).firstOrNull()?.groupValues?.firstOrNull().orEmpty()
        subscriptions.subscribeSingle(
            o = service.getFile(id = fileId)
                .doOnSubscribe { snackbar.show() }
                .doOnError { snackbar.dismiss() }
                .doOnSuccess { this.onFileLoadedFromNotification(snackbar, it) },
            onSuccess = { bindFile(it) },
        )
    }

    private fun getFileExtra(): File? =
        intent?.getSerializableExtra("file") as? File

    private fun downloadFile() {
        // Pressing download before a fetch finishes does nothing.
        val file = file ?: return
        subscriptions.subscribeSingle(
            o           = service.getDownloadUrl(file = file)
                .doFinally { runOnUiThread { binding.progressBar.visibility = View.GONE    } },
            onSuccess   = { openDownloadedFile(file = it) },
            onError     = { showDownloadError()            },
            onSubscribeCallback = { runOnUiThread { binding.progressBar.visibility = View.VISIBLE } },
        )
    }
    private fun openDownloadedFile(file: String) {
        // The single's result is a local path, so existence is checked before any attempt to open
        // it.
        val downloadedFile = java.io.File(file)
        if (downloadedFile.exists()) {
            // Images get the in-app preview instead of an external viewer.
            if (downloadedFile.name.mimeType.startsWith("image/")) return showPreview(downloadedFile)
            // openFile returns null when no intent can be built, which leads to the cannot-open
            // snackbar instead of a launch.
            AppNavigator.openFile(downloadedFile, this)?.also { intent ->
                analyticsTracker.logEvent(AnalyticsEvent.SELECT_FOLDER)
                startActivity(intent)
            } ?: return showCannotOpenErrorSnackbar(downloadedFile)
        } else showFileMissingErrorSnackbar(downloadedFile)
    }
    // A picture is previewed over the details screen; its back icon returns to them.
    private fun showPreview(picture: java.io.File) {
        // The fragment sits over the whole content view and is put on the back stack, so system
        // back also pops the preview rather than closing the activity.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PreviewPictureFragment().apply {
                arguments = bundleOf(PreviewPictureFragment.IMAGE_URL_KEY to picture.absolutePath)
            })
            .addToBackStack(null)
            .commit()
    }
    private fun onFileLoadedFromNotification(snackbar: Snackbar, file: File) {
        this.file = file
        snackbar.dismiss()
    }
    private fun onFileLoadedFromUrl(snackbar: Snackbar, file: File) {
        this.file = file
        snackbar.dismiss()
    }
    private fun showCannotOpenErrorSnackbar(downloadedFile: java.io.File) {
        binding.downloadButton.showSnackbarRes(R.string.cannot_open_file).show()
        Logger.warn("Cannot open file %s", downloadedFile)
    }
    private fun showFileMissingErrorSnackbar(downloadedFile: java.io.File) {
        binding.downloadButton.showSnackbarRes(R.string.Something_went_wrong).show()
        Logger.warn("File not found after downloading %s", downloadedFile.absolutePath)
    }
    /**
     * Deletion happens only after the user taps Yes; No just closes the dialog.
     */
    private fun confirmDelete(fileLink: String) =
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setMessage(getString(R.string.delete_message, getString(R.string.document_lowercase)))
            .setPositiveButton(R.string.Yes) {
                    _,_ -> performDelete(fileLink)
            }
            .setNegativeButton(R.string.No,null)
            .show()
    /**
     * Closes the screen once the delete completes; errors are left to subscribeCompletable.
     */
    private fun performDelete(fileLink: String) =
        subscriptions.subscribeCompletable(
            o            = service.delete(id = fileLink),
            onComplete   = { finish() },
        )
    private fun showDownloadError() =
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setTitle(R.string.oops                           )
            .setMessage(R.string.download_failed              )
            .setPositiveButton(R.string.OK,null               )
            .show()
    private fun bindFile(file: File) {
        binding.apply {
            fileName.setText(file.name)
            fileType.setText(file.getFileTypeNameRes())
            fileIconType.setText(file.getFileTypeIconRes())
            fileSize.text = file.size
            // Shows the Unknown string when the file has no creation date.
            uploadedDate.text = file.createdOn
                ?.formatDateFullYear()
                ?: getString(R.string.Unknown)
            file.followUp?.let { followUp ->
                showFollowUpDate(
                    followUp  = followUp,
                    isLapsed  = file.lapsed
                )}
            // Follow-up controls turn on only for files with a follow-up link, and the clear
            // button appears only when a date is already set.
            if (file.followUpLink != null) {
                clearDateButton.visibility = if (file.followUp != null) View.VISIBLE else View.GONE
                followUpLayout.visibility = View.VISIBLE
                followUpButton.isEnabled = true
                followUpButton.isClickable = true
            }
            // The delete button stays hidden unless hasDownloadLink(file) holds.
            if (hasDownloadLink(file)) {
                deleteButton.visibility = View.VISIBLE
                deleteButton.setOnClickListener { onDeleteClicked(file) }
            }
        }
    }
    private fun showFollowUpDate(followUp: LocalDate, isLapsed: Boolean = false) {
        binding.apply {
            binding.followUp.text = followUp.formatDateFullYear()
            // Whole days from today to the date, for example 1 June to 5 June gives 4, shown as
            // "due in 4 days".
            val daysAway = ChronoUnit.DAYS.between(         /* today */LocalDate.now(), followUp).toInt()
            dueDateLabel.visibility = View.VISIBLE
            clearDateButton.fadeTo()
            when {
                // A future date 0 days away shows "due today", 1 to 10 days the plural label, and
                // more than 10 hides the label; a lapsed or past date shows the plain due text.
                !isLapsed && followUp >= LocalDate.now() -> when {
                    daysAway == 0 -> dueDateLabel.setText(R.string.follow_up_due_today)
                    daysAway in 1..10 -> dueDateLabel.text = resources.getQuantityString(R.plurals.due_in_x_days, daysAway,daysAway)
                    else -> dueDateLabel.visibility = View.GONE
                }
                else -> dueDateLabel.setText(R.string.follow_up_due)
            }
        }
    }
    /**
     * Sends the date to the file's follow-up link and, on completion, redraws it with isLapsed
     * left at false.
     */
    private fun updateFollowUp(followUp: LocalDate) {
        val file = file ?: return
        subscriptions.subscribeCompletable(
            o = service.setFollowUp(
                file.followUpLink.orEmpty(),
                followUp
            )
                .doOnSubscribe { showUpdating() }
                .doOnComplete  { showUpdated()  },
            onComplete = {
                showFollowUpDate(
                    followUp = followUp
                )
            },
        )
    }
    private fun showUpdated()                          { binding.downloadButton.showSnackbarRes(R.string.follow_up_updated).show()        }
    private fun showUpdating()                         { binding.downloadButton.showSnackbarRes(R.string.updating).show()                 }
    private fun clearFollowUp() {
        // Asks for confirmation first; the views are reset to "Not set" with no label or clear
        // button only after the call completes.
        file?.let { currentFile ->
            showClearConfirmation(onConfirm = {
                subscriptions.subscribeCompletable(
                    o = service.markFavourite(id = currentFile.followUpLink.orEmpty()),
                    onComplete = {
                        binding.apply {
                            followUp    .setText(R.string.Not_set)
                            dueDateLabel.visibility = View.GONE
                            hide(clearDateButton)
                        }
                    },
                )
            })
        }
    }
    private fun showClearConfirmation(onConfirm : () -> Unit) =
        AlertDialogFactory.createAlertDialogBuilder(this)
            .setTitle(R.string.confirmation)
            .setMessage(R.string.are_you_sure_you_want_to_clear)
            .setPositiveButton(R.string.positive_button_text) {_,_->onConfirm()}
            .setNegativeButton(R.string.Cancel,::ignoreCancel)
            .show()
    /**
     * Matches the (DialogInterface, Int) listener shape so it can be passed as a method reference
     * for Cancel.
     */
    private fun ignoreCancel(dialog : DialogInterface, id: Int) {}
    /**
     * Returns the Snackbar so callers decide when to show or dismiss it.
     */
    private fun View.showSnackbarRes(textRes: Int): Snackbar = SnackbarFactory.showSnackbarRes(this, textRes)
    private fun onDeleteClicked (file: File)           = confirmDelete(fileLink = file.deleteLink.orEmpty())
    private fun showDatePicker() {
          // Java time months run 1 to 12 but the picker's run 0 to 11, hence the minus one when
          // opening it.
          DatePickerDialog (this,R.style.DatePickerDialogTheme1, this,LocalDate.now()
            .year,LocalDate.now().monthValue -1,LocalDate.now()
            .dayOfMonth).also { picker -> picker.datePicker.also { picker ->
                picker.minDate = Instant.now().toEpochMilli()
            }.let{picker.show() }}
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        analyticsTracker.logEvent(AnalyticsEvent.FOLLOWUP_CONFIRM)
        // Adds the month back, so picking March (month 2) builds a LocalDate in month 3.
        updateFollowUp(followUp = LocalDate.of(year, month+1, dayOfMonth))
    }
}
