/*
 * Shows one absence type and an optional absence record as a card with an icon, title, subtitle,
 * status badges, paid or unpaid labels and an animated details row. Assigning type picks the texts
 * and badges by the kind of absence: Mandatory, Overtime, or anything else including null. paidOn
 * and toilBalance both write the same detailsText and toggle the same detailsContainer, so
 * whichever is assigned later decides whether the row is shown. The delete and more-types buttons
 * forward their clicks to callback properties that the owner assigns.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.databinding.AbsenceCardBinding2

import cyrevel.com.cyrevel.R

import common.ui.setVisibleAnimated

import app.pay.PayEntry

import app.util3.LocalDateFormats.formatDateWithWeekday
import app.util3.orIfEmpty

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration

import java.time.LocalDate

import kotlin.math.abs

class AbsenceCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with attachToParent set to true, so the card layout becomes a child
     * of this FrameLayout.
     */
    private val binding =
        AbsenceCardBinding2.inflate(LayoutInflater.from(context), this, true)

    init {
        // The listeners look up the callback properties at click time, so callbacks assigned after
        // construction are the ones invoked.
        binding.deleteButton.setOnClickListener { onDeleteClick(this, it) }
        binding.moreTypesButton.setOnClickListener { onMoreTypesClick(this, it) }
    }

    private fun onDeleteClick(view: AbsenceCardView, clickedView: View) {
        view.onDeleteClicked.invoke()
    }

    private fun onMoreTypesClick(view: AbsenceCardView, clickedView: View) {
        view.onMoreTypesClicked.invoke()
    }

    /**
     * Hiding uses GONE, so the button also gives up its space, and the getter reports true only
     * for VISIBLE.
     */
    var isDeleteVisible: Boolean
        get() = binding.deleteButton.visibility == View.VISIBLE
        set(visible) {
            binding.deleteButton.visibility = if (visible) View.VISIBLE else View.GONE
        }

    var onDeleteClicked: () -> Unit = {}

    fun setMoreTypesVisible(visible: Boolean) {
        binding.moreTypesButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    var onMoreTypesClicked: () -> Unit = {}

    /**
     * The absence type paired with the absence record, if any; the setter stores the value first
     * and then rewrites the icon, texts and badges.
     */
    var type: Pair<AbsenceType, BaseAbsence?> = Pair(
        AbsenceType.Unrecognized,
        null as BaseAbsence?,
    )
        set(value) {
            field = value
            val (newType, newAbsence) = value
            binding.typeIcon.setImageResource(newType.imageId)

            when (newAbsence) {
                is BaseAbsence.Mandatory -> {
                    // For Mandatory absences the title is the absence's own name, and the subtitle
                    // is the type's local name, or its description string when that name is empty.
                    binding.titleText.text = newAbsence.name
                    binding.subtitleText.text = newType.localName
                        .orIfEmpty(context.getString(newType.descriptionId))
                }

                is BaseAbsence.Overtime -> {
                    // For Overtime the title is the type name, and the reward kind decides the
                    // labels and subtitle.
                    binding.titleText.text = newType.localName
                        .orIfEmpty(context.getString(newType.descriptionId))
                    val reward = newAbsence.reward
                    // A paid reward that was declined or cancelled shows only its status badge and
                    // hides both pay labels; otherwise the declined and cancelled badges are
                    // hidden and exactly one of the unpaid or paid labels is shown.
                    if (reward is PayEntry.Paid) {
                        when (newAbsence.status) {
                            Absence.Status.DECLINED, Absence.Status.CANCELLED -> {
                                setUpdateStatus(newAbsence.status)
                                binding.unpaidLabel.visibility = GONE
                                binding.paidLabel.visibility = GONE
                            }

                            else -> {
                                binding.declinedStatus.visibility = GONE
                                binding.cancelledStatus.visibility = GONE
                                // This paidOn belongs to the absence record, not to this view's
                                // paidOn property, which drives the details row instead.
                                binding.unpaidLabel.visibility =
                                    if (newAbsence.paidOn == null) VISIBLE else GONE
                                binding.paidLabel.visibility =
                                    if (newAbsence.paidOn == null) GONE else VISIBLE
                            }
                        }
                        // The Payable subtitle is shown for every paid reward, whatever its
                        // status.
                        binding.subtitleText.text =
                            context.getString(R.string.Payable)
                        binding.subtitleText.visibility =
                            VISIBLE
                    } else if (reward is PayEntry.Toil) {
                        // A TOIL reward shows its status badge and the TOIL subtitle.
                        setUpdateStatus(
                            newAbsence.status,
                        )
                        binding.subtitleText.text =
                            context.getString(R.string.time_off_in_lieu_toil)
                        binding.subtitleText.visibility =
                            VISIBLE
                    } else {
                        // Any other reward updates only the status badges and leaves the subtitle
                        // text as it was.
                        setUpdateStatus(
                            newAbsence.status,
                        )
                    }
                }

                else -> {
                    // Title example: with a null absence, newAbsence?.localName is null, so
                    // isNullOrEmpty is true and the type's local name, or its description, is
                    // used.
                    binding.titleText.text =
                        if (newAbsence?.localName.isNullOrEmpty()) newType.localName.orIfEmpty(
                            context.getString(newType.descriptionId)
                        ) else newAbsence?.localName
                    binding.subtitleText.text = null

                    // Badges change only when both the absence and its status are non-null; with a
                    // null absence they keep their earlier state.
                    newAbsence?.status?.let { setUpdateStatus(it) }
                }
            }
        }

    /**
     * A null value hides the row with an animation but does not clear the text, so the last
     * paid-on text stays in place.
     */
    var paidOn: LocalDate? = null
        set(value) {
            field = value
            if (value != null) {
                binding.detailsText.text =
                    context.getString(R.string.paid_on_x, value.formatDateWithWeekday())
            }
            binding.detailsContainer.setVisibleAnimated(value != null)
        }

    /**
     * Shares the details row with paidOn; setting either one overwrites the text the other wrote.
     */
    var toilBalance: Duration? = null
        set(value) {
            field = value
            if (value != null) {
                binding.detailsText.setBalanceText(value)
            }
            binding.detailsContainer.setVisibleAnimated(value != null)
        }

    /**
     * Hours-and-minutes balances are formatted into the balance_x string.
     */
    private fun TextView.setBalanceText(duration: Duration) {
        when (duration) {
            is Duration.HoursAndMinutes -> {
                text =
                    context.getString(R.string.balance_x, resources.formatHoursAndMinutes(duration))
            }
            // Day balances are not shown here.
            is Duration.Days -> Unit
        }
    }

    /**
     * The hours part keeps its sign, but the minutes part drops it for display while still
     * choosing the plural form from the raw value. For example, 1 hour and -15 minutes gives the
     * hours string, then a space, then the minutes string showing 15.
     */
    private fun Resources.formatHoursAndMinutes(minutes: Duration.HoursAndMinutes): String {
        val hours: String =
            getQuantityString(R.plurals.hours_abbreviated, minutes.hours, minutes.hours)
        val min: String =
            getQuantityString(R.plurals.minutes_abbreviated, minutes.minutes, abs(minutes.minutes))
        return "$hours $min"
    }

    /**
     * Each of the four statuses shows only its own badge, and a status outside those four hides
     * all of them.
     */
    private fun setUpdateStatus(value: Absence.Status) {
        binding.approvedStatus.visibility = if (value == Absence.Status.APPROVED) VISIBLE else GONE
        binding.declinedStatus.visibility = if (value == Absence.Status.DECLINED) VISIBLE else GONE
        binding.cancelledStatus.visibility =
            if (value == Absence.Status.CANCELLED) VISIBLE else GONE
        binding.pendingStatus.visibility = if (value == Absence.Status.PENDING) VISIBLE else GONE
    }
}
