/*
 * Holds the shared fields of an absence request as nullable private properties, each mapped to a
 * JSON key through Gson's SerializedName. Code can write only five of them through setters: the
 * start and end date type, the start and end day option, and the user id. Every other field is
 * reachable only by reflection-based JSON mapping. AbsenceRequestDetails extends this class with
 * the concrete start and end dates.
 */
package app.absence.dto

import com.google.gson.annotations.SerializedName

abstract class AbsenceRequestBase {
    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("absenceId")
    private var absenceId: Int? = null

    @SerializedName("userId")
    private var userId: Int? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("startDateType")
    private var startDateType: Int? = null

    @SerializedName("startDayOptionEnum")
    private var startDayOptionEnum: Int? = null

    @SerializedName("endDateType")
    private var endDateType: Int? = null

    @SerializedName("endDayOptionEnum")
    private var endDayOptionEnum: Int? = null

    /**
     * duration is a Float, so it can carry fractional amounts. durationInTime holds a separate
     * hours-and-minutes value.
     */
    @SerializedName("duration")
    private var duration: Float? = null

    @SerializedName("absenceStatus")
    private var absenceStatus: Int? = null

    @SerializedName("absenceTypeId")
    private var absenceTypeId: Int? = null

    @SerializedName("absenceType")
    private var absenceType: Int? = null

    @SerializedName("inHours")
    private var inHours: Boolean? = null

    @SerializedName("durationInTime")
    private var durationInTime: HoursMinutesDto? = null

    @SerializedName("workingTimePatternUpdated")
    private var workingTimePatternUpdated: Boolean? = null

    @SerializedName("declineReason")
    private var declineReason: String? = null

    @SerializedName("reason")
    private var reason: String? = null

    /**
     * The five setters below only assign. They do no checking, so any Int or null is stored as
     * given.
     */
    fun setEndDateType(endDateType: Int?) {
        this.endDateType = endDateType
    }

    fun setEndDayOptionEnum(endDayOptionEnum: Int?) {
        this.endDayOptionEnum = endDayOptionEnum
    }

    fun setStartDateType(startDateType: Int?) {
        this.startDateType = startDateType
    }

    fun setStartDayOptionEnum(startDayOptionEnum: Int?) {
        this.startDayOptionEnum = startDayOptionEnum
    }

    fun setUserId(userId: Int?) {
        this.userId = userId
    }
}
