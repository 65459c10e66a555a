/*
 * Declares an empty singleton object with no members.
 */
package app.util2

object AppUtils
