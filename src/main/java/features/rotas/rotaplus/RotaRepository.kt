/*
 * Fetches shift and absence conflicts for a date range from the rota API, flattens the per-day
 * results into single lists and caches each list by range. Each getter checks its own cache and,
 * on a hit, returns the stored list at once as a Single. On a miss it calls the API, maps the
 * response and stores the result only if the call succeeds. clearCache empties both caches, so the
 * next request for any range goes to the API.
 */
package features.rotas.rotaplus

import app.cache.Cache
import data.RotaApi
import app.absence.dto.ConflictsEmbedded
import app.absence.dto.EmbeddedConflictsDto
import features.absence.common.domain.models.LocalDateRange
import io.reactivex.rxjava3.core.Single
import java.time.Duration
import java.time.LocalDate
import javax.inject.Inject

interface RotaRepository {

    fun getShiftsForRange(startDate: LocalDate, endDate: LocalDate): Single<List<ShiftConflict>>

    fun getRotaSlotsForRange(startDate: LocalDate, endDate: LocalDate): Single<List<AbsenceConflict>>

    fun clearCache()

    class RotaRepositoryImpl @Inject constructor(
        private val api: RotaApi,
        cacheFactory: Cache.CacheFactory
    ) : RotaRepository {

        private fun mapRotaSlots(conflicts: ConflictsEmbedded): List<AbsenceConflict> {
            val slots = mutableListOf<AbsenceConflict>()
            // Absences from every day go into one list. startDate is force-unwrapped, so an
            // absence without a start date makes the mapping throw.
            conflicts.embedded?.conflicts.orEmpty().map { day ->
                slots.addAll(day.absences.orEmpty().map { AbsenceConflict(it.startDate!!, it.endDate, it.employeeId.toString()) })
            }
            // Equal entries collected from different days are reduced to one; the shift list has
            // no such step.
            return slots.distinct()
        }

        // The key is the exact start and end pair, so a cached range does not serve a different
        // range that overlaps it.
        private val rotaSlotCache: Cache<LocalDateRange, List<AbsenceConflict>> = cacheFactory.create(10, Duration.ofMinutes(15))

        private fun cacheRotaSlots(range: LocalDateRange, slots: List<AbsenceConflict>) {
            rotaSlotCache.put(range, slots)
        }

        private fun mapShifts(conflicts: EmbeddedConflictsDto): List<ShiftConflict>  {
            val shifts = mutableListOf<ShiftConflict>()
            conflicts.embedded?.conflicts.orEmpty().map { day ->
                shifts.addAll(day.shifts.orEmpty().map { ShiftConflict.fromDto(it) })
            }
            return shifts
        }

        private val shiftCache: Cache<LocalDateRange, List<ShiftConflict>> = cacheFactory.create(10, Duration.ofMinutes(15))

        private fun cacheShifts(range: LocalDateRange, shifts: List<ShiftConflict>) {
            shiftCache.put(range, shifts)
        }

        override fun clearCache() {
            rotaSlotCache.clear()
            shiftCache.clear()
        }

        override fun getShiftsForRange(startDate: LocalDate, endDate: LocalDate): Single<List<ShiftConflict>> {
            val range = LocalDateRange(startDate, endDate)
            // The cache is read when this method is called, not when the Single is subscribed, so
            // a Single that is held and subscribed later still returns or misses based on this
            // check.
            val shifts = shiftCache.get(range)
            return if (shifts != null) {
                Single.just(shifts)
            } else {
                // doOnSuccess stores only successful results; an error passes through and leaves
                // the cache unchanged.
                api.fetchShiftAvailability(startDate, endDate).map { mapShifts(it) }.doOnSuccess { cacheShifts(range, it) }
            }
        }

        override fun getRotaSlotsForRange(startDate: LocalDate, endDate: LocalDate): Single<List<AbsenceConflict>> {
            val range = LocalDateRange(startDate, endDate)
            val rotaSlots = rotaSlotCache.get(range)
            return if (rotaSlots != null) {
                Single.just(rotaSlots)
            } else {
                api.fetchAbsenceAvailability(startDate, endDate).map { mapRotaSlots(it) }.doOnSuccess { cacheRotaSlots(range, it) }
            }
        }
    }
}
