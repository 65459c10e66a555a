/*
 * Records an edit's author, time and reason from JSON; only reason can be read outside the class,
 * and reading it throws if the payload omitted it.
 */
package app.absence.dto2

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class EditInfo {
    @SerializedName("by")
    private lateinit var editor: String
    @SerializedName("at")
    private lateinit var editedAt: LocalDateTime
    @SerializedName("reason")
    lateinit var reason: String
        private set

}
