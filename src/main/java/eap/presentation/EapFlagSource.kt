package eap.presentation

import v8.Single

/**
 * Emits whether EAP is enabled.
 */
interface EapFlagSource {
    fun observeEnabled(): Single<Boolean>
}
