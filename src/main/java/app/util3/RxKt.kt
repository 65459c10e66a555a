/*
 * Small RxJava bridges between nullable values, Optional, Maybe, Single and CompositeDisposable.
 */
package app.util3

import java.util.Optional
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

fun <T : Any> T?.toMaybe(): Maybe<T> = if (this == null) Maybe.empty() else Maybe.just(this)

/**
 * An empty Maybe becomes a Single of Optional.empty(), so an empty source still yields one value.
 */
fun <T : Any> Maybe<T>.toOptional(): Single<Optional<T>> = map { data ->
    Optional.of(data)
}.defaultIfEmpty(Optional.empty())

fun Disposable.addDisposable(disposables: CompositeDisposable): Boolean {
    // Returns false if the composite is already disposed, in which case RxJava disposes this too.
    return disposables.add(this)
}

fun <T : Any> T.toSingle(): Single<T> = Single.just(this)
