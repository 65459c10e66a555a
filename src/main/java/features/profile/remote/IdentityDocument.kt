/*
 * Gson model of an identity document. The text fields default to empty strings, and only the
 * expiry date is nullable.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class IdentityDocument(
    @SerializedName("number")
    val number: String = "",
    @SerializedName("expiryDate")
    val expiryDate: LocalDate? = null,
    @SerializedName("country")
    val country: String = "",
    @SerializedName("description")
    val description: String = "",
)
