package app.util

import kotlin.reflect.KClass

/**
 * A new list without the elements of the given class (subclasses included); the receiver is left
 * unchanged.
 */
fun <T : Any> List<T>.without(type: KClass<out T>): List<T> = filterNot { type.isInstance(it) }
