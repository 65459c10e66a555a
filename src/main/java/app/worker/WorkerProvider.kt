/*
 * Creates one ListenableWorker from the Android context and its WorkManager parameters.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface WorkerProvider {
    fun create(context: Context, parameters: WorkerParameters): ListenableWorker
}
