package app.absence.dto2

import f4.c_2
import java.time.LocalDateTime

/**
 * Only reason can be read from outside; editor and editedAt are private.
 */
class EditInfo {
    @c_2("by")
    private lateinit var editor: String
    @c_2("at")
    private lateinit var editedAt: LocalDateTime
    @c_2("reason")
    lateinit var reason: String
        private set

}
