/*
 * Chooses between the user's own shifts and their subordinates' shifts, and so selects tab titles
 * and conflict filtering.
 */
package features.rotas.rotaplus

import androidx.annotation.Keep

@Keep
enum class ViewingMode {
    PERSONAL,
    SUBORDINATES,
}
