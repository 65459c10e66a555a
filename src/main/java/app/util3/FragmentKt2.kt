/*
 * Fragment helpers for checking runtime permissions and running code on the UI thread; both need
 * the fragment attached, as requireContext and requireActivity throw otherwise.
 */
package app.util3

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

typealias ActionCallback = () -> Unit

fun Fragment.hasPermissions(vararg permissions: String): Boolean {
    // With no permissions passed, all returns true.
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
    }
}

fun Fragment.runOnUiThread(action: ActionCallback) {
    requireActivity().runOnUiThread { action() }
}
