/*
 * Holds a single top-level function whose body is empty.
 */
package app.cache

fun noop() {
}
