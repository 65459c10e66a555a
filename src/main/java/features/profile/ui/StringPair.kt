/*
 * Holds two non-null strings, and as a plain class it compares by identity.
 */
package features.profile.ui

class StringPair(val first: String, val second: String)
