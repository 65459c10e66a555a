package app.profile

/**
 * An item writer which can persist an instance of [T].
 *
 * @param T Type of the item to be persisted.
 */
interface ItemWriter<T> {
    /**
     * Asynchronously saves any updates to the item of type [T] which can be retrieved via the
     * [ItemSource].
     * @param item Instance of item to save, must not be null.
     * @return A completable wrapping the save operation.
     */
    fun save(item: T): io.reactivex.rxjava3.core.Completable
}
