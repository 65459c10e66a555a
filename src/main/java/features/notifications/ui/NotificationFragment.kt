/*
 * Shows the employee's notifications in a swipeable list with pull-to-refresh, an empty state and
 * a toolbar menu for dismissing them. User actions call view-model methods through
 * subscriptionHelper. The list itself comes back only through notificationsLiveData, whose
 * observer hands it to showNotifications. The refresh spinner is turned on before a load or
 * clear-all request and turned off either by showNotifications or by onApiError. The resumed flag
 * ties clicks to the lifecycle, so one tap can start at most one activity until the screen resumes
 * again.
 */
package features.notifications.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.NotificationsBinding
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.fireAndForget
import common.ui.BaseFragment
import common.ui.BottomSheetDialog
import common.ui.GeneralErrorDialogFactory
import common.ui.SnackbarFactory
import features.notifications.data.Notification
import features.pushmessages.domain.NotificationType
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import absence.notification.isOvertimePayment
import absence.notification.isSupportedType

/**
 * Fragment to display a list of notifications
 */
class NotificationFragment : BaseFragment(R.layout.fragment_notifications) {

    private val binding by viewBindings { NotificationsBinding.bind(it) }

    /**
     * Set by injectDependencies, which must run before onViewCreated and onResume because both use
     * it.
     */
    private lateinit var viewModel: NotificationListViewModel

    /**
     * False until the first onResume, and set false again after a click starts an activity;
     * onNotificationClick ignores taps while it is false.
     */
    private var resumed: Boolean = false


    override val analyticsScreen: AnalyticsScreen
        get() = AnalyticsScreen.NOTIFICATIONS


