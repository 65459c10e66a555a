/*
 * Gson model for a time summary read from the capitalised keys Start, End, Credit and Notes, with
 * credits as CreditEntry items.
 */
package absence.models

import com.google.gson.annotations.SerializedName

class TimeSummaryDto(
    @SerializedName("Start")
    private val start: String?,
    @SerializedName("End")
    private val end: String?,
    @SerializedName("Credit")
    private val credit: List<CreditEntry>?,
    @SerializedName("Notes")
    private val notes: String?
)
