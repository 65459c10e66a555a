/*
 * Page summary whose duration holds the total day count that SicknessMapper turns into the page
 * Duration.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName

class SummaryDto {
    
    @SerializedName("duration")
    lateinit var duration: DaysDto
}
