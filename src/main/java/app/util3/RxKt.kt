package app.util3

import common.Optional
import io.reactivex.rxjava3.disposables.a_2
import io.reactivex.rxjava3.disposables.c_2
import v8.h_2
import v8.p_2

/**
 * Null gives an empty Maybe; any other value gives a Maybe of it.
 */
fun <T> T?.toMaybe(): h_2<T> = if (this == null) h_2.f() else h_2.i(this)

/**
 * An empty Maybe becomes Optional.empty() instead of completing with no value.
 */
fun <T> h_2<T>.toOptional(): p_2<Optional<T>> = j { data ->
    Optional.of(data)
}.b(Optional.empty())

fun c_2.addDisposable(disposables: a_2): Boolean {
    return disposables.b(this)
}

fun <T> T.toSingle(): p_2<T> = p_2.q(this)
