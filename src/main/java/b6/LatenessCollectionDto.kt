/*
 * Lateness records plus their summed duration, nested under a list response's embedded object.
 */
package b6

import com.google.gson.annotations.SerializedName

internal class LatenessCollectionDto {
    @SerializedName("collection")
    lateinit var collection: List<LatenessDto>

    @SerializedName("summary")
    lateinit var summary: SummaryDto
}
