/*
 * Wraps the camera app's capture intent. createIntent makes an empty MediaStore image entry and
 * hands its uri to the camera as the output target, and parseResult then keeps or deletes that
 * entry. The two calls share state through the companion, so createIntent must run first, and each
 * parseResult uses up the stored uri.
 */
package app.media

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

/**
 * Takes a full-size photo with the camera app. The photo is written to a new MediaStore image,
 * whose uri is the result; a cancelled capture removes that image again and gives null.
 */
class CameraCaptureContract : ActivityResultContract<Void?, Uri?>() {

    // Kept outside the instance so a capture started before the activity is recreated still resolves.
    private companion object {
        var context: Context? = null
        var outputUri: Uri? = null
    }

    override fun createIntent(context: Context, input: Void?): Intent {
        // The application context is stored so the static field holds no activity alive after the
        // screen goes away.
        CameraCaptureContract.context = context.applicationContext
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "capture_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // insert may return null; the camera then gets no output uri, and parseResult gives null
        // whatever the result code.
        outputUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri = outputUri
        outputUri = null
        if (resultCode == Activity.RESULT_OK) return uri
        if (uri != null) context?.contentResolver?.delete(uri, null, null)
        return null
    }
}
