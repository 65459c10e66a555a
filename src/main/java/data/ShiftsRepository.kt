/*
 * Declares the reactive shift and rota operations. Single carries one required result, Completable
 * covers deletes and updates that yield no value, and Maybe covers settings, preferences and the
 * current shift, which may be absent.
 */
package data

import app.rotas.dto.LegacyConflicts
import dashboard.summary.CompanyRotasSummary
import dashboard.summary.MyRotasSummary
import features.shifts.domain.Rota
import features.shifts.domain.Shift
import features.shifts.domain.ShiftPair
import features.shifts.domain.ShiftsCollection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

/**
 * Low level interface for communication with the shifts service.
 */
interface ShiftsRepository {

    fun getShifts(): Single<List<Shift>>
    fun deleteShift(shiftId: String): Completable
    fun updateShift(shiftId: String, shift: Shift): Completable
    fun getShiftById(shiftId: String): Single<Shift>
    fun getShiftFromLink(link: String): Single<Shift>
    fun getShiftFromUrl(url: String): Single<Shift>
    /**
     * ignoreCache defaults to false here but to true on getRotaFromUrl, so callers who omit it get
     * opposite defaults on the two methods.
     */
    fun getShiftsFromUrl(url: String, ignoreCache: Boolean = false): Single<ShiftsCollection>
    fun getRotaFromUrl(url: String, ignoreCache: Boolean = true): Single<Rota>
    /**
     * Both dates may be null here, while the overview, calendar and summary queries below require
     * them.
     */
    fun getRotaContent(startDate: LocalDate?, endDate: LocalDate?, ignoreCache: Boolean): Single<Rota.RotaContent>

    fun getShiftOverviews(startDate: LocalDate, endDate: LocalDate): Single<List<LegacyConflicts>>
    fun getShiftCalendar(startDate: LocalDate, endDate: LocalDate): Single<List<LegacyConflicts>>
    fun getShiftSummaries(startDate: LocalDate, endDate: LocalDate, ignoreCache: Boolean): Single<ShiftPair>
    fun getShiftSettings(): Maybe<MyRotasSummary>
    /**
     * Unlike the other members, it returns nothing reactive and takes no arguments.
     */
    fun clearCache()
    fun getCurrentShift(): Maybe<Shift>
    fun getShiftPreferences(): Maybe<CompanyRotasSummary>
    fun hasPendingShifts(): Single<Boolean>
}
