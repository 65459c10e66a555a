/*
 * Outer wrapper that reads _embedded, which holds the request collection.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName

class AbsenceRequestsEmbedded {
    @SerializedName("_embedded")
    var embedded: AbsenceRequestCollection? = null
        private set
}
