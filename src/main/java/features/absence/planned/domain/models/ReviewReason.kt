/*
 * Bundles a review reason's type, title, description and acknowledge link as one serializable
 * value.
 */
package features.absence.planned.domain.models

import java.io.Serializable

class ReviewReason(val type: ReviewReasonType, val title: String, val description: String, val acknowledgeLink: String) : Serializable {
    
}
