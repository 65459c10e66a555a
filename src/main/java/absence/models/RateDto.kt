package absence.models

import f4.c_2

/**
 * value defaults to 0f when the field is absent from the payload.
 */
internal class RateDto {
    @c_2("name")
    var name: String? = null
        private set

    @c_2("value")
    var value: Float = 0f
        private set
}
