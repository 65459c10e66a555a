/*
 * Wraps the shifts array. A missing array defaults to an empty list.
 */
package data

import com.google.gson.annotations.SerializedName

class ShiftListDto(@SerializedName("shifts") val shifts: List<ShiftDto> = listOf())
