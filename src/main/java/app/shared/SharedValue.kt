/*
 * Holds one process-wide Int; @Volatile makes each write visible to other threads.
 */
package app.shared

object SharedValue {
    @Volatile
    var value: Int = 0
        private set

    fun setValue(newValue: Int) {
        value = newValue
    }
}
