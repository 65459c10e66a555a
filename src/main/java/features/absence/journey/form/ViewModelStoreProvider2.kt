/*
 * Calls ownerProducer on every invocation and returns the resolved owner's ViewModelStore, so the
 * owner is looked up late.
 */
package features.absence.journey.form

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore
}
