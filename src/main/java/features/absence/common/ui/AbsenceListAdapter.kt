/*
 * Builds a RecyclerView list of absence rows, optionally headed by one banner row, and binds each
 * row's text, icons, layout and opacity from the absence data. The constructor passes the incoming
 * absences and banner to updateItems, which drops cancelled planned absences, wraps the rest and
 * stores the list that getItemViewType, onCreateViewHolder and onBindViewHolder all index by
 * position. AbsenceViewHolder.bind resets the shared views, hands off to a binder for the absence
 * kind, then sets alpha and the click listener. Each binder picks the full-duration or hours
 * layout, and for planned absences this happens before any showIcon call so the icon can be shown
 * again after the layout hides it.
 */
package features.absence.common.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.formatExtensions.splitHoursAndMinutes
import common.ui.hide
import common.ui.setTextColorRes
import common.ui.show
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LegacyAbsenceType
import features.absence.lateness.domain.Lateness
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.models.ReviewReasonType
import features.absence.sickness.domain.Sickness
import features.eap.data.EapStructure
import legacy.cyrevel.common.AbsenceUnion
import app.util3.isInPast
import app.util3.isNotCancelled

class AbsenceListAdapter(
    unions: List<AbsenceUnion>?,
    banner: EapStructure.Banner?,
    private val editable: Boolean,
    private val onBannerClick: (EapStructure.Banner) -> Unit,
    private val onAbsenceClick: (AbsenceUnion, View) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The banner, when present, is always at position 0, followed by the visible absences in their
     * incoming order.
     */
    private var items: List<ListItem> = listOf()

    init {
        updateItems(unions, banner)
    }

    private fun updateItems(incomingItems: List<AbsenceUnion>?, incomingBanner: EapStructure.Banner?) {
        // A null banner adds no row; a non-null one adds exactly one.
        val banners : List<ListItem> =
            if (incomingBanner == null) {
                listOf()
            } else {
                listOf(EapBannerItem(incomingBanner))
            }

        val absences = incomingItems
            ?.filter {
                // select returns the answer for whichever kind the union holds, so only planned
                // absences that are cancelled are dropped; sicknesses and latenesses always pass.
                it.select(
                    onPlannedAbsence = { absence -> isPlannedAbsenceVisible(absence) },
                    onSickness = { absence -> isSicknessVisible(absence) },
                    onLateness = { absence -> isLatenessVisible(absence) }
                )
            }
            ?.map { AbsenceUnionItem(it) }

        // A null absence list leaves only the banner, or an empty list when there is no banner
        // either.
        items = banners + (absences ?: listOf())

        // The whole list is replaced at once, so every row is rebound.
        notifyDataSetChanged()
    }

    private fun isPlannedAbsenceVisible(absence: PlannedAbsence) = absence.isNotCancelled()

    private fun isSicknessVisible(absence: Sickness) = true

    private fun isLatenessVisible(absence: Lateness) = true

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is AbsenceUnionItem -> ABSENCE_ITEM_TYPE
            is EapBannerItem -> EAP_BANNER_TYPE
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is AbsenceUnionItem -> (holder as AbsenceViewHolder).bind(item.union)
            is EapBannerItem -> (holder as EapBannerViewHolder).bind(item.banner)
        }
    }

    /**
     * Any view type other than ABSENCE_ITEM_TYPE creates a banner holder, and the adapter's click
     * callbacks are passed into each holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context)
            .run {
                if (viewType == ABSENCE_ITEM_TYPE) {
                    AbsenceViewHolder(inflate(R.layout.absence_list_item, parent, false), onAbsenceClick)
                } else {
                    EapBannerViewHolder(inflate(R.layout.view_eap_banner, parent, false), onBannerClick)
                }
            }

    /**
     * Holders are reused across positions, so bind must reset every view that a previously bound
     * row may have changed.
     */
    inner class AbsenceViewHolder(view: View, val onItemClick: (AbsenceUnion, View) -> Unit) :
        RecyclerView.ViewHolder(view) {

        private val absenceLengthText: TextView = view.findViewById(R.id.tv_absence_length)
        private val hoursLengthText: TextView = view.findViewById(R.id.tv_absence_hours_length)
        private val minutesLengthText: TextView = view.findViewById(R.id.tv_absence_minutes_length)
        private val unitText: TextView = view.findViewById(R.id.tv_absence_unit)
        private val friendlyDateText: TextView = view.findViewById(R.id.tv_friendly_date)
        private val detailText: TextView = view.findViewById(R.id.detail_text)
        private val fitNoteText: TextView = view.findViewById(R.id.fit_note_requested_text)
        private val reviewText: TextView = view.findViewById(R.id.absence_requires_review_text)
        private val iconText: TextView = view.findViewById(R.id.absence_icon)
        private val documentIcon: AppCompatTextView = view.findViewById(R.id.document_icon)

        fun bind(union: AbsenceUnion) {
            absenceLengthText.text = union.getSubtitle(itemView.context)
            unitText.text = union.getDescription(itemView.context)
            // These resets undo a previous row's state; only the planned-absence and sickness
            // binders turn these views back on.
            reviewText.visibility = View.GONE
            fitNoteText.visibility = View.GONE
            documentIcon.visibility = View.GONE
            detailText.visibility = View.VISIBLE
            union.accept(
                onPlannedAbsence = { absence -> bindPlannedAbsence(absence, union) },
                onSickness = { absence -> bindSickness(absence, union) },
                onLateness = { lateness -> bindLateness(union) }
            )
            updateAlpha(union)

            // The listener captures this bind's union, so a recycled row reports the absence it
            // currently shows.
            itemView.setOnClickListener { view -> onItemClick(union, view) }
        }

        fun bindPlannedAbsence(plannedAbsence: PlannedAbsence, union: AbsenceUnion) {
            // vhe is true only when the short profile exists, flags isVhe and the duration is in
            // hours; a missing profile gives false. It only affects the date text from getDetail.
            val vhe = plannedAbsence.embeddedShortProfile?.isVhe == true && plannedAbsence.duration.isInHours
            when {
                // An hours duration uses the hours and minutes views unless the absence needs
                // review, which falls back to the full-duration views.
                plannedAbsence.duration.isInHours && plannedAbsence.requiresReview.not() -> applyHoursLayout()
                else -> applyFullDurationLayout()
            }
            when (plannedAbsence.absenceType.legacyType) {
                LegacyAbsenceType.MANDATORY_LEAVE -> {
                    detailText.text = String.format(
                        detailText.context.getString(R.string.range_string),
                        detailText.context.getString(R.string.mandatory),
                        plannedAbsence.notes
                    )
                    // A non-editable list shows the mandatory leave icon for deducted leave in
                    // place of the length; otherwise an hours duration fills the hours and minutes
                    // text and hides the full length and unit.
                    if (editable.not() && plannedAbsence.deductions.isDeducted) {
                        showIcon(R.string.fonticon_mandatory_leave, R.color.Blue4)
                    } else if (plannedAbsence.duration.isInHours) {
                        setHoursAndMinutesViews(plannedAbsence.duration)
                        absenceLengthText.visibility = View.GONE
                        unitText.visibility = View.GONE
                    }
                    // The review flag is applied last, so it replaces the mandatory leave icon
                    // when both apply.
                    if (plannedAbsence.requiresReview) {
                        showIcon(R.string.fonticon_flag, R.color.orange)
                    }
                    friendlyDateText.text = union.getDetail(itemView.context, vhe)
                }
                LegacyAbsenceType.PUBLIC_HOLIDAY -> {
                    detailText.text = union.getTitle(itemView.context)
                    // Public holidays always show an icon, which hides every length view: an
                    // orange flag when any review reason is a working pattern change, otherwise a
                    // purple star.
                    val hasWorkingPatternChangeReview = plannedAbsence.reviewReasons.any {
                        it.type == ReviewReasonType.WORKING_PATTERN_CHANGE
                    }
                    if (hasWorkingPatternChangeReview) {
                        showIcon(R.string.fonticon_flag, R.color.orange)
                    } else {
                        showIcon(R.string.fonticon_star, R.color.public_holiday_purple)
                    }
                    friendlyDateText.text = union.getDetail(itemView.context, vhe)
                }
                else -> {
                    // The hours and minutes text is filled even when the full-duration layout
                    // keeps those views hidden.
                    setHoursAndMinutesViews(plannedAbsence.duration)
                    friendlyDateText.text = union.getDetail(itemView.context, vhe)
                    detailText.text = union.getTitle(itemView.context)
                    // The icon is hidden here and shown again only as a review flag.
                    iconText.visibility = View.GONE
                    if (plannedAbsence.requiresReview) {
                        showIcon(R.string.fonticon_flag, R.color.orange)
                    }
                }
            }

            // reviewText is only ever made visible here; bind hides it first for every row.
            if (plannedAbsence.requiresReview) {
                reviewText.visibility = View.VISIBLE
                val textRes = if (plannedAbsence.isInPast())
                    R.string.Review_this_past_absence else
                    R.string.Review_this_absence
                reviewText.setText(textRes)
            }
        }

        private fun bindSickness(sickness: Sickness, union: AbsenceUnion) {
            // Sets the detail, fit note and document visibility; the later layout step touches
            // only the length, unit, hours, minutes and icon views, so these settings survive.
            updateSicknessViews(sickness)
            // An ongoing sickness replaces the subtitle set in bind with a question mark.
            if (sickness.isOngoing) {
                absenceLengthText.text = itemView.context.getString(R.string.question_mark)
            }

            // Sickness and lateness rows always pass false for vhe.
            friendlyDateText.text = union.getDetail(itemView.context, false)
            detailText.text = union.getTitle(itemView.context)
            applyFullDurationLayout()
        }

        private fun bindLateness(union: AbsenceUnion) {
            applyFullDurationLayout()
            friendlyDateText.text = union.getDetail(itemView.context, false)
            detailText.text = union.getTitle(itemView.context)
        }

        /**
         * Any icon replaces all four length views; the layout helpers hide the icon again on the
         * next bind.
         */
        private fun showIcon(iconFontId: Int, @ColorRes iconColorId: Int) {
            iconText.visibility = View.VISIBLE
            iconText.setText(iconFontId)
            iconText.setTextColorRes(iconColorId)

            hide(absenceLengthText, unitText, hoursLengthText, minutesLengthText)
        }

        private fun updateAlpha(union: AbsenceUnion) {
            itemView.alpha = union.select(
                onPlannedAbsence = { absence -> absence.alphaForPlannedAbsence() },
                onSickness = { sickness -> sickness.alphaForSickness() },
                onLateness = { lateness -> lateness.alphaForLateness() }
            )
        }

        private fun PlannedAbsence.alphaForPlannedAbsence() =
            when {
                // A past planned absence fades to 25% opacity unless it still needs review, so a
                // past absence awaiting review stays fully opaque; sickness and lateness rows are
                // always opaque.
                isInPast() && !requiresReview -> 0.25f
                else -> 1f
            }

        private fun Sickness.alphaForSickness() = 1f

        private fun Lateness.alphaForLateness() = 1f

        private fun updateSicknessViews(sickness: Sickness) {
            if (sickness.fitNoteRequired) {
                // With a fit note required, the detail line is only hidden when there is no
                // description; otherwise it is shown.
                if (sickness.description.isNullOrEmpty()) {
                    detailText.visibility = View.GONE
                } else {
                    detailText.visibility = View.VISIBLE
                }
                fitNoteText.visibility = View.VISIBLE
            } else {
                detailText.visibility = View.VISIBLE
                fitNoteText.visibility = View.GONE
            }

            // The document icon follows hasDocument whether or not a fit note is required.
            documentIcon.visibility = if (sickness.hasDocument) View.VISIBLE else View.GONE
        }

        /**
         * Only an hours-and-minutes duration writes text; a Days duration leaves both views as
         * they were.
         */
        private fun setHoursAndMinutesViews(duration: Duration) =
            duration.consume(
                onLeft = {},
                onRight = { hoursAndMinutes ->
                    val (hours, minutes) = splitHoursAndMinutes(
                        hoursAndMinutes,
                        hoursLengthText.context.resources
                    )
                    hoursLengthText.text = hours
                    minutesLengthText.text = minutes
                }
            )

        /**
         * This layout and applyHoursLayout show disjoint sets of length views, and both hide the
         * icon.
         */
        private fun applyFullDurationLayout() {
            show(absenceLengthText, unitText)
            hide(hoursLengthText, minutesLengthText, iconText)
        }

        private fun applyHoursLayout() {
            show(hoursLengthText, minutesLengthText)
            hide(unitText, absenceLengthText, iconText)
        }
    }

    private inner class EapBannerViewHolder(view: View, val onBannerClick: (EapStructure.Banner) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private var messageText: TextView = view.findViewById(R.id.eap_banner_message)
        private var titleText: TextView = view.findViewById(R.id.eap_banner_title)

        fun bind(item: EapStructure.Banner) {
            with(item) {
                titleText.text = item.messageTitle
                messageText.text = item.message
            }
            // A tap on the banner row passes the banner bound here.
            itemView.setOnClickListener { onBannerClick(item) }
        }
    }

    companion object {
        /**
         * These values only need to differ: getItemViewType returns them and onCreateViewHolder
         * compares against ABSENCE_ITEM_TYPE.
         */
        private const val ABSENCE_ITEM_TYPE = 1
        private const val EAP_BANNER_TYPE = 2
    }
}
