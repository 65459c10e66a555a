/*
 * Converts a data-layer ManagerDto into the domain Manager. Name and id pass through unchanged,
 * and roleId is converted with the imported toManager extension.
 */
package features.profile.remote

import features.profile.data.dtos.ManagerDto
import features.profile.domain.models.Manager
import features.profile.domain.models.toManager

object ManagerMapper {
    fun toManager(dto: ManagerDto): Manager {
        return Manager(dto.name, dto.id, dto.roleId.toManager())
    }
}
