package dashboard.summary

import features.absence.common.domain.modelsV2.Duration

/**
 * Not a data class; both durations default to Duration.zero() with count 0.
 */
class DurationSummary(
  val first: Duration = Duration.zero(),
  val second: Duration = Duration.zero(),
  val count: Int = 0
) {

  companion object {
    fun create(first: Duration, second: Duration, count: Int): DurationSummary {
      return DurationSummary(first, second, count)
    }
  }

}
