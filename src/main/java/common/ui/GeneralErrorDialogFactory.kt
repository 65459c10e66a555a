/*
 * Turns a Throwable into a localized title and message pair and shows it in an alert dialog. The
 * dialog has either a single positive button or a refresh and go-back pair. mapErrorToDialog
 * checks for an HTTP status first, then a socket failure, then any other network error, and falls
 * back to generic text. The fallback is the only path that logs the throwable itself.
 */
package common.ui

import android.content.Context
import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import common.ui.widgets.AlertDialogFactory
import java.net.SocketException
import logging.Logger
import retrofit2.HttpException
import app.util3.isNetworkError

object GeneralErrorDialogFactory {
    /**
     * Any exception thrown while building or showing the dialog is logged rather than rethrown.
     * onPositive defaults to a no-op.
     */
    fun showDialog(context: Context, e: Throwable, onPositive: () -> Unit = {}) {
        val dialogText = mapErrorToDialog(e)
        try {
            AlertDialogFactory.createAlertDialogBuilder(context)
                .setTitle(dialogText.titleResId)
                .setMessage(dialogText.messageResId)
                .setPositiveButton(R.string.positive_button_text) { _, _ -> onPositive() }
                .show()
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    /**
     * Only the onRetry call is guarded here. Exceptions from building or showing the dialog, or
     * from onGoBack, propagate to the caller.
     */
    fun showDialogWithRetry(
        context: Context,
        e: Throwable,
        onRetry: () -> Unit,
        onGoBack: () -> Unit
    ) {
        val dialogText = mapErrorToDialog(e)
        AlertDialogFactory.createAlertDialogBuilder(context)
            .setTitle(dialogText.titleResId)
            .setMessage(dialogText.messageResId)
            .setPositiveButton(R.string.refresh) { _, _ ->
                try {
                    onRetry()
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }
            .setNegativeButton(R.string.go_back) { _, _ -> onGoBack() }
            .show()
    }

    private fun mapErrorToDialog(e: Throwable): DialogText {
        // The first matching branch wins. A SocketException therefore always gets the timeout
        // text, whatever isNetworkError would return for it.
        return when {
            e is HttpException -> httpStatusContent(e.code())
            e is SocketException -> socketErrorContent()
            e.isNetworkError -> connectionErrorContent()
            else -> unknownErrorContent(e)
        }
    }

    private fun connectionErrorContent(): DialogText {
        return DialogText(
            R.string.ConnectionErrorHeaderText,
            R.string.ConnectionErrorMessageText
        )
    }

    /**
     * This is the only mapping that logs the error, since the error matched no known category.
     */
    private fun unknownErrorContent(e: Throwable): DialogText {
        Logger.logError(e)
        return DialogText(
            R.string.oops,
            R.string.sorry_something_has_gone_wrong
        )
    }

    /**
     * For example, 404 gives the "doesn't exist" title with the "take a step back" message. Any
     * code not listed, such as 401 or 502, falls through to the generic apology.
     */
    private fun httpStatusContent(status: Int): DialogText {
        return when (status) {
            403 -> {
                DialogText(
                    R.string.you_dont_have_the_right_permissions,
                    R.string.speak_to_your_admin
                )
            }
            404 -> {
                DialogText(
                    R.string.Looks_like_doesnt_exist,
                    R.string.take_step_back
                )
            }
            // A 408 shows the same pair as a SocketException.
            408 -> {
                DialogText(
                    R.string.timeout,
                    R.string.refresh
                )
            }
            410 -> {
                DialogText(
                    R.string.appears_to_have_been_deleted,
                    R.string.take_step_back
                )
            }
            500 -> {
                DialogText(
                    R.string.server_error,
                    R.string.running_shortly
                )
            }
            else -> {
                DialogText(
                    R.string.sorry_something_has_gone_wrong,
                    R.string.please_close_app_try_again
                )
            }
        }
    }

    /**
     * Holds only resource ids; the dialog builder resolves them to strings.
     */
    private class DialogText(@StringRes val titleResId: Int, @StringRes val messageResId: Int)

    private fun socketErrorContent() = DialogText(
        R.string.timeout,
        R.string.refresh
    )
}
