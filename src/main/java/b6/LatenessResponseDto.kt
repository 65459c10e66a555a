/*
 * Top-level lateness list response; all of its content sits under the _embedded key.
 */
package b6

import com.google.gson.annotations.SerializedName

internal class LatenessResponseDto {
    @SerializedName("_embedded")
    lateinit var embedded: LatenessCollectionDto
}
