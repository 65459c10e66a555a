/*
 * Wraps the list of absence request items read from the collection key.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName

class AbsenceRequestCollection {
    @SerializedName("collection")
    var collection: List<AbsenceRequestItem>? = null
        private set
}
