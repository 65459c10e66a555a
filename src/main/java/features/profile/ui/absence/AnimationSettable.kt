/*
 * Lets a caller turn animation on or off with one boolean.
 */
package features.profile.ui.absence

interface AnimationSettable {

    fun setAnimationEnabled(enabled: Boolean)
}
