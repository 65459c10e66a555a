/*
 * Drives a rota list screen split into an upcoming pane and a past pane, each with its own
 * selected date range, loading flag, content and error stream. Callers pick a pane by ViewingTense
 * and change its start or end date. The pane then posts the new range and fetches rotas for it
 * from the RotaContentSource on the io scheduler. Each response is sorted and mapped into item
 * view models plus a count and hours summary, then posted to the pane's state. Both panes also
 * reload whenever the selection store's filter emits, and every subscription lives in one
 * CompositeDisposable that is disposed with the ViewModel.
 */
package features.rotas.rotaplus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rota.shifts.RotaContentPair
import app.rota.shifts.RotaContentSource
import app.util3.consume
import common.rx.fireAndIgnore
import common.rx.SchedulerProvider
import features.absence.common.domain.models.sumHoursAndMinutes
import features.rotas.rotaplus.shareable.BindingUtils
import features.shifts.domain.Rota
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Named

abstract class RotaListViewModel : ViewModel() {
    @Named
    class ViewModelFactory @Inject constructor(
        private val repository: RotaContentSource,
        private val schedulers: SchedulerProvider,
        private val settings: RotaPlusSelectionStore
    ): ViewModelProvider.Factory {
        /**
         * Accepts only RotaListViewModel or one of its supertypes, such as ViewModel, and then
         * builds a ViewModelImpl from the injected source, schedulers and store; any other class
         * throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if(modelClass.isAssignableFrom(RotaListViewModel::class.java)) {
                return ViewModelImpl(repository, schedulers, settings) as T
            } else throw IllegalStateException("")
        }
    }
    abstract fun setViewingMode(viewMode: ViewingMode)
    abstract val viewingMode: ViewingMode

    abstract fun paneFor(timeDirection: ViewingTense): RotaPane

    abstract fun selectStartDate(date: LocalDate, viewingTense: ViewingTense)
    abstract fun selectEndDate(date: LocalDate, appearance: ViewingTense)

    class ViewModelImpl(
            private val repository: RotaContentSource,
            private val schedulers: SchedulerProvider,
            private val settings: RotaPlusSelectionStore
    ) : RotaListViewModel() {
        val disposables = CompositeDisposable()

        override val viewingMode get() = settings.range

        override fun paneFor(timeDirection: ViewingTense) = when(timeDirection){
            ViewingTense.CURRENT -> futurePane
            ViewingTense.PAST -> pastPane
        }

        override fun selectStartDate(date: LocalDate, viewingTense: ViewingTense) = paneFor(viewingTense).selectStartDate(date)
        override fun selectEndDate(date: LocalDate, appearance: ViewingTense) = paneFor(appearance).selectEndDate(date)
        override fun setViewingMode(viewMode: ViewingMode) = settings.setViewingMode(viewMode)
        // These must stay below disposables. Each pane's constructor subscribes to the store's
        // filter and adds that subscription to disposables, which would still be null if it were
        // declared later.
        private val futurePane = FuturePane()
        private val pastPane = PastPane()

        inner class FuturePane: MutablePane(settings, repository, schedulers, disposables) {
            private val range = MutableLiveData<RotaDateRange>(BindingUtils.createRotaDateRange(LocalDate.now(), LocalDate.now().plusDays(30)))
            override val selectedRange: MutableLiveData<RotaDateRange> get() = range
            override val navigable: MutableLiveData<Boolean> = MutableLiveData(true)
            override fun selectStartDate(date: LocalDate) {
                // The end is 30 days after the chosen start but never later than one year from
                // today. A start 350 days ahead therefore gets an end at today plus one year, not
                // at 380 days ahead.
                val end = minOf(LocalDate.now().plusYears(1), date.plusDays(30))
                val newRange = RotaDateRange(start = date, end = end)
                // The new range is passed to load directly because postValue updates the LiveData
                // later on the main thread, so range.value may still hold the old range at this
                // point.
                range.postValue(newRange)
                load(newRange)
            }

            override fun selectEndDate(date: LocalDate) {
                // With no range selected yet, the start falls back to today.
                val start = range.value?.start ?: LocalDate.now()
                val newRange = RotaDateRange(start = start, end = date)
                range.postValue(newRange)
                load(newRange)
            }

            override fun onApiResponse(content: RotaContentPair) {
                // Upcoming rotas come from the pair's first list and are marked as not archived.
                state.postValue(toTabPaneVmo(content.firstRotas, false))
            }

        }

        inner class PastPane: MutablePane(settings, repository, schedulers, disposables) {
            private val range = MutableLiveData<RotaDateRange>(BindingUtils.createRotaDateRange(LocalDate.now().minusYears(1), LocalDate.now()))
            override val selectedRange: MutableLiveData<RotaDateRange> get() = range
            override val navigable: MutableLiveData<Boolean> = MutableLiveData(false)
            override fun selectStartDate(date: LocalDate) {
                val end = range.value?.end ?: LocalDate.now()
                // A start after the current end would invert the range, so the end resets to
                // today; with an end of 1 March and a new start of 5 March, the range becomes 5
                // March to today.
                val newRange = RotaDateRange(start = date, end = if(date.isAfter(end)) LocalDate.now() else end)
                range.postValue(newRange)
                load(newRange)
            }

            override fun selectEndDate(date: LocalDate) {
                val start = range.value?.start ?: LocalDate.now().minusYears(1)
                val newRange = RotaDateRange(start = start, end = date)
                range.postValue(newRange)
                load(newRange)
            }

            override fun onApiResponse(content: RotaContentPair) {
                // Past rotas come from the second list and are marked archived; toTabPaneVmo then
                // re-sorts them by start date, newest first.
                state.postValue(toTabPaneVmo(content.secondRotas.reversed(), true))
            }

        }

        override fun onCleared() {
            // Disposes every fetch and both panes' filter subscriptions together, since they all
            // share this container.
            disposables.dispose()
        }

    }

    interface RotaPane {
        val loading: LiveData<Boolean>
        fun load(dateRange: RotaDateRange? = null)
        val state: LiveData<RotaTabPaneVmo>
        val errors: Observable<Throwable>
        val dateRange: LiveData<RotaDateRange>
        fun selectStartDate(date: LocalDate)
        fun selectEndDate(date: LocalDate)
        val navigable: LiveData<Boolean>
    }

    abstract class MutablePane(
            private val settings: RotaPlusSelectionStore,
            private val repository: RotaContentSource,
            private val schedulers: SchedulerProvider,
            private val disposables: CompositeDisposable
    ): RotaPane {
        init {
            // Every filter emission reloads the current range on the io scheduler; failures of
            // this stream go to fireAndIgnore rather than to errors.
            settings.filter.observeOn(schedulers.io()).subscribe(this::onUpdate, ::fireAndIgnore).addTo(disposables)
        }
        private fun onUpdate(update: ShiftUpdate) {
            load()
        }


        override val loading: MutableLiveData<Boolean> = MutableLiveData(false)
        abstract val selectedRange: MutableLiveData<RotaDateRange>
        override val dateRange get() = selectedRange
        override val state: MutableLiveData<RotaTabPaneVmo> = MutableLiveData()

        private fun onLoadFinished() {
            loading.postValue(false)
        }

        class RotaDateComparator: Comparator<Rota> {
            override fun compare(a: Rota, b: Rota): Int {
                return compareValues(a.startDate, b.startDate)
            }
        }

        /**
         * Copies the rota's link, name and counts, and splits its start date into day number,
         * month and weekday for display.
         */
        private fun toItem(rota: Rota, archived: Boolean): RotaItemVmo {
            return RotaItemVmo(
                url = rota.link,
                dateNumber = rota.startDate.dayOfMonth.toString(),
                dateMonth = rota.startDate.month,
                dayOfWeek = rota.startDate.dayOfWeek,
                name = rota.name,
                durationDays = rota.durationInDays,
                numberPeople = rota.employeeCount,
                archived = archived,
                inProgress = rota.inProgress,
                description = RotaItemDescriptionTextCreator(rota.durationInDays, rota.employeeCount, rota.inProgress)
            )
        }




        /**
         * Receives fetch failures; a PublishSubject does not replay, so observers that subscribe
         * after an error never see it.
         */
        override val errors: PublishSubject<Throwable> = PublishSubject.create()

        override fun load(dateRange: RotaDateRange?) {
            // An explicit range takes precedence over the stored one; with neither, nothing is
            // fetched and loading stays false.
            val range = dateRange ?: selectedRange.value
            range?.run { load(start, end) }?.let(::consume)
        }
        private fun load(start: LocalDate, end: LocalDate): Disposable {
            // Posted rather than set, because filter-triggered loads run on the io scheduler.
            loading.postValue(true)
            // A selected end of 10 March is sent to the source as 11 March.
            val queryEnd = end.plusDays(1) // advance the end date by one day
            // True when the stored mode is PERSONAL: only the rotas the user is assigned to.
            val assignedOnly = settings.range == ViewingMode.PERSONAL
            // doFinally clears loading after either outcome; errors feed the errors subject, and
            // each successful pair goes to the subclass's onApiResponse.
            return repository.fetch(start, queryEnd, assignedOnly)
                    .subscribeOn(schedulers.io())
                    .doFinally(this::onLoadFinished)
                    .subscribeBy(errors::onNext, this::onApiResponse)
                    .addTo(disposables)
        }

        protected abstract fun onApiResponse(content: RotaContentPair)

        /**
         * A function that turns our Rota API models, and a flag instructing us whether the rota is live or archived
         * into a rota list tab view model
         */
        protected fun toTabPaneVmo(rotas: List<Rota>, archived: Boolean): RotaTabPaneVmo {
            // Sorted by ascending start date, then reversed for archived panes so that the latest
            // past rota comes first.
            val entries = rotas.sortedWith(RotaDateComparator()).run { if(archived) this.reversed() else this }
            val vms = entries.map { toItem(it, archived) }
            // The count and total hours come from the input list, so they cover every returned
            // rota regardless of display order.
            val totalHours = rotas.sumHoursAndMinutes { it.totalShiftDuration }
            // The summary text also takes the stored viewing mode alongside the count and the
            // hours.
            val summary = RotaSelectionSummary(
                    rotaCount = rotas.size,
                    summaryText = RotasSummaryTextCreator(rotas.size, totalHours, settings.range)
            )
            return RotaTabPaneVmo(summary, vms)
        }



    }

}
