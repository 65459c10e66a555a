package features.absence.common.ui

/**
 * Sealed parent of the list row types, so a when over rows can be exhaustive.
 */
sealed class ListItem
