package data

import f4.SerializedName

/**
 * An absent shifts field falls back to an empty list.
 */
class ShiftListDto(@SerializedName("shifts") val shifts: List<ShiftDto> = listOf())
