/*
 * Defines the abstract base for request form view models. It is both an AndroidX ViewModel and the
 * RequestView that receives form updates, and it exposes each piece of form state as LiveData for
 * the screen to observe. Subclasses supply that state, the SubscriptionHelper and every action;
 * this class only disposes the helper when the ViewModel is cleared. Callers set args to pick how
 * the form starts: from a fixed type, from an employee id and guid, or from a URL.
 */
package features.absence.journey.form.viewModels

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.absence.request.AbsencePolicy
import app.absence.request.DurationState
import app.pay.PayEntry
import common.rx.SubscriptionHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Conflict
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.widgets.SearchView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.WorkingTimePattern
import java.io.Serializable
import java.time.LocalDate

@StabilityInferred(parameters = 0)
abstract class RequestViewModel : ViewModel(), RequestView {
    /**
     * Subclasses supply the helper and register their Rx subscriptions with it; onCleared reads
     * it, so the override must return a usable helper by then.
     */
    protected abstract val subscriptionHelper: SubscriptionHelper
    /**
     * Mutable and null until a caller assigns it, so any subclass reading it has to handle the
     * unset case.
     */
    var args: Args? = null

    abstract val absenceOptions: LiveData<List<Pair<AbsenceType, BaseAbsence>>>
    /**
     * The first element is nullable, as is each option's BaseAbsence, whereas absenceOptions
     * requires a BaseAbsence for every entry.
     */
    abstract val absenceTypeOptions: LiveData<Pair<AbsenceType?, List<Pair<AbsenceType, BaseAbsence?>>>>
    abstract val allowEdit: LiveData<Boolean>
    abstract val balanceDuration: LiveData<Duration>
    abstract val canSubmit: LiveData<Boolean>
    abstract val countRes: LiveData<Int?>
    /**
     * Both dates are non-null here, although showDateRange accepts a pair with either end null.
     */
    abstract val dateRange: LiveData<Pair<LocalDate, LocalDate>>
    abstract val dateValid: LiveData<Boolean>
    abstract val dayCountPair: LiveData<Pair<Int, Int>>
    abstract val dayCountState: LiveData<Pair<Boolean, Int?>>
    abstract val documents: LiveData<List<MedicalDocument>>
    abstract val durationState: LiveData<DurationState>
    abstract val endPoint: LiveData<AbsencePolicy>
    abstract val error: LiveData<Throwable>
    abstract val errorRes: LiveData<Int?>
    abstract val hasChanges: LiveData<Boolean>
    abstract val hintRes: LiveData<Int?>
    abstract val iconRes: LiveData<Int>
    /**
     * A plain Boolean rather than LiveData, so it is read on demand and no observer is told when
     * it changes.
     */
    abstract val isRequestValid: Boolean
    abstract val isSubmitting: LiveData<Boolean>
    abstract val loading: LiveData<Boolean>
    abstract val message: LiveData<Message?>
    abstract val note: LiveData<String>
    abstract val navigationEvent: LiveData<DurationState>
    abstract val pointsWithFlag: LiveData<Triple<Absence.Point, Absence.Point, Boolean>>
    /**
     * Like secondaryActionState, cancelButtonState and declineButtonState, it pairs a flag with an
     * optional resource id.
     */
    abstract val primaryActionState: LiveData<Pair<Boolean, Int?>>
    abstract val remainingDuration: LiveData<Duration>
    abstract val requestedDuration: LiveData<Duration>
    abstract val rewardOptions: LiveData<List<Pair<Float, String>>>
    abstract val searchState: LiveData<SearchView.SearchState>
    abstract val secondaryActionState: LiveData<Pair<Boolean, Int?>>
    abstract val selectedDate: LiveData<LocalDate>
    /**
     * Carries the same reward and flag that updateSelectedReward takes, but the reward here is
     * non-null.
     */
    abstract val selectedReward: LiveData<Pair<PayEntry, Boolean>>
    abstract val selectedText: LiveData<String>
    abstract val showConfirm: LiveData<Boolean>
    abstract val showConflicts: LiveData<Boolean>
    abstract val showDates: LiveData<Boolean>
    abstract val showDetails: LiveData<Boolean>
    abstract val showDocuments: LiveData<Boolean>
    abstract val showProgress: LiveData<Boolean>
    abstract val showSearch: LiveData<Boolean>
    abstract val startPoint: LiveData<AbsencePolicy>
    abstract val subtitleRes: LiveData<Int?>
    abstract val submitEnabled: LiveData<Boolean>
    abstract val summaryPoint: LiveData<AbsencePolicy>
    abstract val title: LiveData<String>
    abstract val titleRes: LiveData<Int?>
    abstract val totalDuration: LiveData<Duration>
    abstract val validationErrors: LiveData<AbsencePolicy>
    abstract val workingTimePattern: LiveData<WorkingTimePattern>
    abstract val startDateErrors: LiveData<AbsencePolicy>
    abstract val endDateErrors: LiveData<AbsencePolicy>
    abstract val dayCountDisplay: LiveData<Pair<Boolean, Int?>>
    abstract val confirmEnabled: LiveData<Boolean>
    abstract val footerRes: LiveData<Int?>
    abstract val showDateSelector: LiveData<Boolean>
    abstract val conflicts: LiveData<Pair<List<Conflict>, Pair<Absence.Point, Absence.Point>>>
    /**
     * Same shape as the arguments of showFormMessage, except that the resource id here is
     * non-null.
     */
    abstract val formMessage: LiveData<Pair<Int, List<String>>>
    abstract val showDurations: LiveData<Boolean>
    abstract val isBusy: LiveData<Boolean>
    /**
     * A Subject, so any holder can push a refresh with onNext and every subscriber sees it.
     */
    abstract val refreshEvents: Subject<Unit>
    /**
     * Which optional sections the form shows for the chosen absence type.
     */
    abstract val absenceConfig: LiveData<AbsenceConfig>
    /**
     * Emits once each time the form is cleared, so the view resets its widgets.
     */
    abstract val clearFormEvents: Observable<Unit>
    /**
     * Null or a false flag leaves the duration as calculated; true with a duration sets it.
     */
    abstract val selectedDuration: LiveData<Pair<Boolean, Duration?>>
    abstract val cancelButtonState: LiveData<Pair<Boolean, Int?>>
    abstract val declineButtonState: LiveData<Pair<Boolean, Int?>>
    abstract val payRateEnabled: LiveData<Boolean>
    abstract val payRateVisible: LiveData<Boolean>
    abstract val editOvertimeWarning: LiveData<Boolean>
    abstract val fitNoteUrl: LiveData<String?>
    /**
     * Id of the first form field that blocks submission, or null when none does.
     */
    abstract val invalidFieldId: LiveData<Int?>
    abstract fun clearForm()
    /**
     * These three text handlers take nullable strings, so each must cope with null as well as
     * empty text.
     */
    abstract fun onNoteChanged(note: String?)
    abstract fun onQueryChanged(query: String?)
    abstract fun onTextChanged(text: String?)
    /**
     * Each value arrives as a Observable, so the form can fill in parts as they resolve.
     */
    abstract fun populate(
        employee: Observable<EmployeeSummary>,
        absenceType: Observable<Pair<AbsenceType, BaseAbsence?>>,
        payEntry: Observable<PayEntry>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durations: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        note: Observable<String>
    )

