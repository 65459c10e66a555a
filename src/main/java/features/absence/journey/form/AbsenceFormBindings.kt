/*
 * Connects Data Binding layout attributes to the absence form's custom widgets, so that values
 * from the layout's bound data reach the date-time, duration, picker, info, notes, banner and
 * loading-button views. Each adapter is a top-level extension that Data Binding calls whenever its
 * attribute's expression changes; most forward the value to a setter or property, and some also
 * drive visibility or animation. Adapters declared with requireAll = false receive null for any
 * attribute the layout leaves out, and several treat null as leaving the view as it is. The
 * JvmName fixes the Java class name that generated binding code calls into.
 */
@file:JvmName("AbsenceFormBindings")

package features.absence.journey.form

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import app.absence.request.AbsencePolicy
import app.absence.request.DurationState
import common.ui.fadeIn
import common.ui.fadeOutView
import common.ui.setVisibleAnimated
import common.ui.widgets.LoadingFloatingActionButton
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence.Point
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.widgets.AbsencePickerView2
import features.absence.journey.form.widgets.DateTimeSelectionView
import features.absence.journey.form.widgets.DurationSelectionView
import features.absence.journey.form.widgets.EapBannerCard
import features.absence.journey.form.widgets.InfoView
import features.absence.journey.form.widgets.NotesView
import java.time.LocalDate

