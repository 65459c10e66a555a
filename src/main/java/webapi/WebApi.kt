package webapi

/**
 * Retrofit service that ApiServiceModule creates from the shared Retrofit; no caller uses an
 * endpoint of it, so it declares none.
 */
interface WebApi
