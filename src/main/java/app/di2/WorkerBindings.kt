/*
 * Binds each worker class to the factory that builds it. Dagger collects these into one map of
 * WorkerProvider values keyed by the worker's class through WorkerKey.
 */
package app.di2

import androidx.work.ListenableWorker
import app.worker.WorkerProvider
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import features.pushmessages.ui.ApproveAbsence
import kotlin.reflect.KClass

/** Keys the worker providers in the map that [app.worker.WorkerProviderFactory] reads. */
@MapKey
annotation class WorkerKey(val value: KClass<out ListenableWorker>)

/** The workers WorkManager builds through [app.worker.WorkerProviderFactory]. */
@Module
abstract class WorkerBindings {

    @Binds
    @IntoMap
    @WorkerKey(ApproveAbsence.CreateRequestNotificationWorker::class)
    abstract fun bindCreateRequestNotificationWorker(
        factory: ApproveAbsence.CreateRequestNotificationWorker.CreateRequestNotificationWorkerFactory
    ): WorkerProvider

    @Binds
    @IntoMap
    @WorkerKey(ApproveAbsence.ApproveAbsenceWorker::class)
    abstract fun bindApproveAbsenceWorker(factory: ApproveAbsence.ApproveAbsenceWorker.ApproveAbsenceWorkerFactory): WorkerProvider
}
