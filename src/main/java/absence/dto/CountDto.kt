/*
 * Single count taken from a response; it reads 0 if the key is absent.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

class CountDto {
    @SerializedName("count")
    var count: Int = 0
        private set
}
