/*
 * Copies a RightToWorkCheckDto field for field into the domain RightToWork. Only dateOfCheck is
 * renamed, to dateChecked, and nulls pass through unchanged.
 */
package features.profile.remote

import features.profile.domain.models.RightToWork

object RightToWorkMapper {
    fun toDomain(dto: RightToWorkCheckDto): RightToWork {
        return RightToWork(
            status = dto.status,
            dateIssued = dto.dateIssued,
            dateChecked = dto.dateOfCheck,
            shareCode = dto.shareCode,
            expiryDate = dto.expiryDate
        )
    }
}
