/*
 * Repository that passes message reads on to SummaryApi.
 */
package summary

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Reads the message of the day from its host on every call; nothing is cached.
 */
class SummaryRepositoryImpl @Inject constructor(
    private val api: SummaryApi,
) : SummaryRepository {

    /**
     * Each subscription to the Single sends its own request.
     */
    override fun findSummary(): Single<DailySummary> = api.fetchSummary()
}
