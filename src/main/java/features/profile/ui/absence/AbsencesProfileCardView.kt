/*
 * Shows a profile card summarising one absence type. It has a header (icon, title, count,
 * subtext), up to two AbsencesProfileCardAbsenceView rows, an empty-list message and an error
 * header. The host sets the three callback properties. showHeader stores the title and makes the
 * whole card open the absence list. bindSummary then fills the header and rows from an
 * AbsenceBalance. showError swaps in the error header and turns a card click into reload.
 * titleText is written only by showHeader, and the empty and error messages read it, so showHeader
 * should come before bindSummary or showError. showLoading switches both rows and the header
 * loader together.
 */
package features.profile.ui.absence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import cyrevel.com.cyrevel.R
import app.databinding.AbsenceSummaryBinding2
import app.databinding.ProfileAbsencesItemBinding
import app.util3.HoursAndMinutesFormatter
import common.ui.disableLayoutAnimation
import common.ui.enableLayoutAnimation
import common.ui.hide
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.ui.EntitlementFormatter
import features.absence.toil.domain.ToilType

class AbsencesProfileCardView : LinearLayout, AnimationSettable {

	private val binding =
		ProfileAbsencesItemBinding.inflate(LayoutInflater.from(context), this, true)
	/**
	 * All three callbacks default to no-ops, so clicks do nothing until the host assigns them.
	 */
	var onClickThroughToAbsenceList: () -> Unit = {}
	var absenceDetails: (String, String?, AbsenceType, ToilType?) -> Unit = { _, _, _, _ -> }
	var reload: () -> Unit = {}

	/**
	 * Stays empty until showHeader runs; the no-planned and failed-to-load messages use it.
	 */
	private var titleText: String = ""

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	/**
	 * The update is posted to the view's message queue, and the posted block reads showLoading
	 * when it runs rather than the value passed in, so quick toggles settle on the last value set.
	 */
	var showLoading: Boolean = false
		set(value) {
			field = value
			post {
				if (showLoading) {
					absenceHeaderBinding.apply {
						loaderAnimation.visibility = VISIBLE
						actionText.visibility = GONE
						subtext.visibility = VISIBLE
						// The subtext keeps the loading text after loading ends until bindSummary
						// rewrites it.
						subtext.text = context.getString(R.string.loading)
					}
					binding.apply {
						absenceItem1.showLoading()
						absenceItem2.showLoading()
					}
				} else {
					absenceHeaderBinding.apply {
						loaderAnimation.visibility = GONE
						actionText.visibility = VISIBLE
					}
					binding.apply {
						absenceItem1.showContent()
						absenceItem2.showContent()
					}
				}
			}
		}

	private fun addAbsenceView(view: AbsencesProfileCardAbsenceView, absence: AbsenceDetails) {
		with(view) {
			visibility = VISIBLE
			populate(absence)
			// Each call replaces the row's click listener, so repeated binds do not stack
			// handlers.
			setOnClickListener { onAbsenceClick(view, absence) }
		}
	}

	private fun onAbsenceClick(view: AbsencesProfileCardAbsenceView, absence: AbsenceDetails) {
		// halLinks is passed in the description slot of onAbsenceClicked and reaches
		// absenceDetails as its first string.
		onAbsenceClicked(
			view,
			absence.halLinks,
			absence.note,
			absence.absenceType,
			toilType = absence.toilType
		)
	}

	private val absenceHeaderBinding: AbsenceSummaryBinding2
		get() = binding.absenceHeader

	private fun showNoPlannedText(absenceType: AbsenceType) {
		with(binding) {
			absenceItem1.visibility = GONE
			// Sickness, lateness and TOIL only hide the separator, while other types show the
			// no-planned message, for example the title "Holidays" gives "holidays" in the text.
			if (absenceType is AbsenceType.Sickness ||
				absenceType is AbsenceType.Lateness ||
				absenceType is AbsenceType.Toil
			) {
				absenceHeader.separatorBar.visibility = GONE
			} else {
				emptyListText.apply {
					visibility = VISIBLE
					text = context.getString(R.string.no_x_planned, titleText.lowercase())
				}
			}
		}
	}

	private fun formatEntitlement(entitlement: HolidayEntitlement): String {
		return EntitlementFormatter.describe(entitlement, context)
	}

	private fun hideSecondaryCard() {
		binding.absenceItem2.visibility = GONE
	}

