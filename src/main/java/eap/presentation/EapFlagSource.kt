/*
 * Contract for a single check of whether EAP is enabled.
 */
package eap.presentation

import io.reactivex.rxjava3.core.Single

interface EapFlagSource {
    fun observeEnabled(): Single<Boolean>
}
