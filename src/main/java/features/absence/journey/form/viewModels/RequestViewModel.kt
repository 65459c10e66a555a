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

/**
 * Base for the absence form view models; it owns the rx subscriptions and releases them when
 * cleared.
 */
@StabilityInferred(parameters = 0)
abstract class RequestViewModel : ViewModel(), RequestView {
    protected abstract val subscriptions: SubscriptionHelper
    /**
     * Set from outside after construction; it stays null until a caller assigns it.
     */
    var args: Args? = null

    abstract val absenceOptions: LiveData<List<Pair<AbsenceType, BaseAbsence>>>
    abstract val absenceTypeOptions: LiveData<Pair<AbsenceType?, List<Pair<AbsenceType, BaseAbsence?>>>>
    abstract val allowEdit: LiveData<Boolean>
    abstract val balanceDuration: LiveData<Duration>
    abstract val canSubmit: LiveData<Boolean>
    abstract val countRes: LiveData<Int?>
    abstract val dateRange: LiveData<Pair<LocalDate, LocalDate>>
    abstract val dateValid: LiveData<Boolean>
    abstract val dayCountPair: LiveData<Pair<Int, Int>>
    abstract val dayCountState: LiveData<Pair<Boolean, Int?>>
    abstract val documents: LiveData<List<MedicalDocument>>
    abstract val durationState: LiveData<Pair<Boolean, Int>>
    abstract val endPoint: LiveData<AbsencePolicy>
    abstract val error: LiveData<Throwable>
    abstract val errorRes: LiveData<Int?>
    abstract val hasChanges: LiveData<Boolean>
    abstract val hintRes: LiveData<Int?>
    abstract val iconRes: LiveData<Int>
    /**
     * A plain value, not LiveData, so it is read on demand rather than observed.
     */
    abstract val isRequestValid: Boolean
    abstract val isSubmitting: LiveData<Boolean>
    abstract val loading: LiveData<Boolean>
    abstract val message: LiveData<Message?>
    abstract val note: LiveData<String>
    abstract val navigationEvent: LiveData<DurationState>
    /**
     * The two points bound the absence; the flag travels with them.
     */
    abstract val pointsWithFlag: LiveData<Triple<Absence.Point, Absence.Point, Boolean>>
    abstract val primaryActionState: LiveData<Pair<Boolean, Int?>>
    abstract val remainingDuration: LiveData<Duration>
    abstract val requestedDuration: LiveData<Duration>
    abstract val rewardOptions: LiveData<List<Pair<Float, String>>>
    abstract val searchState: LiveData<SearchView.SearchState>
    abstract val secondaryActionState: LiveData<Pair<Boolean, Int?>>
    abstract val selectedDate: LiveData<LocalDate>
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
    abstract val validationErrors: LiveData<Pair<Int, List<String>>>
    abstract val workingTimePattern: LiveData<WorkingTimePattern>
    abstract fun clearForm()
    abstract fun onNoteChanged(note: String)
    abstract fun onQueryChanged(query: String)
    abstract fun onTextChanged(text: String)
    /**
     * Each value arrives as a Observable, so the form can fill in parts as they resolve.
     */
    abstract fun populate(
        employee: Observable<EmployeeSummary>,
        absenceType: Observable<Pair<AbsenceType, BaseAbsence>>,
        payEntry: Observable<PayEntry>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durations: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        note: Observable<String>
    )

    abstract fun reload()
    abstract fun submit()

    /**
     * Subscriptions are disposed before the superclass clears, so no stream keeps emitting into a
     * cleared view model.
     */
    override fun onCleared() {
        subscriptions.dispose()
        super.onCleared()
    }

    /**
     * Serializable so the chosen mode can travel in a Bundle or saved state.
     */
    sealed class Args : Serializable {
        /**
         * Starts a request with a preset type; the employee may be null.
         */
        class Fixed(private val employeeId: Int?, val startingType: AbsenceType) : Args()
        /**
         * Refers to an existing absence by employee and guid.
         */
        class Id(val employeeId: Int, val guid: String, val type: AbsenceType) : Args()
        /**
         * Loads the absence from a URL, with the type given alongside.
         */
        class Url(val url: String, val type: AbsenceType) : Args()
    }

    /**
     * Messages carry a string resource, which may be null, or a raw throwable to show to the user.
     */
    sealed class Message {
        class ErrorMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
        class InfoMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
        class SuccessMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
        class ThrowableMessage(val throwable: Throwable) : Message()
        class WarningMessage(@param:StringRes @field:StringRes val messageRes: Int? = null) : Message()
    }
}
