/*
 * Pairs a text creator with a display title and an enabled flag.
 */
package features.dashboard2

import features.rotas.rotaplus.shareable.TextCreator

class ShareableCard(
    val shareable: TextCreator,
    val title: String,
    val enabled: Boolean,
    order: Int
)
