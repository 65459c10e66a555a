/*
 * Implements AbsenceRemoteSource over SicknessApi by adding one map step to each API Single, so
 * API errors reach subscribers unchanged. Single records go through BaseAbsenceMapper, and history
 * pages through SicknessMapper. A new sickness is posted as an AbsenceRequestDto built from the
 * domain range.
 */
package app.absence.data

import absence.dto.toDurationDto
import app.absence.util.DayOptionMapper
import app.util3.isSameDate
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Single

@Singleton
class AbsenceRepository @Inject constructor(
    private val service: SicknessApi,
) : AbsenceRemoteSource {

    /**
     * Falls back to an empty string when links or the upload link are missing, so the Single never
     * emits null.
     */
    private fun extractHref(dto: AbsenceDto) = dto.links?.upload?.href ?: ""

    /**
     * Gives the same conversion as mapSicknessAlt; getSickness uses this one and getSicknessByDate
     * the other.
     */
    private fun mapSickness(dto: AbsenceDto) = dto.let(BaseAbsenceMapper::toBaseSickness)

    private fun mapSicknessAlt(dto: AbsenceDto) = BaseAbsenceMapper.toBaseSickness(dto)

    /**
     * Only the embedded collection is mapped, and userId is stamped on every Sickness in the page.
     */
    private fun mapSicknessPage(userId: Int, dto: RootDto) = dto
        .embedded
        .let { SicknessMapper.toSicknessPage(it, userId) }

    override fun updateAbsence(
        userId: String,
        range: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration?,
        description: String,
    ): Single<String> {
        val start = range.first
        val end = range.second
        val isOngoing = range.third
        // userId must be a decimal integer string, or toInt throws NumberFormatException before
        // any request is made. An ongoing range sends no end date. A point that is not a Day, or
        // is a Day with NO_VALUE, sends a null part of day. For example, a closed range from 3
        // March FIRST_HALF to 3 March SECOND_HALF sends FirstHalf as both parts.
        return service
            .addSickness(
                employeeId = userId.toInt(),
                sicknessPostDto = AbsenceRequestDto(
                    startLocalDate = start.date,
                    endLocalDate = (end as? Absence.Point.Day)?.takeUnless { isOngoing }?.date,
                    startPartOfDay = (start as? Absence.Point.Day)
                        ?.takeIf { it.dayOption != DayOption.NO_VALUE }
                        ?.dayOption
                        ?.let(DayOptionMapper::toLabel),
                    // A closed range on a single date takes the start's part of day.
                    endPartOfDay = (end as? Absence.Point.Day)
                        ?.takeIf { it.dayOption != DayOption.NO_VALUE }
                        ?.dayOption
                        ?.let { endDayOption ->
                            if (!isOngoing && range.isSameDate())
                                (range.first as Absence.Point.Day).dayOption.let(DayOptionMapper::toLabel)
                            else endDayOption.let(DayOptionMapper::toLabel) },
                    duration = duration?.let(::toDurationDto),
                    description = description
                )
            )
            .map(::extractHref)
    }

    /**
     * Fetches sickness by giving particular date.
     * @param userId user id to get access to one's sickness.
     */
    override fun getSicknessByDate(date: String, userId: Int) = service
        .getSickness(employeeId = userId, sicknessId = date)
        .map(::mapSicknessAlt)

    /**
     * Maps the whole history page for date, including the server's summary duration.
     */
    override fun getSicknessPage(userId: Int, date: LocalDate) = service
        .getSicknessHistory(employeeId = userId, period = date)
        .map { dto -> mapSicknessPage(userId, dto) }

    /**
     * Fetches by a link URL rather than an id and maps the record with BaseAbsenceMapper.
     */
    override fun getSickness(href: String) = service
        .getSicknessByUrl(href)
        .map(::mapSickness)
}
