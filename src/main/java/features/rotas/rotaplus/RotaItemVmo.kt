/*
 * Carries what a rota list row shows, with the date already split into day number, month and
 * weekday and the description kept as a creator object rather than a string.
 */
package features.rotas.rotaplus

import java.time.DayOfWeek
import java.time.Month

data class RotaItemVmo(val url: String,
                       val dateNumber: String,
                       val dateMonth: Month,
                       val dayOfWeek: DayOfWeek,
                       val name: String,
                       val durationDays: Int,
                       val numberPeople: Int,
                       val location: String? = null,
                       val archived: Boolean,
                       val inProgress: Boolean,
                       val description: RotaItemDescriptionTextCreator)
