/*
 * Request body carrying a reason string, which is empty unless one is given.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

class ReasonRequest(@SerializedName("reason") private val reason: String = "")
