/*
 * Keeps the current screen of a record-absence flow and asks the helper to add or replace
 * fragments as the flow starts, advances or jumps. The order of screens decides what moveForwards
 * shows next.
 */
package navigation

import features.absence.common.ui.record.RecordAbsenceFragmentHelper
import features.absence.common.ui.record.RecordAbsenceFragmentHelper.AnimationDirection
import features.absence.common.ui.record.RecordAbsenceScreen

/**
 * Walks a record-absence journey through the ordered screens a subclass lists, showing each one
 * through the fragment helper.
 */
internal abstract class RecordAbsenceScreensBase(private val helper: RecordAbsenceFragmentHelper) {

    abstract val screens: List<RecordAbsenceScreen>

    /** Follows the shown screen; the host sets it again when the back button pops a screen. */
    var currentScreen: RecordAbsenceScreen = RecordAbsenceScreen.NONE

    /**
     * Shows the screen without an animation or back-stack entry, as the journey's first screen.
     */
    fun selectScreen(screen: RecordAbsenceScreen) {
        currentScreen = screen
        helper.addScreen(screen)
    }

    /**
     * Moves to the screen after the current one; false when the current screen is the last.
     */
    fun moveForwards(): Boolean {
        // indexOf gives -1 while the current screen is NONE or is not listed, so the first listed
        // screen follows. From the last screen, getOrNull returns null and nothing changes. With a
        // repeated screen, its first occurrence decides the next one.
        val next = screens.getOrNull(screens.indexOf(currentScreen) + 1) ?: return false
        currentScreen = next
        helper.replaceScreen(next, AnimationDirection.FORWARDS)
        return true
    }

    /**
     * Jumps to a screen out of order, as the summary's tiles do, so back returns to the summary.
     */
    fun navigateTo(screen: RecordAbsenceScreen) {
        currentScreen = screen
        helper.replaceScreen(screen, AnimationDirection.FORWARDS)
    }
}
