/*
 * Builds AlertDialog builders that all use the app's AlertDialogTheme style.
 */
package common.ui.widgets

import android.content.Context
import androidx.appcompat.app.AlertDialog
import cyrevel.com.cyrevel.R

object AlertDialogFactory {
    fun createAlertDialogBuilder(context: Context) = AlertDialog.Builder(context, R.style.AlertDialogTheme)
}
