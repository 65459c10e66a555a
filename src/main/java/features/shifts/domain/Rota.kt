/*
 * Models a shift rota with its start date, status flags, totals and links. Optional nested
 * wrappers hold the rota's shifts and groups of rotas, and their getters turn a missing wrapper
 * into an empty list. The month and year are taken from startDate, and endDate is worked out from
 * it.
 */
package features.shifts.domain

import features.absence.common.domain.models.HoursAndMinutes
import java.io.Serializable
import java.time.LocalDate

/**
 * Equality covers only the constructor values, so it includes shiftBundle but not the cached month
 * and year.
 */
data class Rota(
    var name: String,
    val startDate: LocalDate,
    val published: Boolean,
    val inProgress: Boolean,
    val durationInDays: Int,
    val employeeCount: Int,
    val totalShiftDuration: HoursAndMinutes,
    private val shiftBundle: ShiftBundle?,
    var rotaLinks: RotaLinks,
) : Serializable {

    data class RotaLinks(
        val url: String? = null,
        val rotaItem: RotaItem = RotaItem()
    ) : Serializable

    class RotaItem(
        var href: String = ""
    ) : Serializable

    /**
     * Uses rotaLinks.url when it is not null, and otherwise falls back to rotaItem.href.
     */
    val link: String
        get() {
            return rotaLinks.url
                ?: rotaLinks.rotaItem.href
        }

    /**
     * A rota with no shiftBundle reports no shifts instead of null.
     */
    val shifts
        get() = shiftBundle?.shifts ?: emptyList()

    data class ShiftBundle(
        val shifts: List<Shift> = listOf(),
    ) : Serializable

    data class RotaGroupItem(
        val currentRotaLegacies: List<Rota> = listOf(),
        val archivedRotaLegacies: List<Rota> = listOf()
    ) : Serializable

    /**
     * With no group item, both the archived list and the current list are empty.
     */
    class RotaContent(
        private val rotaGroupItem: RotaGroupItem? = null
    ) : Serializable {
        val archivedRota: List<Rota>
            get() = rotaGroupItem?.archivedRotaLegacies ?: listOf()

        val currentRota: List<Rota>
            get() = rotaGroupItem?.currentRotaLegacies ?: listOf()
    }

    // Last day covered by the rota, inclusive
    val endDate: LocalDate
        get() = startDate.plusDays(durationInDays.dec().toLong())

    data class MonthAndYear(
        val month: Int,
        val year: Int
    ): Serializable

    /**
     * This is computed once, on first use. That is safe because startDate is a val; for example, a
     * start in March gives a month of 3.
     */
    private val monthAndYear by lazy {
        MonthAndYear(startDate.monthValue, startDate.year)
    }

    /**
     * Gives read access to the cached month and year.
     */
    val monthAndYearValue get() = monthAndYear
}
