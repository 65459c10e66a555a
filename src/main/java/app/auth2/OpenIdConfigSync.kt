package app.auth2

import v8.a_2

interface OpenIdConfigSync {
    /** Update the auth config if required. */
    fun syncConfig(): a_2
}
