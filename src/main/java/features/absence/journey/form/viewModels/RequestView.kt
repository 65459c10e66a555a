/*
 * Lists the calls that push form state onto a request form, plus two event streams;
 * RequestViewModel implements it. showDateRange, showDocuments, showNavigation, showStartPoint and
 * showSummaryPoint need non-null values, while every other show method accepts null.
 */
package features.absence.journey.form.viewModels

import androidx.annotation.StringRes
import app.absence.request.AbsencePolicy
import app.absence.request.DurationState
import app.pay.PayEntry
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import features.profile.domain.models.WorkingTimePattern
import io.reactivex.rxjava3.subjects.Subject
import java.time.LocalDate

interface RequestView {
    /**
     * Subject is both Observer and Observable, so one holder can push events with onNext while
     * others subscribe to the same stream.
     */
    val clickEvents: Subject<Unit>
    val submitEvents: Subject<Unit>

    fun dismiss()
    fun setDateValid(valid: Boolean)
    fun setDetailsVisible(isVisible: Boolean)
    fun setDocumentsVisible(visible: Boolean)
    fun setLoading(isLoading: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setSearchVisible(visible: Boolean)
    fun showConflicts(conflicts: Pair<List<Conflict>, Pair<Absence.Point, Absence.Point>>?)
    /**
     * Either end of the pair may be null, so a range with only one date set can be shown.
     */
    fun showDateRange(range: Pair<LocalDate?, LocalDate?>)
    fun showDayCounts(duration: Pair<Int, Int>?)
    fun showDocuments(documents: List<MedicalDocument>)
    fun showDuration(duration: Duration?)
    fun showBalanceDuration(duration: Duration?)
    fun showEndPoint(absencePoint: AbsencePolicy?)

    fun showError(throwable: Throwable?)
    fun showErrorRes(errorRes: Int?)
    /**
     * messages defaults to an empty list, so callers with only a resource id can leave it out.
     */
    fun showFormMessage(messageRes: Int?, messages: List<String> = emptyList())
    fun showHintRes(hintRes: Int?)
    fun showIconRes(iconRes: Int?)
    fun showMessageRes(@StringRes messageRes: Int?)
    fun showNavigation(navigation: DurationState)
    fun showNote(note: String?)
    fun showPoints(points: Triple<Absence.Point, Absence.Point, Boolean>?)
    fun showRemainingDuration(duration: Duration?)
    fun showRewardOptions(options: List<Pair<Float, String>>?)
    fun showSelectedDate(date: LocalDate?)
    fun showStartPoint(point: AbsencePolicy)
    fun showSubtitleRes(@StringRes stringRes: Int?)
    fun showSummaryPoint(point: AbsencePolicy)
    fun showText(text: String?)
    fun showTitleRes(@StringRes stringRes: Int?)
    fun showTotalDuration(duration: Duration?)
    fun showWorkingTimePattern(pattern: WorkingTimePattern?)
    /**
     * selected defaults to false when the caller omits it.
     */
    fun updateSelectedReward(reward: PayEntry?, selected: Boolean = false)
}
