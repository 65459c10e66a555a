/*
 * Serves ShiftsRepository callers by calling RotaApi and mapping DTOs through RotaMapper and
 * related mappers. Three pieces of state are shared. A flag remembers a positive feature check. An
 * expiring cache holds the rota summary bundle. A size- and time-bounded cache holds rotas keyed
 * by URL. Summary readers reuse the cached bundle, and every summary load refills it.
 */
package data

import app.absence.dto.ConflictsEmbedded
import app.absence.dto.EmbeddedConflictsDto
import app.cache.Cache
import app.rotas.dto.RotaContentDto
import app.rotas.dto.RotaDto
import app.rotas.dto.RotaMapper
import app.util3.toMaybe
import dashboard.summary.CompanyRotasSummary
import dashboard.summary.MyRotasSummary
import features.absence.common.data.LegacyShiftConflictMapper
import features.shifts.domain.Rota
import features.shifts.domain.Shift
import java.time.Duration
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Singleton
class RotaRepositoryImpl @Inject constructor(
    private val api: RotaApi,
    cacheFactory: Cache.CacheFactory
) : ShiftsRepository {

    /**
     * Holds true only after a load found an active rota. hasPendingShifts returns early only on
     * true, so a false result is fetched again on every call.
     */
    private var featureInUseCache = false
    /**
     * Holds the last bundle built from fetchRotaList. fetchRotaSummaryAndCache fills it.
     */
    private val rotaSummaryCache = ExpiringCache<RotaSummaryBundle>(1.5)
    /**
     * Holds up to 10 rotas keyed by their URL, each kept for 15 minutes.
     */
    private val rotaCache: Cache<String, Rota> =
        cacheFactory.create(maxSize = 10, ttl = Duration.ofMinutes(15))

    /**
     * Resets all three caches, so the next rota, summary and feature checks go to the API.
     */
    override fun clearCache() {
        featureInUseCache = false
        rotaSummaryCache.clear()
        rotaCache.clear()
    }

    override fun getShiftById(id: String) = api.createShift(id).map(::toShiftDetail)
    override fun getRotaContent(start: LocalDate?, end: LocalDate?, assignedOnly: Boolean) =
        api.fetchRota(start, end, assignedOnly).map(::toRotaContent)

    override fun getShiftsFromUrl(url: String, participants: Boolean) =
        api.fetchShiftPage(url, participants).map(::toShiftPage)

    override fun deleteShift(url: String) = api.deleteShift(url)
    override fun getShiftFromUrl(url: String) = api.fetchShiftDetail(url).map(::toNextShift)
    override fun getShiftFromLink(url: String) = api.fetchShift(url).map(::toShift)
    override fun getShifts() = api.fetchPendingShifts().map(::toShiftList)
    override fun updateShift(url: String, shift: Shift): Completable =
        api.updateShift(url, RotaMapper.toAbsenceShift(shift))

    override fun getShiftOverviews(start: LocalDate, end: LocalDate) =
        api.fetchAbsenceAvailability(start, end).map(::toAbsenceList)

    override fun getShiftCalendar(start: LocalDate, end: LocalDate) =
        api.fetchShiftAvailability(start, end).map(::toAvailabilityList)

    /**
     * Uses rotaCache unless forceRefresh is set or the URL misses. A fetched rota is stored under
     * the same URL, replacing any older entry. The cache lookup runs when this method is called,
     * not on subscription.
     */
    override fun getRotaFromUrl(url: String, forceRefresh: Boolean): Single<Rota> {
        val cachedRota = rotaCache.get(key = url)
        return if (forceRefresh || cachedRota == null) {
            api.fetchRotaDetail(url).map(::toRota).doOnSuccess { rota -> cacheRota(url, rota) }
        } else Single.just(cachedRota)
    }

    /**
     * Reuses or loads the summary bundle, then emits its nextShift through toMaybe.
     */
    override fun getCurrentShift() = rotaSummaryOrLoad().flatMapMaybe(::nextShiftOf)

    override fun getShiftSummaries(start: LocalDate, end: LocalDate, participants: Boolean) =
        api.fetchRotaShifts(start, end, participants).map(::toRotaShifts)

    /**
     * Answers true from memory once a load has found an active rota. Otherwise it loads the
     * summary, which also refills rotaSummaryCache, and remembers the result.
     */
    override fun hasPendingShifts(): Single<Boolean> {
        return if (featureInUseCache) Single.just(featureInUseCache)
        else loadRotaSummary().map(::hasActiveRota).doOnSuccess(::storeFeatureInUse)
    }

    override fun getShiftSettings(): Maybe<MyRotasSummary> =
        rotaSummaryOrLoad().flatMapMaybe(::myRotasOf)

    override fun getShiftPreferences(): Maybe<CompanyRotasSummary> =
        rotaSummaryOrLoad().flatMapMaybe(::companyRotasOf)

    /**
     * True only when myRotas has a rota link and isRotaUser is true. A null myRotas gives false.
     */
    private fun hasActiveRota(response: RotaSummaryBundle) =
        response.myRotas?.links?.rotaLink != null && response.myRotas?.isRotaUser == true

    private fun storeFeatureInUse(value: Boolean) {
        featureInUseCache = value
    }

    private fun toAbsenceList(conflicts: ConflictsEmbedded) =
        with(LegacyShiftConflictMapper) { conflicts.toShiftConflictGroups() }

    private fun companyRotasOf(h: RotaSummaryBundle) = h.companyRotas.toMaybe()
    private fun myRotasOf(h: RotaSummaryBundle) = h.myRotas.toMaybe()
    private fun nextShiftOf(h: RotaSummaryBundle) = h.nextShift.toMaybe()

    /**
     * Expects _embedded in the response. If it is null, the !! throws inside map and the Single
     * fails.
     */
    private fun toShiftList(d: PendingShiftsDto) = d.embedded!!.shifts.map(RotaMapper::toShift)
    private fun toRota(d: RotaDto) = RotaMapper.toRota(d)
    private fun cacheRota(url: String, rota: Rota) = rotaCache.put(url, rota)
    private fun toRotaContent(c: RotaContentDto) = RotaMapper.toRotaContent(c)

    /**
     * A missing embedded part yields an empty list rather than an error.
     */
    private fun toAvailabilityList(v: EmbeddedConflictsDto) =
        with(LegacyShiftConflictMapper) { v.embedded?.toPlannedShiftConflictGroups().orEmpty() }

    private fun toShift(k: ShiftDto) = RotaMapper.toShift(k)
    private fun toShiftPage(k0: ShiftPageDto) = RotaMapper.toRotaShifts(k0)

    /**
     * Each load calls fetchRotaList and caches the mapped bundle as a side effect of map.
     */
    private fun loadRotaSummary() = api.fetchRotaList().map(::fetchRotaSummaryAndCache)

    private fun fetchRotaSummaryAndCache(g: RotaRootDto) =
        RotaMapper.toRotaShiftsDetail(g).also(rotaSummaryCache::put)

    // Cached summary if still valid, otherwise loaded from the API
    private fun rotaSummaryOrLoad() = rotaSummaryCache.getMaybe().switchIfEmpty(loadRotaSummary())
    private fun toRotaShifts(n: ShiftsContentDto) = ShiftSummaryMapper.toShiftSummary(n)
    private fun toNextShift(k: ShiftDto) = RotaMapper.toShift(k)
    private fun toShiftDetail(k: ShiftDto) = RotaMapper.toShift(k)
}
