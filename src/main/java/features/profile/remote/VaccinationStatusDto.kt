/*
 * A vaccination status record with dates, proof flags, notes and links. These vals have no
 * initializers and are set only in the seven-argument constructor. The no-arg constructor
 * delegates to it with nulls for the optional fields and false for both flags.
 */
package features.profile.remote

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class VaccinationStatusDto{
    @SerializedName("vaccinationStatus")
    val vaccinationStatus: String?

    @SerializedName("firstVaccinationDate")
    val firstVaccinationDate: LocalDate?

    @SerializedName("vaccinationDate")
    val vaccinationDate: LocalDate?

    @SerializedName("firstVaccinationSeenProof")
    val isFirstVaccinationSeenProof: Boolean

    @SerializedName("finalVaccinationSeenProof")
    val isFinalVaccinationSeenProof: Boolean

    @SerializedName("notes")
    val notes: String?

    @SerializedName("_links")
    val links: HalLinksDto?

    constructor() : this(null, null, null, false, false, null, null)

    /**
     * The finalVaccinationDate parameter is stored in vaccinationDate, which maps to the JSON key
     * "vaccinationDate". The proof flags map to keys without the "is" prefix, and arguments are
     * assigned in order with no validation.
     */
    constructor(  vaccinationStatus: String?, firstVaccinationDate: LocalDate?, finalVaccinationDate: LocalDate?, firstVaccinationSeenProof: Boolean, finalVaccinationSeenProof: Boolean, notes: String?,  links: HalLinksDto? ) {
        this.vaccinationStatus= vaccinationStatus
        this.firstVaccinationDate= firstVaccinationDate
        this.vaccinationDate = finalVaccinationDate
        this.isFirstVaccinationSeenProof = firstVaccinationSeenProof
        this.isFinalVaccinationSeenProof = finalVaccinationSeenProof
        this.notes = notes
        this.links= links
    }


}
