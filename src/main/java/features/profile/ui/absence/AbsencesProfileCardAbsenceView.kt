/*
 * Renders one absence as a row inside a profile card. The row inflates its binding into itself and
 * then fills three shimmering value fields (date range, type and status, duration) plus a flag
 * icon. populate is the entry point. It sets the duration text first, then picks date and type
 * text by absence type, then sets the flag icon, and finally makes the row visible. showLoading
 * and showContent move all three fields together between their loading and text states, so the
 * parent card can show placeholders before data arrives.
 */
package features.profile.ui.absence

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R
import app.databinding.ProfileAbsencesListItemBinding
import app.util3.LocalDateFormats
import app.util3.LocalDateFormats.formatDateTitle
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.ui.PlannedAbsenceFormatter
import features.absence.sickness.ui.SicknessFormatter
import features.absence.toil.domain.ToilType

class AbsencesProfileCardAbsenceView : LinearLayout {
	/**
	 * Inflating with attachToParent set to true makes the layout's views children of this
	 * LinearLayout, so findViewById on this view can reach them.
	 */
	private val binding = ProfileAbsencesListItemBinding.inflate(LayoutInflater.from(context), this, true)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	/**
	 * The branches are tested top to bottom and the first match wins, so Furlough is handled here
	 * even if its type would also pass the supportsRequests check below.
	 */
	private fun bindAbsenceDetails(absence: AbsenceDetails) {
		when {
			absence.absenceType is AbsenceType.Furlough -> {
				// For a full-day furlough a null end point is passed, so the formatter gets only
				// the start point.
				val endPoint = if (absence.fullDay) null else absence.endPoint
				binding.dateRangeValueGradient.valueText = SicknessFormatter.formatPointRange(
					absence.startPoint, endPoint, context
				)

				// The subheading is set and shown only when a reason exists.
				absence.reason?.let {
					findViewById<TextView>(R.id.subheadingView).apply {
						text = it
						visibility = VISIBLE
					}
				}

				binding.typeAndStatusGradient.valueText =
					context.getString(absence.absenceType.descriptionId)
			}
			absence.absenceType.supportsRequests() || absence.absenceType is AbsenceType.Holiday ||
				absence.absenceType is AbsenceType.PublicHoliday -> {
					// This branch and the Toil and fallback branches require a non-null endPoint;
					// a null one throws NullPointerException at the !!.
					binding.dateRangeValueGradient.valueText = PlannedAbsenceFormatter.getStartAndEndDescription(
						absence.startPoint, absence.endPoint!!, absence.absenceType, absence.halfDay, context, false
					)
					binding.typeAndStatusGradient.valueText = absence.absenceType.localName
				}
			absence.absenceType is AbsenceType.Sickness -> {
				binding.dateRangeValueGradient.valueText = SicknessFormatter.formatPointRange(
					absence.startPoint, absence.endPoint, context
				)
				binding.typeAndStatusGradient.valueText = context.getString(R.string.Sickness)
			}
			absence.absenceType is AbsenceType.Lateness -> {
				// Lateness shows only the start date, never a range.
				binding.dateRangeValueGradient.valueText = absence.startPoint.localDate.formatDateTitle()
				binding.typeAndStatusGradient.valueText = context.getString(R.string.LatenessTextSingular)
			}
			absence.absenceType is AbsenceType.Toil -> {
				binding.dateRangeValueGradient.valueText = PlannedAbsenceFormatter.formatDateRange(absence.startPoint.localDate, absence.endPoint!!.localDate)
				// TAKEN maps to the taken-TOIL label and every other TOIL type maps to the earned
				// label; typeText is null when toilType is null.
				val typeText = absence.toilType?.let {
					if (it == ToilType.TAKEN) {
						context.getString(R.string.Toil_absence)
					} else {
						context.getString(R.string.Toil_earned)
					}
				}
				// Only approved and pending get a suffix, so for example TAKEN plus APPROVED reads
				// as the TOIL-absence label, then " - ", then the approved label.
				val status = when (absence.status) {
					AbsenceStatus.APPROVED -> " - " + context.getString(R.string.Approved)
					AbsenceStatus.PENDING -> " - " + context.getString(R.string.Pending)
					else -> ""
				}
				binding.typeAndStatusGradient.valueText = typeText + status
			}
			else -> {
				// Unlike the request branch, this always passes false for halfDay.
				binding.dateRangeValueGradient.valueText = PlannedAbsenceFormatter.getStartAndEndDescription(
					absence.startPoint, absence.endPoint!!, absence.absenceType, false, context, false
				)
				binding.typeAndStatusGradient.valueText = absence.absenceType.localName
			}
		}
	}

	private fun updateDurationViews(duration: Duration, full: Boolean) {
		// When the flag is true the duration itself is ignored and the row shows the ongoing text.
		val durationText = if (full) {
			context.getString(R.string.Ongoing)
		} else {
			duration.fold(
				{ days ->
					// The quantity only selects the singular or plural form; the day count is shown as text.
					val quantity = if (days.asFloat == 1f) {
						1
					} else {
						2
					}
					// The value 1.0 selects the singular form, while 0.5 gives quantity 2 and the
					// plural form with the text "0.5".
					resources.getQuantityString(
						R.plurals.day_string,
						quantity,
						days.asString
					)
				},
				{ minutes ->
					minutes.formatLocalized(context)
				})
		}

		binding.durationValueGradient.valueText = durationText
	}

	/**
	 * The icon is visible only for half days: sickness shows a dark grey note glyph, and every
	 * other type shows an orange flag glyph.
	 */
	private fun updateFlagIcon(type: AbsenceType, halfDay: Boolean) {
		findViewById<TextView>(R.id.item_flag_icon).apply {
			visibility = if (halfDay) VISIBLE else GONE
			if (halfDay) {
				when (type) {
					is AbsenceType.Sickness -> {
						text = context.getString(R.string.fonticon_note)
						setTextColor(ContextCompat.getColor(context, R.color.dark_grey))
					}
					else -> {
						setTextColor(ContextCompat.getColor(context, R.color.orange))
						text = context.getString(R.string.fonticon_flag)
					}
				}
			}
		}
	}

	fun showContent() {
		binding.typeAndStatusGradient.state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
		binding.durationValueGradient.state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
		binding.dateRangeValueGradient.state = ShimmeringLoadingTextView.State.TEXT_VISIBLE
	}

	fun showLoading() {
		binding.typeAndStatusGradient.state = ShimmeringLoadingTextView.State.LOADING
		binding.durationValueGradient.state = ShimmeringLoadingTextView.State.LOADING
		binding.dateRangeValueGradient.state = ShimmeringLoadingTextView.State.LOADING
	}

	/**
	 * All fields are bound before the row is made visible, so a hidden row never appears
	 * half-filled.
	 */
	fun populate(absence: AbsenceDetails) {
		updateDurationViews(absence.duration, absence.fullDay)
		bindAbsenceDetails(absence)
		updateFlagIcon(absence.absenceType, absence.halfDay)
		setVisibility(VISIBLE)
	}

}
