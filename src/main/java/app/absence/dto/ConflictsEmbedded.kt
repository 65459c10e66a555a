package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Outer wrapper that reads _embedded, which holds the conflict-day collection.
 */
class ConflictsEmbedded {
    @SerializedName("_embedded")
    var embedded: ConflictsCollection? = null
        private set
}
