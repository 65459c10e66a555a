package features.absence.journey.form.viewModels

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Adds nothing yet; it marks view models for change requests.
 */
@StabilityInferred(parameters = 0)
abstract class ChangeRequestViewModel : RequestViewModel() {
}
