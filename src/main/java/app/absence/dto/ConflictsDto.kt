package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * Conflicts collection wrapper keyed by the relation name.
 */
class ConflictsDto {
    /**
     * The key is the full rel URI, as used in HalLinksDto.
     */
    @SerializedName("http://api.cyrevel.com/rels/conflicts")
    var conflicts: List<ShiftDayDto>? = null
}