	fun showHeader(title: String, icon: Int) {
		titleText = title
		with(absenceHeaderBinding) {
			root.visibility = VISIBLE

			binding.absenceHeaderError.root.visibility = GONE

			this.icon.setText(icon)
			absenceType.text = title
			absenceCount.text = context.getString(R.string.loading_ellipsis)

			absenceCount.contentDescription = context.getString(
				R.string.absence_type_count,
				title.lowercase()
			)

			binding.emptyListText.visibility = GONE

			// The listener goes on the whole card, not only on the header view.
			this@AbsencesProfileCardView.setOnClickListener {
				onHeaderClick(it)
			}
		}
	}

	fun showError() {
		hide(binding.absenceHeader.root, binding.absenceItem1, binding.absenceItem2)
		binding.absenceHeaderError.apply {
			root.visibility = VISIBLE
			absenceTypeFailed.text = context.getString(R.string.failed_to_load, titleText)
		}
		// This replaces the header click listener; calling showHeader again restores
		// click-through.
		setOnClickListener {
			onReloadClick(it)
		}
	}


	fun bindSummary(
		absenceBalance: AbsenceBalance,
		// when null, the text is calculated from the balance
		durationString: String? = null
	) {
		// The notice view may be absent, hence the safe call; it shows only when accrued, and its
		// plural form and count both come from remaining.
		findViewById<View>(R.id.mini_flag_notice)?.let { flag ->
			with(flag) {
				visibility = if (absenceBalance.accrued) VISIBLE else GONE
				findViewById<TextView>(R.id.mini_flag_notice_text).text =
					resources.getQuantityString(
						R.plurals.x_changes_to_review,
						absenceBalance.remaining,
						absenceBalance.remaining
					)
			}
		}

		with(absenceHeaderBinding) {
			actionText.visibility = VISIBLE
			loaderAnimation.visibility = VISIBLE

			with(subtext) {
				// The text prefers durationString, then the formatted entitlement, then the time
				// taken, but it is visible only when carriedOver is true.
				visibility = if (absenceBalance.carriedOver) VISIBLE else GONE
				text = durationString
					?: absenceBalance.entitlement?.let { formatEntitlement(it) }
					?: formatTimeTaken(absenceBalance.duration, absenceBalance.absenceType)
			}
			with(absenceCount) {
				text = absenceBalance.allowance.toString()
				// The count is hidden when the allowance is zero or negative.
				visibility = if (absenceBalance.allowance > 0) VISIBLE else GONE
			}
		}


		val firstAbsence = absenceBalance.primary
		// With no primary absence, the first row is hidden and the empty state for the type
		// applies; a missing secondary only hides the second row.
		if (firstAbsence != null) {
			addAbsenceView(binding.absenceItem1, firstAbsence)
			binding.emptyListText.visibility = GONE
		} else {
			showNoPlannedText(absenceBalance.absenceType)
		}
		val secondAbsence = absenceBalance.secondary
		if (secondAbsence != null) {
			addAbsenceView(binding.absenceItem2, secondAbsence)
		} else {
			hideSecondaryCard()
		}
	}

	private fun onHeaderClick(view: View) {
		onClickThroughToAbsenceList()
	}

	private fun onAbsenceClicked(
		view: AbsencesProfileCardAbsenceView,
		description: String,
		note: String?,
		absenceType: AbsenceType,
		toilType: ToilType?
	) {
		// Notable dates do not open details; the tapped row shakes instead.
		if (absenceType.isNotableDate()) {
			view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
		} else {
			absenceDetails(description, note, absenceType, toilType)
		}
	}

	private fun onReloadClick(view: View) {
		reload()
	}

	/**
	 * A null duration gives "0". For days, asFloat is truncated to pick the plural form, so 1.5
	 * selects quantity 1 while the text still shows "1.5". For minutes, TOIL uses the to-take
	 * wording and every other type uses the taken wording.
	 */
	private fun formatTimeTaken(duration: Duration?, absenceType: AbsenceType): String {
		return duration?.fold(
			{ days ->
				context.getString(
					R.string.x_taken,
					context.resources.getQuantityString(
						R.plurals.day_string, days.asFloat.toInt(),
						days.asString
					)
				)
			},
			{ minutes ->
				if (absenceType is AbsenceType.Toil) {
					context.getString(
						R.string.x_toil_to_take,
						HoursAndMinutesFormatter.formatHoursAndMinutes(minutes, context)
					)
				} else {
					context.getString(
						R.string.x_taken,
						HoursAndMinutesFormatter.formatHoursAndMinutes(minutes, context)
					)
				}
			}
		) ?: "0"
	}

	/**
	 * This forwards the AnimationSettable flag to the layout animation helpers.
	 */
	override fun setAnimationEnabled(value: Boolean) {
		if (value) enableLayoutAnimation() else disableLayoutAnimation()
	}
}
