package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Reads the list of conflict days stored under a URI-named JSON key.
 */
class ConflictsCollection {
    @SerializedName("http://api.cyrevel.com/rels/conflicts")
    var conflicts: List<ConflictDay>? = null
        private set
}
