/*
 * One absence in a conflict: the employee, the date range, the type and the id.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class AbsenceSummary {
    /**
     * A non-null Int that starts at 0, unlike the nullable fields.
     */
    @SerializedName("employeeId")
    var employeeId: Int = 0
        private set

    @SerializedName("startDate")
    var startDate: LocalDate? = null
        private set

    @SerializedName("endDate")
    var endDate: LocalDate? = null
        private set

    @SerializedName("absenceType")
    var absenceType: String? = null
        private set

    @SerializedName("absenceId")
    var absenceId: String? = null
        private set
}
