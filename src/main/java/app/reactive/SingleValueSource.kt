package app.reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/** Prepares the observer, then emits the produced value to it. */
abstract class SingleValueSource<T : Any> : Observable<T>() {
    /**
     * The observer is prepared before any value is produced, so produceValue runs only after
     * prepare has returned.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        prepare(observer)
        observer.onNext(produceValue())
    }

    protected abstract fun prepare(observer: Observer<in T>)

    protected abstract fun produceValue() : T
}
