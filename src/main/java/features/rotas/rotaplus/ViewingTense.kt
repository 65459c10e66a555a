/*
 * Chooses between current and past shifts; kept intact by shrinkers.
 */
package features.rotas.rotaplus

import androidx.annotation.Keep

@Keep
enum class ViewingTense {
    CURRENT,
    PAST
}
