/*
 * Turns a picked local file into a file Uri and opens the medical upload, passing the fragment's
 * date range as read at call time.
 */
package features.absence.journey.form

import android.net.Uri
import app.util3.LocalFile

internal class FilePickedAction(
    private val fragment: RequestFormFragment
) : (LocalFile) -> Unit {

    override fun invoke(file: LocalFile) {
        RequestFormFragment.openMedicalUpload(
            fragment, RequestFormFragment.getDateRangeOf(fragment), Uri.fromFile(file.file)
        )
    }
}
