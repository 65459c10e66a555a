package features.rotas.rotaplus.shareable

/**
 * Wraps a string resource id so it can be bound through textBy.
 */
fun create(strings: Int) = StringResTextCreator(strings)
