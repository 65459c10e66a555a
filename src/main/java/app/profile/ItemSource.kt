package app.profile

/**
 * A source from which an item of [T] can be retrieved.
 *
 * @param T Type of the item provided.
 */
interface ItemSource<T> {
    /**
     * Provides the next available [T] or else a RxJava-compatible "empty".
     * @return An instance of the item.
     */
    val item: io.reactivex.rxjava3.core.Maybe<T>
}