    abstract fun reload()
    abstract fun submit()
    abstract fun initialise()
    /**
     * These setters are declared here rather than in RequestView, and each matches a LiveData
     * above by name, for example showCountRes with countRes and setIsBusy with isBusy.
     */
    abstract fun showCountRes(res: Int?)
    abstract fun showFooterRes(res: Int?)
    abstract fun setIsBusy(value: Boolean)
    abstract fun showStartDateErrors(errors: AbsencePolicy?)
    abstract fun setDateSelectorVisible(visible: Boolean)
    abstract fun showDurationState(state: DurationState)
    abstract fun showEndDateErrors(errors: AbsencePolicy?)
    abstract fun setConfirmVisible(visible: Boolean)
    abstract fun setConfirmEnabled(enabled: Boolean)
    abstract fun setAllowEdit(allow: Boolean)
    abstract fun showValidationErrors(errors: AbsencePolicy?)
    abstract fun onDurationChanged(duration: Duration?)
    abstract fun updateDocuments(value: List<MedicalDocument>)
    /**
     * Cancelling and declining send the reason the user typed; deleting needs none.
     */
    abstract fun cancel(reason: String)
    abstract fun decline(reason: String)
    abstract fun delete()
    /**
     * A failure that the view passes back, to be shown as the form's error.
     */
    abstract fun handleThrowable(throwable: Throwable)

    override fun onCleared() {
        // Disposed before super.onCleared, so every subscription registered with the helper ends
        // together with the ViewModel.
        subscriptionHelper.dispose()
        super.onCleared()
    }

    /**
     * Serializable so that an Args value can travel in a Bundle. Each variant's fields,
     * AbsenceType included, must then be serializable too, or Java serialization throws at
     * runtime.
     */
    sealed class Args : Serializable {
        /**
         * employeeId is private and nullable, so only code inside Fixed can read it; startingType
         * is public.
         */
        class Fixed(private val employeeId: Int?, val startingType: AbsenceType) : Args()
        /**
         * Unlike Fixed, the employee id here is required and public, and it comes with a guid
         * string.
         */
        class Id(val employeeId: Int, val guid: String, val type: AbsenceType) : Args()
        /**
         * Carries only a URL string and the type, with no employee id.
         */
        class Url(val url: String, val type: AbsenceType) : Args()
    }

    /**
     * Four variants carry an optional string resource id, while ThrowableMessage carries the
     * failure itself, so an observer has to handle both forms.
     */
    sealed class Message {
        class ErrorMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
        class InfoMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
        class SuccessMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
        class ThrowableMessage(val throwable: Throwable) : Message()
        class WarningMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
    }
}
