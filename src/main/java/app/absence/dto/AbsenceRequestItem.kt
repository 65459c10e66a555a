/*
 * Describes one absence request read from JSON: its ids, its status, its start and end as date,
 * time and part of day, and the embedded employee. Readable properties have private setters, so
 * only JSON mapping fills them. requestType and requestedLocalDate are private and have no
 * accessor.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.EmbeddedEmployeeDto
import java.time.LocalDate
import java.time.LocalTime

class AbsenceRequestItem {
    /**
     * absenceRequestId is an Int and id is a String, each read from its own JSON key.
     */
    @SerializedName("absenceRequestId")
    var absenceRequestId: Int? = null
        private set

    @SerializedName("id")
    var id: String? = null
        private set

    /**
     * Maps the JSON key type to the private requestType.
     */
    @SerializedName("type")
    private var requestType: String? = null

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("startLocalDate")
    var startLocalDate: LocalDate? = null
        private set

    @SerializedName("startLocalTime")
    var startLocalTime: LocalTime? = null
        private set

    @SerializedName("startPartOfDay")
    var startPartOfDay: String? = null
        private set

    @SerializedName("endLocalDate")
    var endLocalDate: LocalDate? = null
        private set

    @SerializedName("endLocalTime")
    var endLocalTime: LocalTime? = null
        private set

    @SerializedName("endPartOfDay")
    var endPartOfDay: String? = null
        private set

    @SerializedName("requestedLocalDate")
    private var requestedLocalDate: LocalDate? = null

    @SerializedName("_embedded")
    var embeddedEmployee: EmbeddedEmployeeDto? = null
        private set
}
