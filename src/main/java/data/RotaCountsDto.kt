/*
 * Company-wide rota counts. Absent fields fall back to the constructor defaults, and
 * pendingShiftCount defaults to -1 rather than 0.
 */
package data

import com.google.gson.annotations.SerializedName

class RotaCountsDto(
    @field:SerializedName("countOfActiveRotas")
    val activeRotaCount: Int = 0,

    @field:SerializedName("countOfRotasWithin30Days")
    val rotasWithin30DaysCount: Int = 0,

    @field:SerializedName("isRotaFeatureInUse")
    val rotaFeatureInUse: Boolean = false,

    @field:SerializedName("countOfPendingShifts")
    val pendingShiftCount: Int = -1
)
