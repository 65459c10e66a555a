package features.rotas.rotaplus.shareable

/**
 * Wraps a string resource id so it can be bound through textBy.
 */
fun create(strings: Int) = StringResTextCreator(strings)

/**
 * Wraps this string resource id in a TextCreator, for configs that take text as creators.
 */
fun Int.applyConfig(): TextCreator = create(this)

/**
 * Entry point for callers that name the creators explicitly, e.g. TextCreators.create(R.string.x).
 */
object TextCreators {
    fun create(strings: Int): TextCreator = StringResTextCreator(strings)
}
