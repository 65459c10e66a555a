package features.absence.planned.data

import f4.c_2
import java.io.Serializable

class GetFurloughInPeriodResponseDto : Serializable {
    /**
     * Maps the payload's "_embedded" key onto this property.
     */
    @c_2("_embedded")
    var embedded: Embedded? = null
        private set
}
