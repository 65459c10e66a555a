/*
 * Builds the list of lab experiments from the dashboard feature-flag config and writes toggled
 * values back. buildItems resets the observable state, reads the config on the io scheduler, picks
 * which experiments apply and posts the result. setExperimentEnabled hands each change to
 * LabsVmoFactory and may emit a feedback popup config. The abstract class is the contract the
 * fragment uses, and the nested factory builds the Imp implementation.
 */
package features.brightlabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import common.analytics.AnalyticsTracker
import common.rx.SchedulerProvider
import common.rx.fireAndForget
import common.ui.FeedbackPopupConfig
import app.featureflags2.FeatureFlags
import app.di2.FeatureFlags as FeatureFlags2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import app.locale.LocaleManager
import io.reactivex.rxjava3.core.Observable

abstract class BrightLabsViewModel : ViewModel() {
    abstract val experiments: LiveData<List<LabsItemVmo>>
    abstract val errors: LiveData<Throwable>
    abstract val feedbackEvents: Observable<FeedbackPopupConfig>

    abstract fun buildItems()
    abstract fun setExperimentEnabled(item: LabsItemVmo, enabled: Boolean)

    class Imp(
        private val repository: FeatureFlags,
        private val scheduler: SchedulerProvider,
        private val analytics: AnalyticsTracker,
        val featureFlags: FeatureFlags2,
        private val experimentsProvider: LabsVmoFactory
    ) : BrightLabsViewModel() {

        // Collects the subscriptions made by both buildItems and setExperimentEnabled.
        private val disposables = CompositeDisposable()

        override val experiments = MutableLiveData<List<LabsItemVmo>>()
        // Not part of the abstract contract, so only code holding an Imp can read emptyState and
        // loading.
        val emptyState = MutableLiveData<Boolean>()
        val loading = MutableLiveData<Boolean>()
        override val errors = MutableLiveData<Throwable>()

        // A PublishSubject replays nothing, so only observers subscribed at emission time receive
        // a popup.
        override val feedbackEvents = PublishSubject.create<FeedbackPopupConfig>()

        private fun createItem(id: Int, enabled: Boolean): LabsItemVmo {
            // Throws through getExperimentById if the id is not registered.
            return LabsItemVmo(item = BrightLabExperiments.getExperimentById(id), isChecked = enabled)
        }

        override fun setExperimentEnabled(item: LabsItemVmo, enabled: Boolean) {

            // The write's result and any error are ignored, and the list is not rebuilt after a
            // toggle.
            experimentsProvider.create(enabled, item.item.id)
                .subscribe(::fireAndForget, {})
                .addTo(disposables)

            // Turning the old rota journey back on asks the user for feedback
            if (item.item.id == 111 && enabled) {
                feedbackEvents.onNext(feedbackPopup)
            }
        }

        override fun buildItems() {
            // Clears any earlier error and list before the reload. postValue is used because the
            // later updates are not posted from the main thread.
            errors.postValue(null)
            experiments.postValue(emptyList())
            emptyState.postValue(false)
            loading.postValue(true)
            // Handled as a single result through onSuccess, so the list is built once per
            // buildItems call and not again on later config changes.
            repository.observeDashboardConfig()
                .map {
                    // listOfNotNull drops experiments whose gate is off. With the dashboard flag
                    // off and a non-UK locale, only 111 remains; when every gate passes, the order
                    // is 124, 111, 456.
                    listOfNotNull(
                        if (featureFlags.isEnabled) createItem(124, it.newDashboard) else null,
                        createItem(111, it.oldRota),
                        if (LocaleManager.isUk()) createItem(456, it.newPlanner) else null
                    )
                }
                .subscribeOn(scheduler.io())
                .subscribeBy(
                    onError = {
                        loading.postValue(false)
                        errors.postValue(it)
                    },
                    onSuccess = {
                        loading.postValue(false)
                        emptyState.postValue(it.isEmpty())
                        experiments.postValue(it)
                    }).addTo(disposables)
        }
    }

    /**
     * Injected factory that returns a new Imp for every create call, whatever modelClass asks for,
     * which is why the cast is unchecked.
     */
    class BrightLabsViewModelFactory @Inject constructor(
        private val repository: FeatureFlags,
        private val scheduler: SchedulerProvider,
        private val analytics: AnalyticsTracker,
        private val featureFlags: FeatureFlags2,
        private val experimentsProvider: LabsVmoFactory
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Imp(
                repository,
                scheduler,
                analytics,
                featureFlags,
                experimentsProvider
            ) as T
        }

    }

}
