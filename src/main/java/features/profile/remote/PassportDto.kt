/*
 * Holds a passport's number and country, which are non-null, and an optional expiry date.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class PassportDto(
    @SerializedName("number")
    val number: String,
    @SerializedName("expiryDate")
    val expiryDate: LocalDate?,
    @SerializedName("country")
    val country: String
) {
    /**
     * Gives deserializers a no-arg entry point: number and country start empty and expiry starts
     * null.
     */
    constructor( ) : this("", null, "")
}
