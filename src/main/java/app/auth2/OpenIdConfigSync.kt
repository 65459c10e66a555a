package app.auth2

import io.reactivex.rxjava3.core.Completable

interface OpenIdConfigSync {
    /** Update the auth config if required. */
    fun syncConfig(): Completable
}
