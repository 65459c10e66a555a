/*
 * Flattens a nullable HAL links DTO into a domain HalLinks by copying the href of each link.
 * HalLinksMapper only delegates to the extension.
 */
package features.absence.common.data.conversions

import app.absence.dto.HalLinksDto
import features.absence.common.domain.models.HalLinks

fun HalLinksDto?.toHalLinks(): HalLinks {
    // A null receiver gives HalLinks built from its default arguments. A link that is missing, or
    // has no href, gives null for that field.
    return this?.let {
        HalLinks(
          self = it.self?.href,
          edit = it.edit?.href,
          delete = it.delete?.href,
          approve = it.approve?.href,
          decline = it.decline?.href,
          cancel = it.cancel?.href,
          conflicts = it.conflicts?.href,
          reset = it.reset?.href,
          enclosure = it.enclosure?.href,
          followup = it.followup?.href,
          upload = it.upload?.href,
          fitNoteRequest = it.fitNoteRequest?.href,
          employeeLink = it.employeeLink?.href,
          rotaLink = it.rotaLink?.href,
          shiftLink = it.shiftLink?.href,
          accept = it.accept?.href,
          participant = it.participant?.href,
          imageUrl = it.imageUrl?.href,
          entitlementDeduction = it.entitlementDeduction?.href
        )
    } ?: HalLinks()
}

/**
 * Object form of toHalLinks for callers that map links through a named mapper.
 */
object HalLinksMapper {
    fun toHalLinks(dto: HalLinksDto?): HalLinks = dto.toHalLinks()
}
