package app.absence

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Single

interface CalendarApi {

    /**
     * Get the absence calendar
     *
     * @param startDateString The start date of the absence calendar
     * @param endDateString   The end date of the absence calendar
     * @param viewType        Type of the calendar view
     * @return Single<AbsenceCalendar>
     */
    @GET("absence/calendar?furlough=true")
    fun getCalendarEvents(
        @Query("start") startDateString: String,
        @Query("end") endDateString: String,
        @Query("view") viewType: Int = 1
    ): Single<AbsenceCalendar>
}
