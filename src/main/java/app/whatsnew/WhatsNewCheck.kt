/*
 * Contract for a single yes/no answer, invoked as a function.
 */
package app.whatsnew

import io.reactivex.rxjava3.core.Single

interface WhatsNewCheck {
    operator fun invoke(): Single<Boolean>
}
