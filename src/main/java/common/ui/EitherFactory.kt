/*
 * Builds an Either from two nullables, preferring the first when both are set, and throws when
 * both are null.
 */
package common.ui

import common.rx.Either

fun <T : Any, R : Any> of(t: T?, r: R?): Either<T, R> =
    when {
        t != null -> Either.left(t)
        r != null -> Either.right(r)
        else -> error("Both elements provided to either are null!")
    }