@BindingAdapter("isEndTimeEnabled")
fun DateTimeSelectionView.bindEndTimeEnabled(enabled: Boolean) {
    setEndTimeEnabled(enabled)
}
@BindingAdapter("isStartTimeEnabled")
fun DateTimeSelectionView.bindStartTimeEnabled(enabled: Boolean) {
    setStartTimeEnabled(enabled)
}
@BindingAdapter("setBanner")
fun EapBannerCard.bindBanner(banner: DurationState?) {
    this.banner = banner
    // The banner is stored even when null, and the card is shown with animation only while a
    // banner is set.
    setVisibleAnimated(banner != null)
}
@BindingAdapter(
    "setConfig",
    "withDateRange",
    requireAll = false
)
fun DateTimeSelectionView.bindDateTimeConfig(
    config: AbsencePolicy?,
    dateRange: Triple<Point, Point, Boolean>?
) {
    // A null policy leaves every setting untouched, so the view keeps whatever it was last
    // configured with.
    config?.let {
        visibility = if (it.visible) View.VISIBLE else View.GONE
        setType(
            when {
                it.dayOptions -> DateTimeSelectionView.Type.DayOptions
                it.timeOptions -> DateTimeSelectionView.Type.TimeOptions
                else -> DateTimeSelectionView.Type.NoOptions
            }
        )
        setOngoingVisible(it.ongoingVisible)
        isOneDay = it.oneDay
        setConflictsVisible(it.conflictsVisible)
        canSelectFutureDates = it.canSelectFutureDates
        canSelectPastDates = it.canSelectPastDates
    }
    // Applied after the policy and only when non-null; an omitted withDateRange arrives as null
    // and keeps the current range.
    dateRange?.let {
        this.dateRange = it
    }
}
@BindingAdapter("setConfig")
fun DurationSelectionView.bindDurationConfig(config: AbsencePolicy?) {
    config?.let {
        visibility = if (it.durationVisible) View.VISIBLE else View.GONE
        setEditable(it.editable)
        type = if (it.dayType) DurationSelectionView.Type.Day else DurationSelectionView.Type.Hour
    }
}
@BindingAdapter("setDuration")
fun DateTimeSelectionView.bindDuration(duration: Duration?) {
    this.duration = duration
}
@BindingAdapter(
    "setDuration",
    "setDuration2",
    requireAll = false
)
fun DurationSelectionView.bindDurationRange(
    start: Duration?,
    end: Duration?
) {
    // Both values go in as one pair, so either side may be null when its attribute is missing.
    setDurations(start to end)
}
@BindingAdapter("setEnabledButton")
fun LoadingFloatingActionButton.bindEnabledButton(enabled: Boolean) {
    isEnabled = enabled
}
@BindingAdapter(
    "setError",
    "setError2",
    requireAll = false
)
fun DurationSelectionView.bindErrors(
    @StringRes startError: Int?,
    @StringRes endError: Int?
) {
    // Both sides are always forwarded, so a null for one side is passed on rather than skipped.
    showErrorOnStart(startError)
    showErrorOnEnd(endError)
}
@BindingAdapter("errorMessage")
fun DateTimeSelectionView.bindErrorMessage(@StringRes message: Int?) {
    errorMessage = message
}
@BindingAdapter("isSingleMinute")
fun DurationSelectionView.bindSingleMinute(singleMinute: Boolean) {
    setSingleMinute(singleMinute)
}
@BindingAdapter("setText")
fun NotesView.bindNotesText(text: String?) {
    // Null leaves the text already in the view in place instead of clearing it.
    text?.let {
        this.text = it
    }
}
@BindingAdapter("setTextWarningMessage")
fun InfoView.bindTextWarning(text: String?) {
    // The text is passed on even when null; the view is then hidden.
    setText(text)
    visibility = if (text == null) View.GONE else View.VISIBLE
}
@BindingAdapter("setTypes")
fun AbsencePickerView2.bindAbsenceTypes(pair: Pair<AbsenceType, List<Pair<AbsenceType, BaseAbsence>>>?) {
    pair?.let {
        this.types = it
        // Fades in only when the view is not already visible, so later type updates do not replay
        // the animation.
        if (visibility != View.VISIBLE) {
            fadeIn()
        }
    }
}
@BindingAdapter("setWarningMessage")
fun InfoView.bindWarningMessage(pair: Pair<Int, List<String>>?) {
    // Visibility below depends only on whether the pair itself is null, not on its contents.
    pair?.let {
        this.setFormattedText(it.first, it.second)
    }
    visibility = if (pair == null)
        View.GONE
    else
        View.VISIBLE
}
@BindingAdapter(
    "setWarningStartDate",
    "setWarningEndDate",
    requireAll = false
)
fun DateTimeSelectionView.bindWarningDates(
    @StringRes start: Int?,
    @StringRes end: Int?
) {
    startWarning = start
    endWarning = end
}
@BindingAdapter("showConfirm")
fun LoadingFloatingActionButton.bindConfirmButton(pair: Pair<Boolean, Int?>) {
    val (isVisible, text) = pair
    // Visible with null text uses the plain show animation, visible with a text value shows the
    // extended form with that value, and not visible hides; for example (true, null) calls
    // showWithAnimation().
    if (isVisible) {
        if (text == null) {
            showWithAnimation()
        } else {
            showWithExtend(text)
        }
    } else {
        hideWithAnimation()
    }
}
@BindingAdapter("showConflicts")
fun DateTimeSelectionView.bindConflicts(conflicts: Boolean?) {
    // Null leaves conflict visibility as the setConfig adapter last set it.
    if (conflicts != null) {
        setConflictsVisible(conflicts)
    }
}
@BindingAdapter("showDecline")
fun LoadingFloatingActionButton.bindDeclineButton(pair: Pair<Boolean, Int?>) {
    val (isVisible, text) = pair
    // Same three cases as the confirm button: (false, any) hides, (true, null) shows plainly,
    // (true, text) shows extended.
    if (isVisible) {
        if (text == null) {
            showWithAnimation()
        } else {
            showWithExtend(text)
        }
    } else {
        hideWithAnimation()
    }
}
@BindingAdapter("showDelete")
fun AbsencePickerView2.bindDeleteButton(pair: Pair<Boolean, Int?>) {
    // Only the Boolean of the pair is used here.
    showDelete = pair.first
}
@BindingAdapter("showLoading")
fun LoadingFloatingActionButton.bindLoadingButton(loading: Boolean) {
    // Loading also disables the button and finishing re-enables it, so this overwrites isEnabled
    // from setEnabledButton; whichever adapter runs last decides the final value.
    if (loading) {
        state = LoadingFloatingActionButton.State.Loading
        isEnabled = false
    } else {
        state = LoadingFloatingActionButton.State.Default
        isEnabled = true
    }
}
@BindingAdapter("showLoading")
fun AbsencePickerView2.bindLoading(loading: Boolean) {
    showLoading = loading
}
@BindingAdapter("showPaidOn")
fun AbsencePickerView2.bindPaidOn(date: LocalDate?) {
    showPaidOn = date
}
@BindingAdapter("showToilBalance")
fun AbsencePickerView2.bindToilBalance(duration: Duration?) {
    showToilBalance = duration
}
@BindingAdapter("showWithFade")
fun View.bindFadeVisibility(visible: Boolean) {
    // Uses the common UI fade helpers rather than setting visibility directly.
    if (visible) {
        fadeIn()
    } else {
        fadeOutView()
    }
}
