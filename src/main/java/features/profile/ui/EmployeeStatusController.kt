/*
 * Holds one employee's displayed status as LiveData, loading it through EmployeeStatusRepository
 * and saving changes through EmployeeStatusWriter on the IO scheduler. fetchAndUpdateStatus posts
 * the loaded status, or null when the load completes with no value. updateUserStatus posts the new
 * status in the loading colour at once, then posts either the final state or the previous one. The
 * updating flag drops a second update while one is in flight. All subscriptions are added to the
 * given CompositeDisposable, so disposing it ends pending work.
 */
package features.profile.ui

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import cyrevel.com.cyrevel.R
import common.rx.SchedulerProvider
import features.employees.data2.EmployeeStatusRepository
import features.employees.data2.EmployeeStatusWriter
import features.profile.domain.models.EmployeeStatus
import features.profile.domain.models.Profile
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.util3.addDisposable
import app.util3.consume

class EmployeeStatusController(
    private val repository: EmployeeStatusRepository,
    private val schedulers: SchedulerProvider,
    private val profileRepository: EmployeeStatusWriter,
    private val disposables: CompositeDisposable,
    @StringRes private val placeholderRes: Int,
    @ColorRes private val defaultColor: Int,
    @ColorRes private val loadingColor: Int,
    private val onError: (Throwable) -> Unit,
) {

    /**
     * Set while a write is in flight; it is cleared on write completion or error, by reset, and by
     * a successful fetch.
     */
    private var updating = false
    val state = MutableLiveData<EmployeeStatusVmo>()

    /**
     * A null string gives Set_status text, Set_status fallback and the placeholder icon. An empty
     * string still shows Set_status, but its fallback is empty_string and its icon comes from
     * status.iconResource. The colour is always defaultColor; callers override it with copy.
     */
    private fun buildState(status: EmployeeStatus): EmployeeStatusVmo {

        return EmployeeStatusVmo(
            string = status.string,
            displayedText = TextOrResource(
                status.string,
                if (status.string == "" || status.string == null) R.string.Set_status else R.string.empty_string,
            ),
            fallbackResource = if (status.string == null) R.string.Set_status else R.string.empty_string,
            icon = status.string
                ?.let { status.iconResource }
                ?: placeholderRes,
            colour = defaultColor,
        )
    }

    /**
     * Posting null clears the view, and clearing updating lets the next updateUserStatus run even
     * if a write is still pending.
     */
    fun reset() {
        updating = false
        state.postValue(null)
    }

    fun fetchAndUpdateStatus(
        employeeId: String,
        isMyself: Boolean,
    ) {
        // refresh is true only for the user's own profile. A load error goes to onError and leaves
        // both state and updating unchanged.
        repository
            .loadEmployeeStatus(
                employeeId = employeeId,
                refresh = isMyself,
            )
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onError = onError,
                onComplete = {
                    state.postValue(null)
                },
                onSuccess = { status ->
                    state.postValue(buildState(status))

                    updating = false
                }
            )
            .addDisposable(disposables)
    }

    fun updateUserStatus(
        status: EmployeeStatus,
        myProfile: Profile?,
    ) {
        if (updating) return
        updating = true
        // This value is read before the loading state is posted so that a failed write can restore
        // it. Because postValue is asynchronous, it may lag behind a post that has not been
        // delivered yet.
        val oldState = state.value
        // Show the new status in the loading colour until the update completes
        state.postValue(buildState(status).copy(colour = loadingColor))
        // With no profile or no employeeGuid, nothing is written, yet updating stays true and the
        // loading-colour state stays posted until reset or a successful fetch.
        myProfile
            ?.employeeGuid
            ?.let {
                // On error, the earlier state comes back and onError receives a SnackbarError
                // instead of the original throwable. On completion, the status is rebuilt in the
                // default colour.
                profileRepository
                    .updateEmployeeStatus(
                        employeeId = it,
                        status = status,
                    )
                    .subscribeOn(schedulers.io())
                    .subscribeBy(
                        onError = {
                            state.postValue(oldState)
                            onError(SnackbarError())
                            updating = false
                        },
                        onComplete = {
                            state.postValue(buildState(status))
                            updating = false
                        }
                    )
                    .addDisposable(disposables)
            }
            ?.consume()
    }
}
