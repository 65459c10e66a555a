/*
 * Filters a list, keeping only items that are not instances of any given class.
 */
package app.util3

import kotlin.reflect.KClass

object ListFilters {
    fun <T> excludeInstancesOf(list: List<T>, vararg types: KClass<*>): MutableList<T> {
        return list.fold(mutableListOf()) { acc, item ->
            if (types.none { it.java.isAssignableFrom(item!!.javaClass) }) {
                acc.add(item)
            }
            acc
        }
    }
}
