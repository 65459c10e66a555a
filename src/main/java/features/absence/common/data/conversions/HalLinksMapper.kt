package features.absence.common.data.conversions

import app.absence.dto.HalLinksDto
import features.absence.common.domain.models.HalLinks

/**
 * A null DTO yields a default HalLinks instead of null, so callers never have to null-check the
 * result.
 */
fun HalLinksDto?.toHalLinks(): HalLinks {
    return this?.let {
        // The conflict indicator link is read from the DTO's imageUrl entry, not from a field
        // named conflicts.
        HalLinks(
          selfLink = it.self?.href,
          editLink = it.edit?.href,
          deleteLink = it.delete?.href,
          approveLink = it.approve?.href,
          declineLink = it.decline?.href,
          cancelLink = it.cancel?.href,
          conflictsLink = it.conflicts?.href,
          resetLink = it.reset?.href,
          enclosureLink = it.enclosure?.href,
          followupLink = it.followup?.href,
          documentUploadLink = it.upload?.href,
          fitNoteRequestLink = it.fitNoteRequest?.href,
          employeeLink = it.employeeLink?.href,
          rotaLink = it.rotaLink?.href,
          shiftLink = it.shiftLink?.href,
          acceptLink = it.accept?.href,
          participantLink = it.participant?.href,
          conflictIndicatorLink = it.imageUrl?.href,
          entitlementDeductionLink = it.entitlementDeduction?.href
        )
    } ?: HalLinks()
}
