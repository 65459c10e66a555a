/*
 * Models each kind of absence-related request as an immutable data class under one sealed
 * hierarchy, so code can match on the request kind with an exhaustive when. Every variant carries
 * a user id, a url and notes, and most add a date range plus their own payload, such as a
 * duration, a pay entry, deductions or medical documents. The nested AmendableRequest branch adds
 * an update url and a key type. Variants are never changed in place: withGuid and withUrl return a
 * copy with one field replaced, typed as the base class.
 */
package app.absence.request

import app.absence.request2.AbsenceDeduction
import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import java.time.LocalDate

/**
 * guid is declared only on each subclass, not on this base type, so code holding an AbsenceRequest
 * must match on the subtype to read it; withGuid is the only generic way to set it.
 */
sealed class AbsenceRequest(guid: String, userId: String, url: String, notes: String) {
    abstract val notes: String
    abstract val url: String
    /**
     * Each subclass implements this with data-class copy, so the receiver is unchanged. The result
     * is typed as AbsenceRequest, so a caller that needs the subtype must match on it again.
     */
    abstract fun withUrl(url: String): AbsenceRequest
    abstract val userId: String
    /**
     * Follows the same copy rule as withUrl: only guid changes, and lists and pairs in the new
     * object are the same references as in the old one.
     */
    abstract fun withGuid(guidNew: String): AbsenceRequest

    /**
     * Only a user and a url are required; guid and notes both default to an empty string.
     */
    data class Cancel(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String = "",
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * Delete and Decline carry a keyType but sit outside AmendableRequest, so an arm matching
     * AmendableRequest does not catch them, and they have no updateUrl.
     */
    data class Delete(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String = "",
        val keyType: String,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    data class Decline(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String = "",
        val keyType: String,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * The range is a start and end point; duration is optional, and type selects which absence
     * category this general request is for.
     */
    data class Other(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String,
        val dateRange: Pair<Absence.Point, Absence.Point>,
        val duration: Duration? = null,
        val type: AbsenceType,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * Same range as Other but with no absence type, and duration may be left null.
     */
    data class Toil(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String,
        val dateRange: Pair<Absence.Point, Absence.Point>,
        val duration: Duration? = null,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * reward may be null here, whereas the amendable Overtime requires one.
     */
    data class Overtime(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String,
        val dateRange: Pair<Absence.Point, Absence.Point>,
        val reward: PayEntry? = null,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * The range is a Triple whose third element is a Boolean carried with the start and end
     * points; documents must be passed but may be an empty list.
     */
    data class Sickness(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String,
        val dateRange: Triple<Absence.Point, Absence.Point, Boolean>,
        val duration: Duration? = null,
        val documents: List<MedicalDocument>,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * Tied to a single calendar date rather than a range, and duration is mandatory.
     */
    data class Lateness(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String,
        val localDate: LocalDate,
        val duration: Duration,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * deductions is null when none are given; otherwise the first is always present and the second
     * is optional, so a request holds zero, one or two deductions.
     */
    data class Holiday(
        val guid: String = "",
        override val userId: String,
        override val url: String,
        override val notes: String,
        val dateRange: Pair<Absence.Point, Absence.Point>,
        val deductions: Pair<AbsenceDeduction, AbsenceDeduction?>? = null,
    ) : AbsenceRequest(guid, userId, url, notes) {
        override fun withGuid(guidNew: String): AbsenceRequest = copy(guid = guidNew)

        override fun withUrl(url: String): AbsenceRequest = copy(url = url)
    }

    /**
     * Every variant here must supply updateUrl and keyType, so a when over AbsenceRequest can
     * handle this whole branch in one arm or each variant separately.
     */
    sealed class AmendableRequest(
        guid: String, userId: String, url: String, notes: String, updateUrl: String, keyType: String,
    ) : AbsenceRequest(guid, userId, url, notes) {
        abstract val updateUrl: String
        abstract val keyType: String

        /**
         * Unlike the top-level Toil, duration cannot be null.
         */
        data class Toil(
            val guid: String = "",
            override val userId: String,
            override val url: String,
            override val notes: String,
            override val updateUrl: String,
            override val keyType: String,
            val dateRange: Pair<Absence.Point, Absence.Point>,
            val duration: Duration,
        ) : AmendableRequest(guid, userId, url, notes, updateUrl, keyType) {
            override fun withGuid(guidNew: String): AbsenceRequest =
                copy(guid = guidNew)

            override fun withUrl(url: String): AbsenceRequest = copy(url = url)
        }

        /**
         * Like the top-level Other but without an absence type; duration stays optional.
         */
        data class Other(
            val guid: String = "",
            override val userId: String,
            override val url: String,
            override val notes: String,
            override val updateUrl: String,
            override val keyType: String,
            val dateRange: Pair<Absence.Point, Absence.Point>,
            val duration: Duration? = null,
        ) : AmendableRequest(guid, userId, url, notes, updateUrl, keyType) {
            override fun withGuid(guidNew: String): AbsenceRequest =
                copy(guid = guidNew)

            override fun withUrl(url: String): AbsenceRequest = copy(url = url)
        }

        /**
         * reward is required here, unlike the top-level Overtime.
         */
        data class Overtime(
            val guid: String = "",
            override val userId: String,
            override val url: String,
            override val notes: String,
            override val updateUrl: String,
            override val keyType: String,
            val dateRange: Pair<Absence.Point, Absence.Point>,
            val reward: PayEntry,
        ) : AmendableRequest(guid, userId, url, notes, updateUrl, keyType) {
            override fun withGuid(guidNew: String): AbsenceRequest =
                copy(guid = guidNew)

            override fun withUrl(url: String): AbsenceRequest = copy(url = url)
        }

        /**
         * Unlike every other variant, guid has no default and deductions must be passed
         * explicitly, even when null.
         */
        data class Holiday(
            val guid: String,
            override val userId: String,
            override val url: String,
            override val notes: String,
            override val updateUrl: String,
            override val keyType: String,
            val dateRange: Pair<Absence.Point, Absence.Point>,
            val deductions: Pair<AbsenceDeduction, AbsenceDeduction?>?,
        ) : AmendableRequest(guid, userId, url, notes, updateUrl, keyType) {
            override fun withGuid(guidNew: String): AbsenceRequest =
                copy(guid = guidNew)

            override fun withUrl(url: String): AbsenceRequest =
                copy(url = url)
        }
    }

}
