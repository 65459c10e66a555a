/*
 * Shift list read from a link-relation key, empty when absent.
 */
package data

import com.google.gson.annotations.SerializedName

class ShiftLinksDto(
        @field:SerializedName("http://api.cyrevel.com/rels/shift")
        val shifts: List<ShiftDto> = listOf()
)
