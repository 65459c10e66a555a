/*
 * Counts for the rotas the user takes part in. Absent fields use the defaults, and
 * pendingShiftCount falls back to 0, unlike the company counts.
 */
package data

import com.google.gson.annotations.SerializedName

class RotaUserCountsDto (
        @field:SerializedName("countOfRotas")
        val rotaCount: Int = 0,

        @field:SerializedName("countOfRotasWithin30Days")
        val rotasWithin30DaysCount: Int = 0,

        @field:SerializedName("isCurrentRotaUser")
        val currentRotaUser: Boolean = false,

        @field:SerializedName("countOfPendingShifts")
        val pendingShiftCount: Int = 0
)
