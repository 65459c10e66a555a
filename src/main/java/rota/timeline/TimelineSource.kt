/*
 * Source of pending requests, called as a function.
 */
package rota.timeline

import pending.request.PendingRequest
import io.reactivex.rxjava3.core.Single

interface TimelineSource {
    operator fun invoke(): Single<List<PendingRequest>>
}
