/*
 * Declares an empty class with no members or behaviour.
 */
package app.util3

class StabilityMarker
