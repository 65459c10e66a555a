package app.di2

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/** Keys [ViewModelCreators]' view models in the map that [AppModule.MapViewModelFactory] reads. */
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
