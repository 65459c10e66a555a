/*
 * Holds a private flag that starts false; isEnabled only reads it.
 */
package dashboard.summary

class FlagState {
  private var enabled: Boolean = false

  fun isEnabled() = enabled
}
