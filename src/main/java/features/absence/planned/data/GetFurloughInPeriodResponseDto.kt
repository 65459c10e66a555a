/*
 * Wraps the "_embedded" block of a furlough-in-period response; both levels are nullable, so
 * either may be missing.
 */
package features.absence.planned.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GetFurloughInPeriodResponseDto : Serializable {
    @SerializedName("_embedded")
    var embedded: Embedded? = null
        private set

    /**
     * The furloughs that overlap the requested period.
     */
    class Embedded : Serializable {
        @SerializedName("furloughs")
        var furloughs: List<FurloughDto>? = null
            private set
    }
}
