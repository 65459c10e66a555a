/*
 * Retrofit service for the message-of-the-day host, with one GET for today's message.
 */
package summary

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The message-of-the-day host (NetworkModule.provideMotdApi), which serves one message per day.
 */
interface SummaryApi {

    @GET("today")
    fun fetchSummary(): Single<DailySummary>
}
