/*
 * Reports true only when both halves of a nullable pair are null.
 */
package app.util3

fun <T> Pair<T?, T?>.bothNull(): Boolean {
    return first == null && second == null
}
