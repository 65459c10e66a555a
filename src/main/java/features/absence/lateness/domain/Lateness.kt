/*
 * Serializable lateness record holding who added it and for whom, its date, its duration as an Int
 * and as HoursAndMinutes, a description and HAL links.
 */
package features.absence.lateness.domain

import features.absence.common.domain.models.HalLinks
import features.absence.common.domain.models.HoursAndMinutes
import java.io.Serializable
import java.time.LocalDate

class Lateness (
  val addedById: Int,
  var localDate: LocalDate,
  var duration: Int,
  val id: String,
  val userId: Int,
  private val absenceTypeDescription: String,
  var hoursAndMinutes: HoursAndMinutes,
  var description: String,
  val links: HalLinks
) : Serializable
