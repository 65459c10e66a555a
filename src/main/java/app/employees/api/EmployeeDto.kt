/*
 * Holds one employee record as Gson fills it from JSON, each field matched by its serialized key;
 * the private setters leave every field read-only to other code, and toEmployeeSummary turns the
 * record into a domain summary.
 */
package app.employees.api

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * An employee of the embedded employee collection.
 */
class EmployeeDto {

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("guid")
    var guid: String? = null
        private set

    @SerializedName("firstName")
    var firstName: String? = null
        private set

    @SerializedName("jobTitle")
    var jobTitle: String? = null
        private set

    @SerializedName("locale")
    var locale: String? = null
        private set

    @SerializedName("lastName")
    var lastName: String? = null
        private set

    @SerializedName("roleId")
    private var roleId: Int = 0

    @SerializedName("terminated")
    var isTerminated: Boolean = false
        private set

    @SerializedName("terminatedOn")
    var terminatedOn: LocalDate? = null
        private set

    @SerializedName("emailAddress")
    var emailAddress: String? = null
        private set

    @SerializedName("workTelephoneNumber")
    var workTelephoneNumber: String? = null
        private set

    @SerializedName("workExtensionNumber")
    var workExtensionNumber: String? = null
        private set

    @SerializedName("employmentType")
    var employmentType: String? = null
        private set

    @SerializedName("unitType")
    var unitType: String? = null
        private set

    /**
     * toEmployeeSummary reads this with !!, so a record without "_links" throws a
     * NullPointerException when it is mapped.
     */
    @SerializedName("_links")
    var links: EmployeeLinksDto? = null
        private set

    /**
     * When "_embedded" is absent this stays null, and the mapped summary gets an empty team list.
     */
    @SerializedName("_embedded")
    var embedded: TeamsEmbedded? = null
        private set
}
