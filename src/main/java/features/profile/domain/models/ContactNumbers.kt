/*
 * Home, mobile and work numbers as text, each read back through a phone-number named getter.
 */
package features.profile.domain.models

import java.io.Serializable

data class ContactNumbers(
    val home: String = "",
    val mobile: String = "",
    val work: String = ""
) : Serializable {
    val homePhoneNumber: String get() = home
    val mobilePhoneNumber: String get() = mobile
    val workPhoneNumber: String get() = work
}