    override fun onResume() {
        super.onResume()
        resumed = true
        updateNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.dash_title_notifications))
        binding.toolbar.setOnCloseClicked {
            activity?.onBackPressed()
        }

        with(binding.refreshLayout) {
            // Pull-to-refresh reloads through the same path as onResume.
            setOnRefreshListener { updateNotifications() }
            setColorSchemeResources(R.color.Pink1)
        }

        with(binding.notificationList) {
            setHasFixedSize(false)
            adapter = NotificationAdapter(::onNotificationClick)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    // Only linear layouts are handled; with any other manager, refresh enablement
                    // is left as it was.
                    val linearLayoutManager = when (layoutManager) {
                        is LinearLayoutManager -> layoutManager
                        else -> null
                    } ?: return

                    val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    val firstItem = linearLayoutManager.findViewByPosition(firstPosition)

                    // Refresh is allowed only at the very top. For example, first visible position
                    // 0 with top 0 enables it, while position 0 scrolled up so that top is
                    // negative, or position 3, disables it. If no view exists for the reported
                    // position, as with an empty list, refresh stays enabled.
                    if (firstItem == null) {
                        binding.refreshLayout.isEnabled = true
                    } else {
                        binding.refreshLayout.isEnabled = firstItem.top == 0 && firstPosition == 0
                    }
                }
            })
        }

        // Swipes pass the adapter position of the swiped row to dismissNotification.
        ItemTouchHelper(SwipeToDismissCallback(requireContext(), ::dismissNotification))
            .attachToRecyclerView(binding.notificationList)

        // The list is drawn only from this observer, so the results of loads, dismissals and
        // clear-all all arrive here.
        viewModel.notificationsLiveData.observe(viewLifecycleOwner, ::showNotifications)
    }

    private fun dismissNotification(position: Int) {
        // Completion is ignored here, and failures stop the spinner and show an error dialog.
        subscriptionHelper.subscribeCompletable(
            viewModel.dismissNotification(position),
            onComplete = ::fireAndForget,
            onError = ::onApiError
        )
    }

    private fun showNotifications(notifications: List<NotificationVmo>) {

        // Stop the refresh indicator
        binding.refreshLayout.isRefreshing = false

        adapter.submitList(notifications)

        // The toolbar menu is rebuilt from the underlying Notification objects on every list
        // update.
        checkForToolbarOverflow(notifications.map { it.notification })
        showEmptyState(notifications.isEmpty())
    }

    /**
     * Swaps visibility so that exactly one of the list container and the zero-state view is shown.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        binding.apply {
            if (isEmpty) {
                refreshLayout.visibility = View.GONE
                zeroState.visibility = View.VISIBLE
            } else {
                zeroState.visibility = View.GONE
                refreshLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun updateNotifications() {

        binding.refreshLayout.isRefreshing = true

        // The success callback is empty; the spinner is cleared only when showNotifications
        // receives a list or onApiError runs.
        subscriptionHelper.subscribeSingle(
            viewModel.loadNotifications(),
            onSuccess = {
            },
            onError = ::onApiError
        )
    }

    private fun checkForToolbarOverflow(notifications: List<Notification>) {
        if (notifications.isEmpty()) {
            binding.toolbar.hideRightButton()
        } else {
            // One notification gives the single-dismiss label, and two or more give the
            // dismiss-all label; both labels run dismissAllNotifications.
            val title = when {
                notifications.size == 1 -> R.string.dismiss_notification
                else -> R.string.dismiss_all_notifications
            }

            // A new dialog and right-button listener are built on every update, so the label
            // always matches the latest count.
            val bottomSheetDialog = BottomSheetDialog(requireContext(), listOf(
                BottomSheetDialog.BottomSheetItem(R.string.fonticon_trash, title, KEY_DISMISS_NOTIFICATIONS)
            ), { item ->
                when (item.title) {
                    KEY_DISMISS_NOTIFICATIONS -> {
                        appAnalytics?.logEvent(AnalyticsEvent.DISMISS_ALL_NOTIFICATIONS)
                        dismissAllNotifications()
                    }
                }
                Unit
            })

            with(binding.toolbar) {
                setOverflowFontRes(R.string.fonticon_kebab_menu)
                setRightButtonOnClickListener {
                    bottomSheetDialog.show()
                }
            }
        }
    }

    private fun dismissAllNotifications() {
        // The spinner set here is cleared by the next list delivery or by onApiError.
        binding.refreshLayout.isRefreshing = true
        subscriptionHelper.subscribeCompletable(
            viewModel.clearAllNotifications(),
            onComplete = ::fireAndForget,
            onError = ::onApiError
        )
    }

    /**
     * Relies on the NotificationAdapter installed in onViewCreated; the cast fails if a different
     * adapter is set.
     */
    private val adapter: NotificationAdapter
        get() = binding.notificationList.adapter as NotificationAdapter

    private fun onApiError(throwable: Throwable) {
        binding.refreshLayout.isRefreshing = false
        GeneralErrorDialogFactory.showDialog(requireContext(), throwable)
    }

    /**
     * Handle notification click by opening a new activity based on the type of the notification clicked
     */
    private fun onNotificationClick(position: Int) {

        // getOrNull gives null for a position outside the current list, such as a stale position
        // after the list shrank, and the click is then dropped.
        val vmo = viewModel.notificationsLiveData.value?.getOrNull(position)
        vmo ?: return

        // Make sure we're actually resumed before attempting to start a new activity
        if (resumed.not() || vmo.notification.type.isSupportedType().not()) {
            return
        }

        appAnalytics?.logEvent(AnalyticsEvent.NOTIFICATION_TAP)

        if (vmo.notification.type.isOvertimePayment) {
            // Overtime payments point the user to the web app instead of opening a screen.
            SnackbarFactory.showSnackbarRes(requireView(), R.string.please_go_to_web_app)
            return
        }

        // The dashboard's enabled features decide which intent, if any, is built; a null intent
        // ends the click and leaves resumed true.
        subscriptionHelper.subscribeSingle(viewModel.dashboard, { enabledFeatures ->

            val intent = NotificationIntentFactory.createIntent(vmo.notification, requireContext(), enabledFeatures)

            intent?.let { notificationIntent ->

                // Ignore further clicks until the screen is resumed again.
                resumed = false

                // Announcements are opened without being dismissed
                if (vmo.notification.type == NotificationType.ANNOUNCEMENT_PUBLISHED) {
                    startActivity(notificationIntent)
                } else {
                    // Other notification types are dismissed as they are opened; if the dismissal
                    // fails, the error dialog is shown.
                    dismissNotification(position)
                    startActivity(notificationIntent)
                }
            }
        })

    }

    /**
     * appAnalytics is used through safe calls, so analytics events are skipped until this
     * injection sets it.
     */
    @Inject
    fun injectDependencies(viewModel: NotificationListViewModel, analytics: AnalyticsTracker) {
        appAnalytics = analytics
        this.viewModel = viewModel
    }

    companion object Factory {
        fun create(): NotificationFragment = NotificationFragment()
        /**
         * Identifies the dismiss entry in the bottom sheet callback.
         */
        private const val KEY_DISMISS_NOTIFICATIONS = "key_dismiss_notifications"
    }
}
