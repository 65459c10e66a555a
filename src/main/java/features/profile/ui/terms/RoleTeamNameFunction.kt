/*
 * Maps each Team to its name, returned as a CharSequence.
 */
package features.profile.ui.terms

import features.profile.domain.models.Team

internal object RoleTeamNameFunction : Function1<Team, CharSequence>{
    override fun invoke(it: Team): CharSequence {
        return it.name
    }
}
