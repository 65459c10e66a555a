package common.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Intents that leave the app: mail, phone, messages, web links, the store and file viewers.
 */
object AppNavigator {

    private const val MARKETPLACE_URL = "https://market.company.example/marketplace"

    fun createEmailIntent(subject: String, chooserTitle: String, address: String): Intent =
        composeEmail(subject, chooserTitle, address)

    /**
     * A mail app chooser for a message to the address; an empty or null address lets the user
     * pick the recipient.
     */
    fun composeEmail(subject: String, chooserTitle: String, address: String?): Intent =
        Intent.createChooser(
            emailIntent(address).putExtra(Intent.EXTRA_SUBJECT, subject),
            chooserTitle
        )

    fun emailIntent(address: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address.orEmpty()))

    fun createPhoneCallIntent(number: String): Intent = dialNumber(number)

    fun dialNumber(number: String?): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.orEmpty()))

    fun smsIntent(subject: String, body: String, number: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number.orEmpty())).apply {
            if (subject.isNotEmpty()) putExtra("subject", subject)
            if (body.isNotEmpty()) putExtra("sms_body", body)
        }

    fun contactIntent(subject: String, body: String, number: String?): Intent =
        smsIntent(subject, body, number)

    fun createLinkIntent(url: String): Intent = buildIntent(url)

    fun buildIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun createMarketplaceIntent(): Intent = buildIntent(MARKETPLACE_URL)

    /**
     * Opens the store app on this app's page, falling back to the store web page.
     */
    fun createPlayStoreIntent(context: Context): Intent {
        val marketIntent = buildIntent("market://details?id=" + context.packageName)
        return if (marketIntent.resolveActivity(context.packageManager) != null) marketIntent
        else buildIntent("https://play.google.com/store/apps/details?id=" + context.packageName)
    }

    fun createUpdateIntent(context: Context): Intent = createPlayStoreIntent(context)

    fun openAppInStore(context: Context): Intent = createPlayStoreIntent(context)

    /**
     * A viewer for a downloaded file, shared through the app's file provider; null when no
     * installed app can open that type.
     */
    fun openFile(file: File, context: Context): Intent? {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }
}
