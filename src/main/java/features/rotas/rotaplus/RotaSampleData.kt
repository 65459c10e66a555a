/*
 * Holds a fixed list of display models made of one ShiftIssueVmo for a single participant. It has
 * a rota name that is shown, notes shown, no status and an orange border drawable. The shift's
 * text creators receive a start and end on the same day in UTC, 09:00 to 17:00. The duration given
 * is 8 hours with a 30 minute break.
 */
package features.rotas.rotaplus

import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.HoursAndMinutes
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * This top-level val is built once, on first access of the file's class. Its 8h duration matches
 * 17:00 minus 09:00, with the break passed separately rather than subtracted.
 */
val sampleShifts = listOf(
        ShiftIssueVmo(
                    shiftId = 1,
                    particpant = ParticipantVmo(
                                userId = "1",
                                name = "Steve Rogers",
                                profileImageUrl = "https://cdn.example/assets/images/sample-profile.jpg",
                                jobTitle = "Captain America",
                                links = ParticipantVmoLinks()
                    ),
                    itemBorder = R.drawable.orange_border,
                    status = null,
                    timeText = ShiftTimesTextCreator(
                            start = OffsetDateTime.of(
                                    LocalDateTime.of(2021, 5, 1, 9, 0),
                                    ZoneOffset.UTC
                            ),
                            end = OffsetDateTime.of(
                                    LocalDateTime.of(2021, 5, 1, 17, 0),
                                    ZoneOffset.UTC
                            )
                    ),
                    inPast = false,
                    dayOfMonth = "5",
                    monthName = "Jan",
                    rotaName = RotaNameTextCreator(
                            name = "Rota 1",
                            show = true
                    ),
                    durationWithBreakText = DurationAndBreakTextCreator(
                            shiftDuration = HoursAndMinutes(8, 0),
                            breakDuration = HoursAndMinutes(0, 30)
                    ),
                    showNotes = true
            )
)
