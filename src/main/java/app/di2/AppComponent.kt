/*
 * Dagger singleton component that performs member injection on BrightHrApp through
 * AndroidInjector. It is built through its Factory, which receives the Application as a bound
 * instance and a ready-made AppModule. createAppComponent is the one entry point, and it passes
 * the same app object to both arguments.
 */
package app.di2

import android.app.Application
import app.profile.ProfileModule
import common.BrightHrApp
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * The app's object graph: the modules beside this file, each screen's injector
 * ([InjectorBindings]) and the interface bindings ([ImplementationBindings]).
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        CoreModule::class,
        ServiceModule::class,
        RepositoryModule::class,
        NetworkModule::class,
        ApiServiceModule::class,
        ViewModelBindings::class,
        ViewModelCreators::class,
        ViewModelFactoryModule::class,
        ProfileModule::class,
        InjectorBindings::class,
        ImplementationBindings::class,
        WorkerBindings::class,
        PreferencesModule::class,
    ]
)
internal interface AppComponent : AndroidInjector<BrightHrApp> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application, appModule: AppModule): AppComponent
    }
}

/** Builds the graph for [app]; Dagger generates [DaggerAppComponent]. */
internal fun createAppComponent(app: BrightHrApp): AppComponent =
    DaggerAppComponent.factory().create(app, AppModule(app))
