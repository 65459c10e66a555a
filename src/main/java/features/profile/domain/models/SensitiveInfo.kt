/*
 * Holds a profile's identity and right-to-work documents, each defaulting to an empty value. Two
 * instances count as equal when those documents match, whatever their halLinks.
 */
package features.profile.domain.models

import common.data.HalLinksForMandatoryItem
import java.io.Serializable

data class SensitiveInfo(
    val taxCode: String = "",
    val nationalInsuranceNumber: String = "",
    val passport: Passport = Passport(),
    val visa: Visa = Visa(),
    val dbs: Dbs = Dbs(),
    var halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem(),
    val drivingLicence: DrivingLicence = DrivingLicence()
) : Serializable {
    /**
     * Read from halLinks once, when the object is built, so assigning halLinks later leaves this
     * unchanged; copy() builds a new instance and reads it again.
     */
    val canEdit: Boolean = halLinks.canEdit

    // halLinks is left out of equality
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SensitiveInfo) return false
        return other.taxCode == taxCode &&
            other.nationalInsuranceNumber == nationalInsuranceNumber &&
            other.passport == passport &&
            other.visa == visa &&
            other.dbs == dbs &&
            other.drivingLicence == drivingLicence
    }

    /**
     * Mixes exactly the six fields that equals compares, so instances differing only in halLinks
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = taxCode.hashCode()
        result = 31 * result + nationalInsuranceNumber.hashCode()
        result = 31 * result + passport.hashCode()
        result = 31 * result + visa.hashCode()
        result = 31 * result + dbs.hashCode()
        result = 31 * result + drivingLicence.hashCode()
        return result
    }
}
