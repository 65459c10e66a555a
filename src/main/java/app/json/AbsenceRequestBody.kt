/*
 * Turns an absence's start and end points plus free-text notes into an OkHttp JSON request body,
 * with one subclass per kind of request. The base class fills a JSONObject with start date, end
 * date and notes while the instance is built. Each subclass keeps that object or replaces it with
 * its own key set, then adds its part-of-day or time keys in toRequestBody before passing the
 * object to JsonHelpers. Callers build a subclass and call toRequestBody.
 */
package app.json

import absence.dto.toJson
import app.util3.JsonHelpers
import app.util3.LocalTimeFormats.formatTimeCaption
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import okhttp3.RequestBody
import org.json.JSONObject
import app.absence.util.DayOptionMapper.toLabel
import java.time.LocalDate

sealed class AbsenceRequestBody(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val notes: String,
) {

    abstract fun toRequestBody(): RequestBody

    /**
     * Built during base construction, so the date and notes keys exist before any subclass code
     * runs. toRequestBody adds to this same object, so its keys stay afterwards, and a second call
     * overwrites them with equal values.
     */
    protected open val json: JSONObject = JSONObject().apply {
        put("startLocalDate", startDate)
        put("endLocalDate", endDate)
        put("details", notes)
    }

    class DayPartRequestBody(pair: Pair<Absence.Point.Day, Absence.Point.Day>, notes: String) :
        AbsenceRequestBody(pair.first.date, pair.second.date, notes) {

        val startPartOfDay: String = toLabel(pair.first.dayOption)
        /**
         * For a single-day request the second point's option is ignored: when both dates are
         * equal, the end label repeats the start label, so only a range across different dates can
         * end on a different part of the day.
         */
        val endPartOfDay: String = when {
            pair.first.date != pair.second.date -> toLabel(pair.second.dayOption)
            else -> startPartOfDay
        }

        override fun toRequestBody(): RequestBody {
            json.put("startPartOfDay", startPartOfDay)
            json.put("endPartOfDay", endPartOfDay)
            return JsonHelpers.toJsonRequestBody(json)
        }
    }

    class FullDayRequestBody(pair: Pair<Absence.Point.Day, Absence.Point.Day>, notes: String) :
        AbsenceRequestBody(pair.first.date, pair.second.localDate, notes) {

        override fun toRequestBody() = JsonHelpers.toJsonRequestBody(json)
    }

    open class DurationRequestBody(
        pair: Pair<Absence.Point, Absence.Point>,
        val duration: Duration?,
        notes: String,
    ) : AbsenceRequestBody(pair.first.date, pair.second.date, notes) {

        override fun toRequestBody() = JsonHelpers.toJsonRequestBody(json)

        // Duration requests use their own date keys instead of the base ones
        override val json: JSONObject = JSONObject().apply {
            put("startDate", startDate)
            put("endDate", endDate)
            // putOpt leaves the key out entirely when duration is null, rather than writing a JSON
            // null.
            putOpt("duration", duration?.let { toJson(it) })
            put("details", notes)
        }
    }

    class DurationTimeRequestBody(
        pair: Pair<Absence.Point.DateTime, Absence.Point.DateTime>,
        duration: Duration?,
        notes: String,
    ) : DurationRequestBody(pair, duration, notes) {

        /**
         * Only the clock time is kept, as seen in each point's own offset; the offset itself is
         * dropped and the dates come from the startDate and endDate keys.
         */
        val startTime = pair.first.offsetDateTime.toLocalTime()
        val endTime = pair.second.offsetDateTime.toLocalTime()

        override fun toRequestBody(): RequestBody {
            json.put("startTime", startTime.formatTimeCaption())
            json.put("endTime", endTime.formatTimeCaption())
            return JsonHelpers.toJsonRequestBody(json)
        }
    }

    class DurationDayPartRequestBody(
        pair: Pair<Absence.Point.Day, Absence.Point.Day>,
        duration: Duration?,
        notes: String,
    ) : DurationRequestBody(pair, duration, notes) {

        val startDayPart: String = toLabel(pair.first.dayOption)
        /**
         * Same rule as in DayPartRequestBody: on a single date the end part repeats the start
         * part.
         */
        val endDayPart: String = when {
            pair.first.date != pair.second.date -> toLabel(pair.second.dayOption)
            else -> startDayPart
        }

        override fun toRequestBody(): RequestBody {
            json.put("startDayPart", startDayPart)
            json.put("endDayPart", endDayPart)
            return JsonHelpers.toJsonRequestBody(json)
        }
    }

    class DateTimeRequestBody(pair: Pair<Absence.Point.DateTime, Absence.Point.DateTime>, notes: String) :
        AbsenceRequestBody(pair.first.date, pair.second.date, notes) {

        val startTime = pair.first.offsetDateTime.toLocalTime()
        val endTime = pair.second.offsetDateTime.toLocalTime()

        override fun toRequestBody(): RequestBody {
            json.put("startLocalTime", startTime.formatTimeCaption())
            json.put("endLocalTime", endTime.formatTimeCaption())
            return JsonHelpers.toJsonRequestBody(json)
        }
    }
}
