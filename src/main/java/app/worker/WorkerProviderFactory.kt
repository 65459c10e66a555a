/*
 * WorkManager factory that builds workers from an injected map of worker classes to WorkerProvider
 * providers. For each requested class name it finds a matching entry, calls get on its Provider
 * and lets that create the worker.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import javax.inject.Inject

class WorkerProviderFactory @Inject constructor(
    private val workerProviders: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerProvider>>
) : WorkerFactory() {

    override fun createWorker(
        context: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Picks the first provider registered for the requested class or one of its subclasses
        val factory = workerProviders.entries.firstOrNull {
            // Class.forName runs once per entry tested and throws if the name cannot be loaded.
            // When no key matches, an exception is thrown rather than returning null.
            Class.forName(workerClassName).isAssignableFrom(it.key)
        }?.value
            ?: throw IllegalArgumentException("Unknown worker class name $workerClassName")

        return factory.get().create(context, workerParameters)
    }

}
