/*
 * Maps each Manager to its name, returned as a CharSequence.
 */
package features.profile.ui.terms

import features.profile.domain.models.Manager

internal object RoleManagerNameFunction : Function1<Manager, CharSequence>{
    override fun invoke(it: Manager): CharSequence {
        return it.name
    }
}
