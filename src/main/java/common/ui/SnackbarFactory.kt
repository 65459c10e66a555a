/*
 * Builds Material snackbars with the app's colours and shows them before returning them. Most
 * builders end in styleSnackbar, which paints the background Pink1, attaches the action, can
 * restyle the action button to an icon font, and shows the snackbar. createOrangeSnackbar and
 * showSnackbar set their own background and have no action. The lambda-based variants wrap the
 * callback in a View.OnClickListener that ignores the clicked view.
 */
package common.ui

import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import com.google.android.material.snackbar.Snackbar
import app.util3.setFont
import app.util3.setTextColorRes

@Suppress("unused")
object SnackbarFactory {

    /**
     * Duration goes straight to Snackbar.make, so it takes a LENGTH_ constant or a custom time in
     * milliseconds.
     */
    @JvmStatic
    fun createSnackbar(
        view: View,
        @StringRes textRes: Int,
        @StringRes actionRes: Int,
        onClickListener: View.OnClickListener,
        brightIcon: Boolean,
        duration: Int
    ): Snackbar {
        return Snackbar.make(view, textRes, duration).also { snackbar ->
            styleSnackbar(snackbar, actionRes, onClickListener, brightIcon)
        }
    }

    @JvmStatic
    fun createSnackbarWithText(
        view: View,
        message: String,
        @StringRes actionRes: Int,
        onClickListener: View.OnClickListener,
        brightIcon: Boolean
    ): Snackbar {
        // Always LENGTH_INDEFINITE, so the snackbar stays until its action is tapped or it is
        // dismissed some other way.
        return Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).also { snackbar -> styleSnackbar(snackbar, actionRes, onClickListener, brightIcon) }
    }

    fun createOrangeSnackbar(
        view: View,
        message: String
    ): Snackbar {
        // Orange background, long duration and no action; unlike the other builders it does not go
        // through styleSnackbar.
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG).also { snackbar ->
            snackbar.view.setBackgroundResource(R.color.orange)
            snackbar.show()
        }
    }

    fun createSnackbarWithRes(
        view: View,
        @StringRes textRes: Int,
        @StringRes actionRes: Int,
        onClick: () -> Unit,
        brightIcon: Boolean = false,
        duration: Int = Snackbar.LENGTH_INDEFINITE
    ): Snackbar {
        // Defaults make this an indefinite snackbar with a normal-font action.
        return createSnackbar(view, textRes, actionRes, View.OnClickListener { onDismissClick(onClick, it) }, brightIcon, duration)
    }

    @JvmStatic
    fun createCloseSnackbar(
        view: View,
        message: String,
        @StringRes actionRes: Int,
        onClickListener: View.OnClickListener
    ): Snackbar {
        return createSnackbarWithText(view, message, actionRes, onClickListener, true)
    }

    fun createCloseSnackbarAction(
        view: View,
        message: String,
        onClick: () -> Unit
    ): Snackbar {
        // Uses the fonticon_cross_circle string as action text with the bright icon font, so the
        // action shows as an icon glyph.
        return createSnackbarWithHandler(
            view,
            message,
            R.string.fonticon_cross_circle,
            onClick,
            true
        )
    }

    @JvmStatic
    fun createCloseSnackbarDefault(
        view: View,
        message: String,
        onClickListener: View.OnClickListener
    ): Snackbar {
        // Same close-style snackbar as createCloseSnackbarAction, but for callers that already
        // have a listener.
        return createCloseSnackbar(view, message, R.string.fonticon_cross_circle, onClickListener)
    }

    @JvmStatic
    fun showSnackbarRes(view: View, @StringRes textRes: Int): Snackbar {
        val message = view.context.getString(textRes)
        return showSnackbar(view, message)
    }

    @JvmStatic
    fun showSnackbar(
        view: View,
        message: String,
        @ColorRes colorRes: Int = R.color.Pink1,
        duration: Int = 0,
        onDismiss: () -> Unit = {}
    ): Snackbar {
        // The default duration 0 is the value of Snackbar.LENGTH_LONG, so without an argument the
        // snackbar shows for the long period.
        val snackbar = Snackbar.make(view, message, duration)
        val callback = object : Snackbar.Callback() {

            // onDismiss runs on every dismissal, whatever the reason code i says: timeout, swipe,
            // action or replacement.
            override fun onDismissed(sbar: Snackbar?, i: Int) {
                super.onDismissed(sbar, i)
                onDismiss.invoke()
            }
        }
        snackbar.addCallback(callback)
        snackbar.view.setBackgroundResource(colorRes)
        snackbar.show()
        return snackbar
    }

    /**
     * Ignores the view and only runs the callback.
     */
    private fun invokeAction(onDismiss: () -> Unit, v: View) {
        onDismiss.invoke()
    }

    private fun onDismissClick(onDismiss: () -> Unit, v: View) {
        onDismiss.invoke()
    }

    @JvmStatic
    private fun createSnackbarWithHandler(
        view: View,
        message: String,
        @StringRes actionRes: Int,
        onClick: () -> Unit,
        brightIcon: Boolean
    ): Snackbar {
        return createSnackbarWithText(
            view,
            message,
            actionRes,
            View.OnClickListener {
                invokeAction(
                    onClick,
                    it
                )
            },
            brightIcon
        )
    }

    private fun styleSnackbar(
        snackbar: Snackbar,
        @StringRes actionRes: Int,
        onClickListener: View.OnClickListener,
        brightIcon: Boolean
    ) {
        snackbar.view.setBackgroundResource(R.color.Pink1)
        snackbar.setAction(actionRes, onClickListener)
        // Looks up the action button that setAction just filled, so the styling below applies to
        // the action text.
        val button = snackbar.view.findViewById<Button>(R.id.snackbar_action)
        // Bright icons switch the button to the brighticons font at 24dp so the action text
        // renders as a glyph, and give it a fixed content description.
        if (brightIcon) {
            button.setFont(R.font.brighticons)
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            button.contentDescription = "snackbar_close"
        }
        // White action text is applied whether or not the icon font is used.
        button.setTextColorRes(R.color.White)
        snackbar.show()
    }
}
