/*
 * Shows one level of a document folder tree. The launching Intent supplies a title, a back icon
 * and a folder link. On each resume the screen fetches that link through the folder repository and
 * fills a list adapter with the folder's sub-folders and files. Tapping a sub-folder starts
 * another instance of this screen for the child link, and tapping a file opens the details screen.
 * Swipe-to-refresh repeats the fetch, an empty result swaps the list for a zero-state view, and a
 * failure shows an error dialog whose confirm action closes the screen.
 */
package features.renvenix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseListBinding
import app.databinding.RenveNixBinding
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseScreenActivity
import common.ui.GeneralErrorDialogFactory
import common.ui.IntExtraDelegate
import common.ui.StringExtraDelegate
import common.ui.ZeroStateView
import common.ui.widgets.AlertDialogFactory
import renvenix.Folder
import renvenix.FileRepository
import renvenix.FolderRepository
import logging.Logger
import retrofit2.HttpException
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RenveNixActivity : BaseScreenActivity() {
    /**
     * The chevron value marks a nested folder screen and also selects the reverse slide in
     * onBackPressed.
     */
    private val iconRes: Int by IntExtraDelegate(backIconKey)
    private val title: String by StringExtraDelegate(titleKey)
    private val link: String by StringExtraDelegate(linkKey)
    /**
     * Set only by injectDependencies, which must run before onResume calls fetchData, or reading
     * this lateinit field throws.
     */
    private lateinit var documentRepository: FolderRepository
    private lateinit var binding: BaseListBinding
    private lateinit var contentBinding: RenveNixBinding

    override val screen: AnalyticsScreen
        get() = AnalyticsScreen.DOCUMENT_FOLDER

    /**
     * The first lambda handles folder taps and the second handles file taps.
     */
    private val folderAdapter =
        FolderAdapter(
            { documentFolder ->
                startActivity(
                    createFolderIntent(this, documentFolder),
                )
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
            },
            { documentFile ->
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left)
                    DocumentDetailsActivity.Launcher.newIntent(this, documentFile).let {
                        startActivity(it)
                    }
            },
        )

    override fun onBackPressed() {
        super.onBackPressed()
        // Only nested screens, opened through createFolderIntent with the chevron icon, play the
        // reverse slide. The root screen, opened with the cross icon, keeps the default exit
        // transition.
        if (iconRes == R.string.fonticon_left_chevron_circle) {
            overridePendingTransition(
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseListBinding.inflate(LayoutInflater.from(this))
        // Inflated into the base layout's content container with attachToParent true, so setting
        // binding.root as content shows both layouts.
        contentBinding =
            RenveNixBinding.inflate(
                LayoutInflater.from(this),
                binding.contentContainer,
                true,
            )
        setContentView(binding.root)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs the first load and also refreshes the list after the user returns from a child
        // folder or details screen.
        fetchData()
    }

    private fun fetchData() {
        // The spinner turns on here and is cleared in both the success and the error callback.
        binding.swipeRefreshLayout.isRefreshing = true
        subscriptions.subscribeSingle(
            documentRepository.fetchFolder(link),
            {
                // An empty result leaves the adapter's previous items in place but hides the list
                // behind the zero-state view.
                if (it.isEmpty) {
                    showEmptyState()
                } else {
                    folderAdapter.setItems(it.folders, it.files)
                    showList()
                }
                binding.swipeRefreshLayout.isRefreshing = false
            },
            { error ->
                showError(error) {
                    // finish is passed as the retry action, so confirming the error dialog closes
                    // this screen rather than refetching.
                    finish()
                }
                binding.swipeRefreshLayout.isRefreshing = false
                Logger.e(error, "Error while fetching folder from: %s", link)
            },
        )
    }

    private fun showError(error: Throwable, retry: () -> Unit) {
        // HTTP 500 gets a specific cannot-load message. Every other error, including non-HTTP
        // failures, goes to the general error dialog.
        if (error is HttpException && error.code() == 500) {
            AlertDialogFactory.createAlertDialogBuilder(this)
                .setTitle(R.string.oops)
                .setMessage(R.string.cannot_load_documents)
                .setPositiveButton(R.string.positive_button_text) { _, _ ->
                    retry.invoke()
                }
                .show()
        } else {
            GeneralErrorDialogFactory.showDialog(this, error, retry)
        }
    }

    @Inject
    fun injectDependencies(
        fileRepository: FileRepository,
        folderRepository: FolderRepository,
        analytics: AnalyticsTracker,
    ) {
        documentRepository = folderRepository
        analyticsTracker = analytics
    }

    private fun initViews() {
        binding.toolbar.setTitle(title)
        binding.toolbar.setLeftIconRes(iconRes)
        binding.toolbar.setOnCloseClicked { onBackPressed() }
        contentBinding.folderList.layoutManager = LinearLayoutManager(this)
        contentBinding.folderList.adapter = folderAdapter
        binding.swipeRefreshLayout.setOnRefreshListener { fetchData() }
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.Pink1)
    }

    private fun showList() {
        contentBinding.folderList.visibility = View.VISIBLE
        binding.zeroStateView.visibility = View.GONE
    }

    private fun showEmptyState() {
        binding.zeroStateView.apply {
            this@apply.setupForType(ZeroStateView.Type.DOC_STORAGE)
            visibility = View.VISIBLE
        }
        contentBinding.folderList.visibility = View.GONE
    }

    companion object {
        val linkKey = "link"
        val backIconKey = "backIcon"
        val titleKey = "title"

        /**
         * Writes the three extras under the same keys that the property delegates at the top of
         * the class read back.
         */
        private fun createIntent(
            context: Context,
            title: String,
            link: String,
            @StringRes iconChangeWithNoOverlay: Int,
        ): Intent {
            return Intent(context, RenveNixActivity::class.java).apply {
                putExtra(titleKey, title)
                putExtra(linkKey, link)
                putExtra(backIconKey, iconChangeWithNoOverlay)
            }
        }

        fun createFolderIntent(context: Context, documentFolder: Folder): Intent {
            return createIntent(
                context,
                documentFolder.name,
                documentFolder.link,
                R.string.fonticon_left_chevron_circle,
            )
        }

        /**
         * The root screen starts at the fixed path /document with the cross icon, so leaving it
         * uses the default transition.
         */
        fun createRootIntent(context: Context): Intent {
            return createIntent(
                context,
                context.getString(R.string.All_folders),
                "/document",
                R.string.fonticon_cross_circle,
            )
        }
    }
}
