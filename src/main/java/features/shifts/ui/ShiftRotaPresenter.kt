/*
 * Streams one employee's rota, filtered. updateRota feeds an employee-and-rota pair and filter
 * flags into two relays. Each pair fetches a collection, or reuses the cached one. On first load
 * the collection is split at a cutoff, given the employee as participant and resolved against
 * conflict entries. It is then combined with the latest filters, cached, and emitted as a
 * ShiftRange.
 */
package features.shifts.ui

import com.jakewharton.rxrelay3.BehaviorRelay
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.models.LocalDateRange
import features.profile.domain.models.Profile
import features.rotas.legacy.ShiftRange
import features.shifts.domain.Shift
import features.shifts.domain.ShiftCollectionSource
import features.shifts.domain.ShiftConflictResolver
import features.shifts.domain.ShiftStatus
import features.shifts.domain.ShiftsCollection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.OffsetDateTime
import javax.inject.Inject
import profile.ProfileRepository
import app.rota.shifts.AbsenceSource

class ShiftRotaPresenter @Inject constructor(
    private val shiftRepository: ShiftCollectionSource,
    private val profileRepository: ProfileRepository,
    private val shiftLoader: AbsenceSource,
    private val shiftMerger: ShiftConflictResolver,
) : RotaListStore {

    /**
     * Set on every emitted state and cleared by refresh; while it is non-null, fetchRota skips the
     * repository and assignParticipant passes the collection through.
     */
    private var currentRota: ShiftsCollection? = null

    /**
     * Computed once at construction, so the presenter keeps "then plus 28 days" as its cutoff for
     * its whole life.
     */
    private val cutoffDate = OffsetDateTime.now().plusDays(28)

    private val filterRelay = BehaviorRelay.create<FilterStates>()
    /**
     * Holds employeeId to rotaUrl; the relay keeps the last pair, which assignParticipant reads
     * for the participant id.
     */
    private val employeeRelay =
        BehaviorRelay.create<Pair<Int, String>>()

    private val rotaObservable: Observable<ShiftsCollection> = employeeRelay
        .flatMap { (_, rotaUrl) -> fetchRota(rotaUrl) }
        .flatMap(::assignParticipant)

    /**
     * combineLatest emits nothing until both relays hold a value, then emits again on each new
     * rota or filter set.
     */
    override val rotas: Observable<ShiftRange> = Observable.combineLatest(rotaObservable, filterRelay, ::createRotaState)

    /**
     * The pair is pushed before the filters, so when both relays already hold values this can emit
     * twice.
     */
    override fun updateRota(rotaId: String, employeeId: Int, filterStates: FilterStates) {
        employeeRelay.accept(employeeId to rotaId)
        filterRelay.accept(filterStates)
    }

    override fun setRotaListener(filterStates: FilterStates) {
        filterRelay.accept(filterStates)
    }


    override fun getProfile(employeeId: Int): Single<Profile> = profileRepository.getProfile(employeeId)

    /**
     * groupBy keeps dates in first-seen order, so shifts on Mon, Mon, Tue give: Mon header, two
     * shifts, Tue header, one shift.
     */
    override fun toRotaItems(shifts: List<Shift>): List<RotaListItem> =
        shifts
            .groupBy { it.startDateTimeOffset.toLocalDate() }
            .map {
                toDayItems(it)
            }.flatten()

    /**
     * Only clears the cache; nothing is emitted until the next pair arrives on employeeRelay.
     */
    override fun refresh() {
        currentRota = null
    }

    private fun fetchRota(rotaUrl: String) =
        currentRota?.let { Observable.just(it) } ?: shiftRepository.fetchCollection(rotaUrl).toObservable()

    /**
     * On first load, currentShifts that end after cutoffDate become futureShifts and the rest stay
     * current. Each participant is set to the relay's employee id as a string, or "null" when the
     * relay is empty.
     */
    private fun assignParticipant(rota: ShiftsCollection) = if (currentRota == null) {
        loadConflicts(
            rota.copy(
                futureShifts = rota.currentShifts.filter { it.endDateTimeOffset > cutoffDate }
                    .map {
                        it.copy(
                            participant = Shift.Participant(
                                employeeRelay.value?.first.toString(),
                            )
                        )
                    },
                currentShifts = rota.currentShifts.filter { it.endDateTimeOffset <= cutoffDate }
                    .map {
                        it.copy(
                            participant = Shift.Participant(
                                employeeRelay.value?.first.toString(),
                            )
                        )
                    },
                pastShifts = rota.pastShifts.map {
                    it.copy(
                        participant = Shift.Participant(
                            employeeRelay.value?.first.toString(),
                        )
                    )
                }
            )
        )
    } else Observable.just(rota)

    private fun loadConflicts(rota: ShiftsCollection): Observable<ShiftsCollection> {
        if (rota.currentShifts.isEmpty() && rota.futureShifts.isEmpty())
            return Observable.just(rota)
        // Entries are loaded from today to the end of the last future shift, or of the last
        // current shift when there are no future ones.
        val shifts = if (rota.futureShifts.isEmpty()) rota.currentShifts else rota.futureShifts
        return shiftLoader.asSingle(
            LocalDateRange(
                LocalDate.now(),
                shifts.last().endDateTimeOffset.toLocalDate()
            )
        )
            .map {
                // Past shifts are copied without conflict resolution.
                ShiftsCollection(
                    currentShifts = shiftMerger.resolve(it, rota.currentShifts),
                    futureShifts = shiftMerger.resolve(it, rota.futureShifts),
                    pastShifts = rota.pastShifts.toList()
                )
            }
            .toObservable()
    }

    private fun createRotaState(
        rota: ShiftsCollection,
        filters: FilterStates,
    ): ShiftRange {
        currentRota = rota
        return ShiftRange(filterRota(filters, rota), rota)
    }

    private fun filterRota(filters: FilterStates, rota: ShiftsCollection): ShiftsCollection {
        return ShiftsCollection(
            filterShifts(rota.futureShifts, filters),
            filterShifts(rota.currentShifts, filters),
            filterShifts(rota.pastShifts, filters)
        )
    }

    /**
     * ASSIGNED shifts always pass; every other status passes only when its flag is set, so with
     * all flags off only ASSIGNED shifts remain.
     */
    private fun filterShifts(shifts: List<Shift>, filterState: FilterStates): List<Shift> = shifts.filter {
        (filterState.showAccepted && it.status == ShiftStatus.ACCEPTED)
            .or(filterState.showPending && it.status == ShiftStatus.PENDING)
            .or(filterState.showDeclined && it.status == ShiftStatus.DECLINED)
            .or(it.status == ShiftStatus.ASSIGNED)
    }

    private fun toDayItems(groupedShifts: Map.Entry<LocalDate, List<Shift>>): List<RotaListItem> {
        val day = groupedShifts.key
        val shifts = groupedShifts.value
        val dateHeader = ShiftTitleViewModel(day.atStartOfDay())
        // Missing durations become zero, and conflictsCount is the size of the conflictsMap entry
        // for the participant's numeric id, or 0 if there is none.
        val shiftViewModels = shifts.map {
            ShiftItemViewModel(
                startDateTime = it.startDateTimeOffset,
                endDateTime = it.endDateTimeOffset,
                duration = it.duration ?: HoursAndMinutes(0, 0),
                breakValue = it.breakDuration ?: HoursAndMinutes(0, 0),
                shiftStatus = it.status,
                rotaName = it.rota?.name.orEmpty(),
                conflictsCount = it.conflictsMap[it.participant.userId.toInt()]?.size ?: 0,
                detailsHalLink = it.links?.self.orEmpty()
            )
        }
        return listOf(dateHeader) + shiftViewModels
    }
}
