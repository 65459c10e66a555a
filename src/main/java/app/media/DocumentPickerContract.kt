/*
 * Builds the system document picker intent and reads the chosen uri back from its result.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick one document, a PDF or an image, from the phone's files. The result is the
 * document's uri, or null when nothing was picked.
 */
class DocumentPickerContract : ActivityResultContract<Void?, Uri?>() {

    /**
     * The catch-all type defers filtering to EXTRA_MIME_TYPES, so PDFs and every image type are
     * offered. CATEGORY_OPENABLE limits choices to documents that can be opened as streams.
     */
    override fun createIntent(context: Context, input: Void?): Intent =
        Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == android.app.Activity.RESULT_OK) intent?.data else null
}
