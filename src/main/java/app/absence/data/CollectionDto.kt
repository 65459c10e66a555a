/*
 * One page of absences plus its summary; both are lateinit and are read by
 * SicknessMapper.toSicknessPage.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName

class CollectionDto {
    @SerializedName("collection")
    lateinit var collection: List<AbsenceDto>

    @SerializedName("summary")
    lateinit var summary: SummaryDto
}
