/*
 * Describes one lab experiment: its id, API name, optional analytics events, and resource ids for
 * its text and preview image.
 */
package features.brightlabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class LabsExperimentItem(
    val id: Int,
    val apiName: String,
    val analytics: LabsTrackingInfo?,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val preview: Int,
    @StringRes val previewContentDescription: Int,
)
