/*
 * Pairs a list of sicknesses with a single duration value for that list.
 */
package features.absence.sickness.domain

import features.absence.common.domain.models.Duration

class SicknessListWithDuration(val sicknesses: List<Sickness>, val duration: Duration)
