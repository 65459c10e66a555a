/*
 * Holds the embedded employee summary that Gson reads from a link-relation key; the private setter
 * stops outside code from reassigning it.
 */
package features.absence.planned.data.dtos

import com.google.gson.annotations.SerializedName
import features.profile.remote.PersonSummaryDto
import java.io.Serializable

class EmbeddedEmployeeDto : Serializable {
    @SerializedName("http://api.cyrevel.com/rels/employee")
    var shortProfile: PersonSummaryDto? = null
        private set
}
