/*
 * Holds LiveData for the profile screen's contract summary, place of work and role.
 * loadSampleProfile fills them with fixed sample values after a delay. The Rx subscription is kept
 * in a CompositeDisposable, and dispose cancels it, which stops a pending sample load.
 */
package features.profile.ui

import androidx.lifecycle.MutableLiveData
import app.util3.addDisposable
import features.employees.data.WorkerType
import features.profile.domain.models.Contract
import features.profile.domain.models.Period
import features.profile.domain.models.PeriodUnit
import features.profile.domain.models.WorkingWeek
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import java.time.MonthDay
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver

class ProfileViewModel {

    private val disposables = CompositeDisposable()

    val contractLiveData = MutableLiveData<UserProfile>()
    val placeOfWorkLiveData = MutableLiveData<PlaceOfWorkViewModel>()
    val roleLiveData = MutableLiveData<RoleViewModel>()

    fun dispose() {
        disposables.dispose()
    }

    /**
     * postValue is used because this runs on the delay timer's thread rather than the main thread.
     * The contract goes through toContractSummary, so observers see only its start date, worker
     * type and working week.
     */
    private fun postSampleData(viewModel: ProfileViewModel, acceptor: CompletableObserver) {
        viewModel.contractLiveData.postValue(
            toContractSummary(
                Contract(
                    WorkerType.REGULAR,
                    LocalDate.of(2018, 1, 1),
                    MonthDay.of(1, 1),
                    Period(20, PeriodUnit.DAYS),
                    null,
                    Period(20, PeriodUnit.DAYS),
                    WorkingWeek(37, 30, 2250)
                )
            )
        )

        viewModel.placeOfWorkLiveData.postValue(
            PlaceOfWorkViewModel("Manchester", "UK")
        )

        viewModel.roleLiveData.postValue(
            RoleViewModel(
                jobTitle = "Baker"
            )
        )
    }

    fun onNameChanged(name: String?) {

    }

    fun loadSampleProfile() {
        // Completes after two seconds on the default computation scheduler, then runs
        // postSampleData as the following source.
        Completable.complete()
            .delay(2L, TimeUnit.SECONDS)
            .andThen { postSampleData(this@ProfileViewModel, it) }
            .subscribe()
            .addDisposable(disposables)
    }
}
