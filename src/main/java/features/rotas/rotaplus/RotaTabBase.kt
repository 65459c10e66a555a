package features.rotas.rotaplus

/**
 * Sealed, so every row type of the rota tabs is declared in this file.
 */
sealed class RotaTabBase
