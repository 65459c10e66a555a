/*
 * Bottom-sheet dialog that hosts a multi-page feedback form in a ViewPager2 whose pages cannot be
 * swiped. Pages drive the flow through FeedbackActions: they store score, comment and contact in
 * the shared form state and advance the pager. Submitting turns that state into a UserFeedbackDto,
 * hands it to onSubmit and dismisses. Every dismissal, whether by close button, cancel, submit or
 * the host pausing, ends in onDismiss.
 */
package common.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import cyrevel.com.cyrevel.R
import common.analytics.beacons.data.UserFeedbackDto

class FeedbackDialog(
	context: Context,
	lifecycle: Lifecycle,
	fm: FragmentManager,
	private val config: FeedbackPopupConfig,
	private val title: String,
	onSubmit: (UserFeedbackDto) -> Unit,
	val onDismiss: () -> Unit
) : Dialog(context, R.style.MaterialDialogSheet) {

	val onSubmit = onSubmit
	internal val keyboardHelper = FeedbackFormState()
	var pager: ViewPager2
		private set

	init {
		setContentView(R.layout.feedback_popup)
		pager = findViewById<ViewPager2>(R.id.pager)

		setCancelable(true)
		// When the host pauses, the adapter is dropped so the pager releases its pages, and then
		// the dialog is dismissed, so it never stays open over a paused screen.
		lifecycle.addObserver(LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_PAUSE) {
				pager.adapter = null
				dismiss()
			}
		})

		window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		window?.setGravity(Gravity.BOTTOM)
		findViewById<View>(R.id.closeButton).setOnClickListener { dismiss() }


		pager.adapter = FeedbackPagerAdapter(fm, lifecycle, FeedbackActions(), config, title)
		// With swiping off, only nextPage moves forward, so pages cannot be skipped by the user.
		pager.isUserInputEnabled = false

		// When scoring is skipped, the score is fixed at 0 and the dialog opens on the second
		// page.
		if (config.skipScoring) {
			keyboardHelper.score = 0
			pager.setCurrentItem(1)
		}

		// Every dismiss path lands here, so onDismiss also runs after submit.
		setOnDismissListener { onDismiss() }
	}

	/**
	 * Given to the adapter so pages can update the form state and pager through these calls.
	 */
	inner class FeedbackActions {
		fun setKeyboardAdjusterVisible(visible: Boolean) {
			findViewById<View>(R.id.keyboardAdjuster).visibility = if (visible) View.VISIBLE else View.GONE
		}

		fun nextPage() {
			pager.currentItem = pager.currentItem + 1
		}

		fun setDraft(draft: String) {
			keyboardHelper.comment = draft
		}

		fun setNote(note: String) {
			keyboardHelper.contact = note
		}

		fun setRating(rating: Int) {
			keyboardHelper.score = rating
		}

		/**
		 * Reads the state at submit time, so values set by earlier pages are included. Dismiss
		 * then fires onDismiss.
		 */
		fun submit() {
			onSubmit(keyboardHelper.toDto())
			dismiss()
		}
	}
}
