/*
 * Top level of the sickness history response; its _embedded collection is what AbsenceRepository
 * hands to SicknessMapper.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName

class RootDto {
    @SerializedName("_embedded")
    lateinit var embedded: CollectionDto
}
