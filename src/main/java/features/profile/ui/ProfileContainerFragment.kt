/*
 * Runs an employee profile screen. An injected viewModel supplies observable fields that fill the
 * header, avatar, subtitle, location and status views, and the toolbar menu turns the loaded
 * profile's contacts into phone and email intents. Tapping the avatar opens a bottom sheet, then a
 * permission request, then the camera or gallery picker, then a square crop, and ends in a Glide
 * preview plus upload. setDependencies must run before onViewCreated and the lifecycle callbacks,
 * because viewModel is lateinit. Errors from errorRelay are observed only between onStart and
 * onStop and appear as a snackbar or a retry dialog.
 */
package features.profile.ui

import android.Manifest
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import cyrevel.com.cyrevel.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.AppNavigator
import common.ui.BaseFragment
import common.ui.BottomSheetDialog
import common.ui.GeneralErrorDialogFactory
import common.ui.SnackbarFactory
import common.ui.hide
import common.ui.show
import common.ui.widgets.AlertDialogFactory
import app.databinding.FragmentProfileContainerBinding
import features.notifications.data.Notification
import features.rotas.rotaplus.shareable.viewBindings
import app.media.CameraCaptureContract
import app.util3.consume
import app.util3.ImageLoader.loadImage
import app.util3.toStringMap
import java.io.File
import javax.inject.Inject

class ProfileContainerFragment : BaseFragment(R.layout.fragment_profile_container) {

    private val binding by viewBindings(FragmentProfileContainerBinding::bind)

    override val analyticsScreen = AnalyticsScreen.PROFILE

    /**
     * Assigned only in setDependencies; the lifecycle callbacks and the lazy statusSwitcher all
     * read it, so reading it before injection throws.
     */
    private lateinit var viewModel: ProfileInteractor
    /**
     * Built in onViewCreated; showAvatarDialog depends on that having run first.
     */
    private lateinit var avatarDialog: BottomSheetDialog
    /**
     * Stores the last URI from either picker, including null when the user backs out.
     */
    private var selectedImageUri: Uri? = null

