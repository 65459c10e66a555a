/*
 * Lists the kinds of absence or request; toString returns the constant name.
 */
package legacy.cyrevel.common

enum class Mode {

    SICKNESS,

    LATENESS,

    HOLIDAY,

    REQUEST,

    OTHER_ABSENCE;

    override fun toString(): String {
        return name
    }

}
