package features.rotas.rotaplus

/**
 * Returns null when all three counts add up to zero, so nothing is shown.
 */
fun nonZeroCounts(vmo: StatusCountsVmo): StatusCountsVmo? =
    if ((vmo.pending + vmo.declined + vmo.accepted) > 0) vmo else null
