/*
 * Builds the JSON request body for each absence request variant from a start point, an end point,
 * notes and an optional duration or pay entry. buildRequest and buildRequestWithDuration pick an
 * AbsenceRequestBody subclass by the kinds of the two points and by whether either day names a
 * part of the day. The other three functions write their own JSONObject directly, each with its
 * own key names. The private Pair extensions at the end test and cast point kinds.
 */
package app.json

import absence.dto.toJson
import app.util3.JsonHelpers
import app.util3.LocalDateTimeFormats.formatDateTimeCaption
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.pay.PayEntry
import app.pay.toJson
import app.absence.util.DayOptionMapper.toLabel

object AbsenceRequestBuilder {

    fun buildRequest(
        pair: Pair<Absence.Point, Absence.Point>,
        notes: String,
    ): RequestBody {
        val body = when {
            pair.bothAreDateTimes -> AbsenceRequestBody.DateTimeRequestBody(pair.toDateTimePair, notes)
            // Day pairs where either point has an option fall through to the day-part body. A
            // mixed pair of one day and one date-time also reaches the else branch, where the cast
            // in toDayPair throws.
            pair.bothAreDays && pair.toDayPair.bothOptionsEmpty -> AbsenceRequestBody.FullDayRequestBody(pair.toDayPair, notes)
            else -> AbsenceRequestBody.DayPartRequestBody(pair.toDayPair, notes)
        }
        return body.toRequestBody()
    }

    fun buildRequestWithDuration(
        pair: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        notes: String,
    ): RequestBody {
        val body = when {
            pair.bothAreDateTimes -> AbsenceRequestBody.DurationTimeRequestBody(
                pair.toDateTimePair,
                duration,
                notes
            )
            // Full days with a duration use DurationRequestBody itself, which sends startDate,
            // endDate and duration with no part-of-day keys.
            pair.bothAreDays && pair.toDayPair.bothOptionsEmpty -> AbsenceRequestBody.DurationRequestBody(
                pair.toDayPair,
                duration,
                notes
            )
            else -> AbsenceRequestBody.DurationDayPartRequestBody(
                pair.toDayPair,
                duration,
                notes
            )
        }
        return body.toRequestBody()
    }

    fun buildRequestWithCredit(
        pair: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry?,
        notes: String,
    ): RequestBody {
        // Both points must be date-times, or the cast in toDateTimePair throws.
        val (start, end) = pair.toDateTimePair
        val json = JSONObject().apply {
            put("Start", start.offsetDateTime.toLocalDateTime().formatDateTimeCaption())
            put("End", end.offsetDateTime.toLocalDateTime().formatDateTimeCaption())
            // JSONObject.put with a null value removes the key, so without a pay entry no Credit
            // key is sent; otherwise Credit is an array holding that single entry.
            put("Credit", payEntry?.let { entry -> JSONArray().put(toJson(entry)) })
            put("Notes", notes)
        }
        return JsonHelpers.toJsonRequestBody(json)
    }

    fun buildDayRequest(
        triple: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        notes: String,
    ): RequestBody {
        val (start, end, isHalfDay) = triple

        val json = JSONObject().apply {
            put("startLocalDate", start.date)
            put(
                "startPartOfDay",
                when (val op = (start as? Absence.Point.Day)?.dayOption) {
                    DayOption.NO_VALUE -> JSONObject.NULL
                    else -> op?.let { toLabel(it) }
                }
            )
            // A half-day request sends explicit nulls for both end keys, whatever the end point
            // holds. JSONObject.NULL is a non-null value, so putOpt still writes the key.
            putOpt("endLocalDate", if (isHalfDay) JSONObject.NULL else end.date)
            putOpt(
                "endPartOfDay",
                if (isHalfDay || (end as? Absence.Point.Day)?.dayOption == DayOption.NO_VALUE) JSONObject.NULL else (end as? Absence.Point.Day)?.dayOption?.let { toLabel(it) }
            )
            putOpt("duration", duration?.let { toJson(it) })
            put("description", notes)
        }
        return JsonHelpers.toJsonRequestBody(json)
    }

    fun buildDateTimeRequest(
        pair: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        notes: String,
    ): RequestBody {
        val (start, end) = pair.toDateTimePair

        val json = JSONObject().apply {
            put("start", start.offsetDateTime.toLocalDateTime().formatDateTimeCaption())
            put("end", end.offsetDateTime.toLocalDateTime().formatDateTimeCaption())
            // A null duration drops the key, because put with a null value removes it.
            put("duration", duration?.let { toJson(it) })
            put("notes", notes)
        }
        return JsonHelpers.toJsonRequestBody(json)
    }
}

/**
 * Used by both buildRequest variants to pick the date-time body before any day checks.
 */
private val Pair<Absence.Point, Absence.Point>.bothAreDateTimes: Boolean
    get() = first is Absence.Point.DateTime && second is Absence.Point.DateTime

private val Pair<Absence.Point, Absence.Point>.bothAreDays: Boolean
    get() = first is Absence.Point.Day && second is Absence.Point.Day

/** The casts throw ClassCastException unless both points are date-times. */
private val Pair<Absence.Point, Absence.Point>.toDateTimePair: Pair<Absence.Point.DateTime, Absence.Point.DateTime>
    get() = Pair(first as Absence.Point.DateTime, second as Absence.Point.DateTime)

/** The casts throw ClassCastException unless both points are days. */
private val Pair<Absence.Point, Absence.Point>.toDayPair: Pair<Absence.Point.Day, Absence.Point.Day>
    get() = Pair(first as Absence.Point.Day, second as Absence.Point.Day)

/** True when neither day names a part of the day. */
private val Pair<Absence.Point.Day, Absence.Point.Day>.bothOptionsEmpty: Boolean
    get() = first.dayOption == DayOption.NO_VALUE && second.dayOption == DayOption.NO_VALUE
