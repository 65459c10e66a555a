/*
 * Navigates with NavDirections only when the action's target is not already the current
 * destination.
 */
package app.util3

import androidx.navigation.NavController
import androidx.navigation.NavDirections

object NavigationHelper {
    fun navigateIfNotCurrent(controller: NavController, direction: NavDirections) {
        // The action is looked up on the current destination first, then on the graph. If neither
        // defines it, nothing happens.
        val action = controller.currentDestination?.getAction(direction.actionId) ?: controller.graph.getAction(direction.actionId)
        action?.let {
            if (controller.currentDestination?.id != it.destinationId) {
                controller.navigate(direction)
            }
        }
    }
}
