package features.absence.journey.form.viewModels

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Adds nothing yet; it only separates the extended form from the base.
 */
@StabilityInferred(parameters = 0)
abstract class ExtendedRequestViewModel : RequestViewModel() {
}
