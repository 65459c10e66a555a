package app.reactive

import v8.k_2
import v8.n_2

/** Prepares the observer, then emits the produced value to it. */
abstract class SingleValueSource<T : Any> : k_2<T>() {
    /**
     * The observer is prepared before any value is produced, so produceValue runs only after
     * prepare has returned.
     */
    override fun P(observer: n_2<in T>) {
        prepare(observer)
        observer.onNext(produceValue())
    }

    protected abstract fun prepare(observer: n_2<in T>)

    protected abstract fun produceValue() : T
}
