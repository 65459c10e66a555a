/*
 * A Supplier whose invoke just returns the Completable from BeaconApi.callAdviceEvent, without
 * subscribing to it.
 */
package app.supplier

import app.beacon.BeaconApi
import javax.inject.Inject

class ConfigSupplier @Inject constructor(
    private val useCase: BeaconApi,
) : Supplier {
    override fun invoke() = useCase.callAdviceEvent()

}
