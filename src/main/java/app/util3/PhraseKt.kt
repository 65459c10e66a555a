package app.util3

/**
 * True when [phrase] occurs in this string, ignoring case.
 */
fun String.containsPhrase(phrase: String): Boolean = contains(phrase, ignoreCase = true)
