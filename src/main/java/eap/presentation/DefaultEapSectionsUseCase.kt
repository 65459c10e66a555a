/*
 * Loads sections in two steps. It first checks whether the profile is complete, and that flag
 * decides which sections the repository returns. The list is then sorted before it is emitted. An
 * empty repository result passes through as an empty Maybe.
 */
package eap.presentation

import app.profile.repository.ProfileCompletionSource
import eap.repository.EapRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

class DefaultEapSectionsUseCase @Inject constructor(private val repository: EapRepository, private val preferences: ProfileCompletionSource) : EapSectionsUseCase {

    override fun execute(): Maybe<List<EapSection>> =
            preferences.isProfileComplete()
                    .flatMapMaybe { loadBlocks(it) }
                    .map { list -> sortBlocks(list) }

    private fun loadBlocks(enabled: Boolean): MaybeSource<List<EapSection>> =
            repository.getDurationsFor(enabled)

    private fun sortBlocks(list: List<EapSection>): List<EapSection> =
            list.sortedWith(Comparator { b1, b2 -> compareBlocks(b1, b2) })

    // Home page sections come first, the rest are ordered by name.
    private fun compareBlocks(b1: EapSection, b2: EapSection): Int {
        return when {
            b1.isHomePage && !b2.isHomePage -> -1
            b2.isHomePage && !b1.isHomePage -> 1
            else -> b1.name.compareTo(b2.name)
        }
    }
}
