/*
 * Application entry point that wires dependency injection. onCreate builds the Dagger component
 * and fills the two lateinit fields. After that, androidInjector serves activities and fragments,
 * and workerFactory serves WorkManager.
 */
package common

import android.app.Application
import androidx.work.Configuration
import app.di2.createAppComponent
import app.worker.WorkerProviderFactory
import common.ui.ActivityCounter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import features.pushmessages.ui.NotificationHelper
import logging.CrashReportingTree
import timber.log.Timber
import javax.inject.Inject

/**
 * The application: builds the object graph that injects every screen, fragment, service and
 * worker, and does the start-up work that belongs to no screen.
 */
class BrightHrApp : Application(), HasAndroidInjector, Configuration.Provider {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var workerFactory: WorkerProviderFactory

    override fun onCreate() {
        super.onCreate()
        // Must run right after super.onCreate and before anything reads androidInjector or
        // workerFactory, since both are lateinit and throw until injected.
        createAppComponent(this).inject(this)
        ActivityCounter.register(this)
        Timber.plant(CrashReportingTree())
        // Runs on every start; creating a channel that already exists does not duplicate it.
        NotificationHelper.createChannels(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    // WorkManager's default initializer is switched off in the manifest, so it starts from here.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
