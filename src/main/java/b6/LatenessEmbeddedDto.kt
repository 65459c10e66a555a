/*
 * Embedded employee and added-by summaries; each stays null when the JSON omits it.
 */
package b6

import com.google.gson.annotations.SerializedName
import features.profile.remote.PersonSummaryDto

internal class LatenessEmbeddedDto {
    @SerializedName("employee")
    private var employee: PersonSummaryDto? = null

    @SerializedName("addedBy")
    private var addedBy: PersonSummaryDto? = null
}
