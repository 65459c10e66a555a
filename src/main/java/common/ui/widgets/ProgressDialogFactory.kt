/*
 * Creates non-cancelable, indeterminate spinner progress dialogs with a tinted spinner; the
 * loading variant only passes a localized loading string to the general factory.
 */
package common.ui.widgets

import android.app.ProgressDialog
import android.content.Context
import android.graphics.PorterDuff
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R

object ProgressDialogFactory {
    @JvmStatic
    fun createLoadingDialog(context: Context): ProgressDialog {
        return createProgressDialog(context, context.getString(R.string.loading))
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun createProgressDialog(context: Context, message: String): ProgressDialog {
        return ProgressDialog(context, R.style.AppCompatAlertDialogStyle).apply {
            setCancelable(false)
            setMessage(message)
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            isIndeterminate = true

            val progressBar = ProgressBar(context)
            // mutate() gives this drawable its own state, so the color filter tints only this
            // dialog's spinner and not other drawables loaded from the same resource.
            val drawable = progressBar.indeterminateDrawable.mutate()
            drawable.setColorFilter(
                ContextCompat.getColor(context, R.color.Pink1),
                PorterDuff.Mode.SRC_IN
            )
            setIndeterminateDrawable(drawable)
        }
    }
}
