/*
 * Holds the flagged, full and remaining rota lists that splitRotas produces.
 */
package features.rotas.legacy

import features.shifts.domain.Rota

class RotaPartition(
    val flagged: List<Rota>,
    val all: List<Rota>,
    val others: List<Rota>
)