    /**
     * Cancellation returns silently. Success previews the crop in a circle and uploads the file.
     * Any other result goes to the general error handler.
     */
    private val cropImageLauncher =
        registerForActivityResult(CropImageContract()) { crop ->
            if (crop is CropImage.CancelledResult) {
                // Cropping was cancelled.
                return@registerForActivityResult
            }

            if (crop.isSuccessful) {
                // The preview and upload happen only when the result resolves to a file path; a
                // null path leaves both the avatar and the upload untouched.
                crop.getUriFilePath(requireContext())?.let { croppedImage ->
                    Glide.with(binding.avatarPhoto)
                        .load(crop.uriContent)
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.avatarPhoto)

                    // The preview is set before the upload is started, so the avatar already shows
                    // the new image while the upload runs.
                    viewModel.uploadProfileImage(File(croppedImage))
                }
            } else {
                // A failed result with no error attached is still reported, as a generic
                // exception.
                generalErrorHandler.handleError(
                    crop.error ?: Exception("Could not retrieve image")
                )
            }
        }

    /**
     * A denial is ignored; the camera opens only after a grant.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchTakePhoto()
            }
        }

    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                launchGalleryPicker()
            }
        }

    /**
     * Both pickers feed the same crop step; a null URI, meaning the user cancelled, ends the flow
     * here.
     */
    private val getContentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            selectedImageUri = uri
            uri?.let {
                startCrop(it)
            }
        }

    private val takePhotoLauncher =
        registerForActivityResult(CameraCaptureContract()) { uri ->
            selectedImageUri = uri
            uri?.let {
                startCrop(it)
            }
        }

    /**
     * Built on first access, which needs an attached context, injected dependencies and non-null
     * appAnalytics; otherwise error() throws an IllegalStateException.
     */
    private val statusSwitcher: BottomSheetDialog by lazy {
        val context = requireContext()
        val analytics = appAnalytics ?: error("No appAnalytics in ${this::class.java}")

        context.createStatusSwitcher(analytics, viewModel)
    }

    /**
     * The third argument of each item is its key, which onBottomSheetItemSelected later reads back
     * as item.title.
     */
    private fun createAvatarPhotoDialog(): BottomSheetDialog =
        BottomSheetDialog(
            requireContext(),
            listOf(
                BottomSheetDialog.BottomSheetItem(
                    R.string.fonticon_camera,
                    R.string.Take_photo,
                    TAKE_PHOTO_KEY
                ),
                BottomSheetDialog.BottomSheetItem(
                    R.string.fonticon_gallery,
                    R.string.Library,
                    LIBRARY_KEY
                )
            ),
            ::onBottomSheetItemSelected
        )

    /**
     * Formats send_an_email with the employee name; the address may be null, for example when the
     * contact has no email.
     */
    private fun sendEmail(employeeName: String, email: String?) {
        startActivity(
            AppNavigator.composeEmail(
                "", getString(R.string.send_an_email, employeeName),
                email
            )
        )
    }

    private fun callPhone(phoneNumber: String?) {
        // Any exception from starting the dial intent, such as no app able to handle it, becomes a
        // long toast instead of a crash.
        try {
            startActivity(AppNavigator.dialNumber(phoneNumber))
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.no_phone_alert_text),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Null errors are ignored. A SnackbarError shows an orange snackbar, but only while a view
     * exists. Any other error shows a dialog whose retry reloads the profile and whose other
     * action finishes the host activity.
     */
    private fun renderError(error: Throwable?) {
        error?.let {
            if (error is SnackbarError) {
                view?.let {
                    SnackbarFactory.createOrangeSnackbar(
                        it,
                        getString(R.string.Something_went_wrong)
                    )
                }
            } else {
                GeneralErrorDialogFactory.showDialogWithRetry(
                    requireContext(),
                    error,
                    { viewModel.loadProfile() },
                    { activity?.finish() }
                )
            }
        }
    }

    private fun setSubtitle(subtitle: String?) {
        binding.jobTitle.apply {
            when {
                // Null or blank input hides the view but leaves its previous text in place.
                subtitle.isNullOrBlank() -> visibility = View.GONE
                else -> {
                    text = subtitle
                    visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setLocation(details: StringPair?) {
        binding.workLocation.apply {
            // The listener is cleared along with the hide, so old details do not stay attached to
            // the view.
            if (details === null) {
                visibility = View.GONE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                text = details.first
                // A click logs SHOW_LOCATION and opens a dialog that uses first as its title and
                // second as its message.
                setOnClickListener {
                    appAnalytics?.logEvent(AnalyticsEvent.SHOW_LOCATION)
                    AlertDialogFactory
                        .createAlertDialogBuilder(it.context)
                        .setTitle(details.first)
                        .setMessage(details.second)
                        .create()
                        .show()
                }
            }
        }
    }

    private fun setAvatarImage(imageUrl: String?) {
        when {
            // "loading" shows the spinner instead of an image.
            imageUrl == "loading" -> {
                binding.spinner.visibility = View.VISIBLE
            }
            else -> {
                // A null URL keeps the old image but still hides the spinner.
                imageUrl?.let {
                    loadImage(
                        binding.avatarPhoto, imageUrl,
                        myOptions = RequestOptions()
                            .skipMemoryCache(true)
                    )
                }
                binding.spinner.visibility = View.GONE
            }
        }
    }

    private fun setStatusInfo(status: EmployeeStatusVmo?) {
        binding.apply {
            // With no status, both the switcher and the icon are hidden.
            if (status == null) {
                hide(statusSwitcher, statusIcon)
            } else {
                // When status.string is null, the text falls back to fallbackResource.
                statusSwitcher.setCurrentText(status.string ?: getString(status.fallbackResource))
                statusIcon.text = getString(status.icon)

                // The icon and both status texts all get the same colour resource from the status.
                listOf(statusIcon, statusText1, statusText2).forEach {
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            status.colour,
                            null
                        )
                    )
                }

                show(statusIcon, statusSwitcher)
            }
        }
    }

    private fun setHeaderText(employeeName: String?) {
        binding.apply {
            if (employeeName == null) {
                // INVISIBLE rather than GONE keeps the header's space reserved while no name is
                // present.
                loadingName.visibility = View.INVISIBLE
            } else {
                loadingName.text = employeeName
                loadingName.visibility = View.VISIBLE
            }
        }
    }

    private fun onBottomSheetItemSelected(item: BottomSheetDialog.BottomSheetItem) {
        // Matches on the key stored as the item title; any other title does nothing.
        when (item.title) {
            TAKE_PHOTO_KEY -> {
                launchCamera()
            }
            LIBRARY_KEY -> {
                requestGalleryAccess()
            }
        }
    }

    private fun launchTakePhoto() =
        takePhotoLauncher.launch(null)

    private fun launchGalleryPicker() =
        getContentLauncher.launch("*/*")

    private fun showAvatarDialog() =
        avatarDialog.show()

    private fun showStatusSwitcher() =
        statusSwitcher.show()

    private fun startCrop(uri: Uri) {
        // The ratio is fixed at 1:1, so the cropped area is always square before
        // circleCropTransform draws it.
        val cropOptions = CropImageOptions().apply {
            aspectRatioX = 1
            aspectRatioY = 1
            fixAspectRatio = true
        }

        cropImageLauncher.launch(CropImageContractOptions(uri, cropOptions))
    }

    private fun requestGalleryAccess() {
        when {
            // When a rationale should be shown, the picker opens at once without a permission
            // request. Otherwise the permission is requested, and the picker opens only on a
            // grant.
            shouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) -> getContentLauncher.launch("image/*")
            else -> {
                storagePermissionLauncher.launch(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun launchCamera() {
        when {
            // Both branches request the camera permission; only the rationale branch logs
            // TAKE_PHOTO.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                appAnalytics?.logEvent(AnalyticsEvent.TAKE_PHOTO)
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun inflateMenu(menu: Menu) {
        activity?.menuInflater?.inflate(R.menu.menu_profile, menu)?.consume()
    }

    @Inject
    fun setDependencies(
        viewModel: ProfileInteractor,
        analytics: AnalyticsTracker
    ) {
        appAnalytics = analytics
        this.viewModel = viewModel
    }

    /**
     * clear runs when the fragment is destroyed, not when its view is, so the viewModel outlives
     * view recreation.
     */
    override fun onDestroy() {
        viewModel.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Until the profile has loaded, every menu item falls through to the default handling.
        val profile = viewModel.profileRelay.value
            ?: return super.onOptionsItemSelected(item)
        val personalInfo = profile.personalDetails.personalInfo
        val contact = personalInfo.contact
        val employeeName = personalInfo.name.fullName
        when (item.itemId) {
            R.id.action_call -> callPhone(contact.workPhoneNumber)
            R.id.action_call_mobile -> callPhone(contact.mobilePhoneNumber)
            R.id.action_call_home -> callPhone(contact.homePhoneNumber)
            R.id.action_email -> sendEmail(employeeName, contact.accountEmail)
            R.id.action_email_personal -> sendEmail(employeeName, contact.personalEmail)
            else -> return super.onOptionsItemSelected(item)
        }
        // Handled items return true, which stops further dispatch.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Without visibility data, every item keeps its default visibility from the menu XML.
        val visibility = viewModel.fieldVisibility.value ?: return
        menu.findItem(R.id.action_call).isVisible = visibility.canCall
        menu.findItem(R.id.action_call_mobile).isVisible = visibility.canCallMobile
        menu.findItem(R.id.action_call_home).isVisible = visibility.canCallHome
        menu.findItem(R.id.action_email).isVisible = visibility.canEmail
        menu.findItem(R.id.action_email_personal).isVisible = visibility.canEmailPersonal
    }

    override fun onStart() {
        super.onStart()
        // Invalidating the menu makes onPrepareOptionsMenu read fieldVisibility again on each
        // start.
        activity?.invalidateOptionsMenu()
        subscriptionHelper.subscribeObservable(viewModel.errorRelay, ::renderError)
    }

    override fun onStop() {
        // Error subscriptions live from start until stop; they are renewed on each restart.
        subscriptionHelper.dispose()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            avatarPhoto.setOnClickListener { showAvatarDialog() }
            statusSwitcher.setOnClickListener { showStatusSwitcher() }
        }

        // The avatar click listener set above can only fire after this assignment, since clicks
        // are delivered once this method returns.
        avatarDialog = createAvatarPhotoDialog()

        viewModel.apply {
            // Observing through viewLifecycleOwner stops the updates with the view and avoids
            // duplicate observers when the view is recreated.
            employeeName.observe(viewLifecycleOwner, Observer { setHeaderText(it) })
            profileImageUrl.observe(viewLifecycleOwner, Observer { setAvatarImage(it) })
            statusLabel.observe(viewLifecycleOwner, Observer { setSubtitle(it) })
            locationDetails.observe(viewLifecycleOwner, Observer { setLocation(it) })
            status.observe(viewLifecycleOwner, Observer { setStatusInfo(it) })
        }

        binding.toolbar.run {
            (activity as AppCompatActivity)
                .setSupportActionBar(this)
            overflowIcon =
                Drawable.createFromXml(
                    resources,
                    resources.getXml(R.xml.bitmap_kebab_black)
                )
            navigationIcon = Drawable.createFromXml(
                resources,
                resources.getXml(R.xml.bitmap_ic_back_black)
            )
            setNavigationContentDescription(R.string.go_back)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        // Notification data from the arguments is applied before loadProfile; both values are null
        // when the fragment has no arguments. loadProfile is called on whatever applyNotification
        // returns.
        viewModel.applyNotification(
            arguments?.toStringMap(),
            arguments?.getSerializable("NOTIFICATION") as Notification?
        ).loadProfile()
    }

    companion object {
        /**
         * These keys also serve as the bottom sheet item titles that selections are matched
         * against.
         */
        const val TAKE_PHOTO_KEY = "TAKE_PHOTO_KEY"
        const val LIBRARY_KEY = "LIBRARY_KEY"
    }
}
