package app.absence.dto2

import f4.c_2

/**
 * Stays 0 when the response has no count field.
 */
class PendingDto {
    @c_2("count")
    var count: Int = 0
        private set
}
