package app.profile

/**
 * A trivial cache to store/retrieve a single item of type [T], providing it in a non-blocking manner.
 * @param T Type of the item being cached.
 */
interface CachedItemStore<T> : ItemSource<T>, ItemWriter<T>
