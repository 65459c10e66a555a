package app.profile

import f4.SerializedName

/**
 * sentPass is nullable because the response may leave it out.
 */
data class VaccPassResponseDto(@SerializedName("sentPass") val sentPass: String?)
