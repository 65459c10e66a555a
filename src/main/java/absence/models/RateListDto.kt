package absence.models

import f4.c_2

/**
 * Setters are private so only deserialisation fills rates; absent JSON leaves it null.
 */
internal class RateListDto {
    @c_2("rates")
    var rates: List<RateDto>? = null
        private set
}
