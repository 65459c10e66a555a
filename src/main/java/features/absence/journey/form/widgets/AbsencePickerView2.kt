/*
 * Wraps an AbsenceCardView and keeps track of the selected absence type, publishing every
 * selection through a BehaviorSubject. Assigning types replaces the offered list and chooses which
 * entry the card shows, while assigning selected sets the entry directly. Card clicks are passed
 * on: more-types hands the whole offered list to onChangeTypeClicked, and delete calls
 * onDeleteClicked. The remaining properties forward to the card or toggle the loading container.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.databinding.AbsenceTypePickerBinding

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration

import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.time.LocalDate

import io.reactivex.rxjava3.core.Observable

class AbsencePickerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        AbsenceTypePickerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * A BehaviorSubject replays the latest selection to new subscribers, and its value stays null
     * until the first selection.
     */
    private val selectionSubject = BehaviorSubject.create<Pair<AbsenceType, BaseAbsence?>>()

    var onDeleteClicked: () -> Unit = {}

    init {
        // Reads this.types when clicked, so the callback receives the list that is offered at that
        // moment.
        binding.absenceCard.onMoreTypesClicked = { onChangeTypeClicked.invoke(this.types.second) }
        // Wrapped in a lambda so that a later reassignment of onDeleteClicked is still honoured.
        binding.absenceCard.onDeleteClicked = { onDeleteClicked() }
    }

    /**
     * Exposed only as an Observable, so callers can subscribe but cannot push selections.
     */
    fun selectionChanges(): Observable<Pair<AbsenceType, BaseAbsence?>> = selectionSubject

    var onChangeTypeClicked: (List<Pair<AbsenceType, BaseAbsence?>>) -> Unit = {}

    var showDelete: Boolean
        get() = binding.absenceCard.isDeleteVisible
        set(visible) {
            binding.absenceCard.isDeleteVisible = visible
        }

    var showLoading: Boolean
        get() = binding.frameContainer.visibility == VISIBLE
        set(loading) {
            binding.frameContainer.visibility = if (loading) VISIBLE else GONE
        }

    var showPaidOn: LocalDate?
        get() = binding.absenceCard.paidOn
        set(on) {
            binding.absenceCard.paidOn = on
        }

    var showToilBalance: Duration?
        get() = binding.absenceCard.toilBalance
        set(balance) {
            binding.absenceCard.toilBalance = balance
        }

    /**
     * The first element is the type the caller asks to select, possibly null, and the second is
     * the list of offered entries, matched by AbsenceType.key.
     */
    var types: Pair<AbsenceType?, List<Pair<AbsenceType, BaseAbsence?>>> = Pair(null,
        emptyList(),
    )
        set(value) {
            field = value
            val (oldType, absente) = value
            // Prefer the requested type; otherwise keep the current selection if it is still offered,
            // and fall back to the first entry when it is not.
            val (oldType2, absente2)= absente.firstOrNull { they ->
                they.first.key == selectionSubject.value?.first?.key
            } to absente.firstOrNull { it.first.key == oldType?.key }
            // absente2 is the match for the requested type and oldType2 is the match for the
            // current selection. Example: the list is [A, B], the current selection is B and the
            // request is null, so absente2 is null and oldType2 is B, nothing is emitted and the
            // card is unchanged. If B were missing from the list, A would be selected. An empty
            // list selects nothing.
            if (absente2 != null) {
                selectionSubject.onNext(absente2)
                binding.absenceCard.type = absente2
            } else if (oldType2 == null && absente.isNotEmpty()) {
                selectionSubject.onNext(absente.first())
                binding.absenceCard.type = absente.first()
            }
            // The more-types button appears only when at least two entries are offered.
            binding.absenceCard.setMoreTypesVisible(absente.size > 1)
        }

    /**
     * The getter returns only the last value assigned here, not selections made through types, and
     * the setter does not check that the value is in the offered list.
     */
    var selected: Pair<AbsenceType, BaseAbsence?> = Pair(
        AbsenceType.Unrecognized,
        null as BaseAbsence?,
    )
        set(value) {
            field = value
            binding.absenceCard.type = value
            selectionSubject.onNext(value)
        }
}
