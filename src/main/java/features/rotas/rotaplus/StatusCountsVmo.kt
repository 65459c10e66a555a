/*
 * Serializable holder for pending, declined and accepted counts. The values are not checked.
 */
package features.rotas.rotaplus

import java.io.Serializable

class StatusCountsVmo(
    val pending: Int,
    val declined: Int,
    val accepted: Int
) : Serializable
