/*
 * Checks on a pair of dates taken as a range's start and end.
 */
package app.util3

import java.time.LocalDate

fun Pair<LocalDate, LocalDate>.isSameYear() = first.year == second.year

fun Pair<LocalDate, LocalDate>.isSingleDay() = first == second

/**
 * LocalDate.MIN on both ends marks a range with no dates set.
 */
fun Pair<LocalDate, LocalDate>.isUnsetRange() = first == LocalDate.MIN && second == LocalDate.MIN
