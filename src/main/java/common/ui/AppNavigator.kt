/*
 * Stateless factory of intents for other apps; callers start them. Several functions are plain
 * aliases, so each kind of intent is built in one place: buildIntent for links,
 * createPlayStoreIntent, dialNumber, smsIntent and composeEmail.
 */
package common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.util3.mimeType
import java.io.File

/**
 * Intents that leave the app: browser links, e-mail, phone, SMS, the store and file viewers.
 */
object AppNavigator {

    private const val MARKETPLACE_URL = "https://market.company.example/marketplace"

    /**
     * Uri.parse does not validate, so a malformed url still yields an intent; starting it with no
     * matching app throws ActivityNotFoundException.
     */
    fun buildIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun createLinkIntent(link: String): Intent = buildIntent(link)

    fun createMarketplaceIntent(): Intent = buildIntent(MARKETPLACE_URL)

    /**
     * The app's store page, opened in the store app when one is installed and in the browser
     * otherwise.
     */
    fun createPlayStoreIntent(context: Context): Intent {
        // resolveActivity returns null when nothing handles the market scheme, for example on a
        // device without the store app, so the https page is used.
        val storeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        return if (storeIntent.resolveActivity(context.packageManager) != null) storeIntent
        else buildIntent("https://play.google.com/store/apps/details?id=${context.packageName}")
    }

    fun createUpdateIntent(context: Context): Intent = createPlayStoreIntent(context)

    fun openAppInStore(context: Context): Intent = createPlayStoreIntent(context)

    /**
     * The dialler with the number filled in; a null number opens it empty.
     */
    fun dialNumber(phoneNumber: String?): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.orEmpty(), null))

    /**
     * Same intent as dialNumber; ACTION_DIAL needs no call permission because the user places the
     * call.
     */
    fun createPhoneCallIntent(phoneNumber: String): Intent = dialNumber(phoneNumber)

    /**
     * A new text message to the number, with the subject and body filled in.
     */
    fun smsIntent(subject: String, body: String, phoneNumber: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber.orEmpty(), null)).apply {
            putExtra("subject", subject)
            putExtra("sms_body", body)
        }

    fun contactIntent(subject: String, body: String, phoneNumber: String?): Intent =
        smsIntent(subject, body, phoneNumber)

    /**
     * Empty text and subject; a null address gives an empty mailto uri, leaving the recipient for
     * the user to fill in.
     */
    fun emailIntent(emailAddress: String?): Intent = composeEmail("", "", emailAddress)

    /**
     * A new e-mail to the address with the subject and text filled in; only e-mail apps answer it.
     */
    fun composeEmail(text: String, subject: String, emailAddress: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress.orEmpty(), null)).apply {
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }

    /**
     * The e-mail app chooser under the given title.
     */
    fun createEmailIntent(subject: String, chooserTitle: String, emailAddress: String): Intent =
        Intent.createChooser(composeEmail("", subject, emailAddress), chooserTitle)

    /**
     * Views a downloaded file through the app's file provider; null when no installed app opens
     * that type of file.
     */
    fun openFile(file: File, context: Context): Intent? {
        // The authority must match the app's declared FileProvider, and getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, file.name.mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The check lets the caller get null instead of an intent that would throw
        // ActivityNotFoundException when started.
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }
}
