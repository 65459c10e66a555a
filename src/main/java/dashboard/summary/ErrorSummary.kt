/*
 * Pairs a SummaryType with a reason string; fromThrowable takes the throwable's message, or a
 * fixed fallback text when that message is null.
 */
package dashboard.summary

import features.summarycards.domain.models.SummaryType

data class ErrorSummary(val type: SummaryType, val reason: String) {
  companion object {
    fun fromThrowable(type: SummaryType, throwable: Throwable): ErrorSummary {
      return ErrorSummary(type, throwable.message ?: "No error message")
    }
  }
}
