/*
 * Contract for reading the daily message, together with the Gson model of one message and its
 * accessors.
 */
package summary

import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single

/**
 * The message of the day that the dashboard shows under its greeting.
 */
interface SummaryRepository {
    fun findSummary(): Single<DailySummary>
}

/**
 * One message of the day: the quote (headline), who said it (body) and how many seconds the
 * welcome view stays up so it can be read (footer).
 */
data class DailySummary(
    @SerializedName("quote") private val quote: String = "",
    @SerializedName("author") private val author: String = "",
    @SerializedName("readTimeSeconds") private val readTimeSeconds: Float = 0F,
) {
    /**
     * Every field has a default, so Kotlin provides a no-argument constructor, and a field absent
     * from the JSON keeps its default.
     */
    fun headline(): String = quote
    fun body(): String = author
    fun footer(): Float = readTimeSeconds
}
