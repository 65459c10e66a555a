/*
 * Exposes the stored employee Profile; null means no profile is stored.
 */
package common.settings

import features.profile.domain.models.Profile

interface ProfileStore {
    var employeeProfile: Profile?
}
