/*
 * Gson-read reply to a pass submission, with a nullable sentPass.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class VaccPassResponseDto(@SerializedName("sentPass") val sentPass: String?)
