package app.json

import absence.toJson
import extensions.bothAreDateTimes
import extensions.bothAreDays
import extensions.bothOptionsEmpty
import extensions.formatDateTimeCaption
import extensions.toDateTimePair
import extensions.toDayPair
import extensions.toJsonRequestBody
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.pay.PayEntry
import pay.toJson
import util.toLabel

/**
 * Builds JSON request bodies for absence requests from start and end points.
 */
object AbsenceRequestBuilder {

    fun buildRequest(
        pair: Pair<Absence.Point, Absence.Point>,
        notes: String,
    ): RequestBody {
        // DateTime pairs are checked first; day pairs with no part-of-day on either side are full
        // days; everything else is sent as day parts.
        val body = when {
            pair.bothAreDateTimes -> AbsenceRequestBody.DateTimeRequestBody(pair.toDateTimePair, notes)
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
        // The pair is always read as date-times, so this builder suits only time-based absences.
        val (start, end) = pair.toDateTimePair
        val json = JSONObject().apply {
            put("Start", start.localDateTime.formatDateTimeCaption())
            put("End", end.localDateTime.formatDateTimeCaption())
            // With no pay entry the value is null, and put with null removes "Credit" from the
            // JSON.
            put("Credit", payEntry?.let { entry -> JSONArray().put(entry.toJson()) })
            put("Notes", notes)
        }
        return json.toJsonRequestBody()
    }

    /**
     * The third triple value marks a half-day; when it is set, both end fields are sent as
     * explicit JSON null.
     */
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
                    // NO_VALUE is sent as an explicit JSON null, while a non-Day point gives null,
                    // so the key is dropped.
                    DayOption.NO_VALUE -> JSONObject.NULL
                    else -> op?.toLabel()
                }
            )
            // putOpt skips null values, but JSONObject.NULL is still written as a null field.
            putOpt("endLocalDate", if (isHalfDay) JSONObject.NULL else end.date)
            putOpt(
                "endPartOfDay",
                if (isHalfDay || (end as? Absence.Point.Day)?.dayOption == DayOption.NO_VALUE) JSONObject.NULL else (end as? Absence.Point.Day)?.dayOption?.toLabel()
            )
            putOpt("duration", duration?.toJson())
            put("description", notes)
        }
        return json.toJsonRequestBody()
    }

    fun buildDateTimeRequest(
        pair: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        notes: String,
    ): RequestBody {
        val (start, end) = pair.toDateTimePair

        val json = JSONObject().apply {
            put("start", start.localDateTime.formatDateTimeCaption())
            put("end", end.localDateTime.formatDateTimeCaption())
            // put with a null duration leaves "duration" out rather than writing null.
            put("duration", duration?.toJson())
            put("notes", notes)
        }
        return json.toJsonRequestBody()
    }
}
