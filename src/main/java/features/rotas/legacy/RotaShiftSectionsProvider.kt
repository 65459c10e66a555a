/*
 * Loads rotas from a RotaContentSource and turns them into three lists of screen items, each
 * grouped under month titles. loadShiftSections fetches every rota, not only assigned ones. It
 * splits the result into in-progress rotas from the first list, the whole second list, and the
 * rest of the first list, then groups each of the three by month. Each month group becomes one
 * title item followed by one item per rota.
 */
package features.rotas.legacy

import features.shifts.domain.Rota
import features.shifts.ui.RotaItemViewModel
import features.shifts.ui.RotaListItem
import features.shifts.ui.ShiftTitleViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import javax.inject.Inject
import app.rota.shifts.RotaContentPair
import app.rota.shifts.RotaContentSource
import io.reactivex.rxjava3.core.Single

internal class RotaShiftSectionsProvider @Inject constructor(
    private val rotaRepository: RotaContentSource
) : ShiftSource {

    private fun RotaContentPair.toSections() = splitRotas().let {
        ShiftSectionGroups(
            flagged = it.flagged.groupByMonth(),
            all = it.all.groupByMonth(),
            others = it.others.groupByMonth()
        )
    }

    // In-progress rotas are pulled out and ordered by start date; the rest keep their original order.
    private fun RotaContentPair.splitRotas(): RotaPartition {
        val allRotas = secondRotas
        val flaggedRotas = firstRotas.filter { it.inProgress }.sortedBy { it.startDate }
        val otherRotas = firstRotas.filterNot { flaggedRotas.contains(it) }

        return RotaPartition(flaggedRotas, allRotas, otherRotas)
    }

    /**
     * groupBy keeps months in the order each first appears, so rotas in March, April, March give
     * March with two rotas, then April.
     */
    private fun List<Rota>.groupByMonth(): List<RotaListItem> =
        groupBy { it.monthAndYearValue }
        .map { it.toMonthSection() }
        .flatten()

    private fun Map.Entry<Rota.MonthAndYear, List<Rota>>.toMonthSection(): List<RotaListItem> {
        val monthAndYear = key
        val monthRotas = value

        // The title is midnight on day 1 of the group's month; LocalDate.of throws if the month is
        // outside 1 to 12.
        val monthTitle = monthAndYear.let { LocalDateTime.of(LocalDate.of(it.year, it.month, 1), LocalTime.of(0, 0, 0)) }

        return listOf(ShiftTitleViewModel(monthTitle)) +
                monthRotas.map { it.toUiModel() }
    }

    override fun loadShiftSections(): Single<ShiftSectionGroups> =
        rotaRepository
            .fetch(assignedOnly = false)
            .map { it.toSections() }

    private fun Rota.toUiModel() = with(this) {
        RotaItemViewModel(
            startDate = startDate,
            endDate = endDate,
            duration = durationInDays,
            rotaName = name,
            isInProgress = inProgress,
            selfLink = link,
            employeeCount = employeeCount
        )
    }
}
