/*
 * Press gesture scope extending Density with two suspending release-wait methods.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density

interface PressGestureScope: Density {
    suspend fun tryAwaitRelease(): Boolean

    suspend fun awaitRelease()
}
