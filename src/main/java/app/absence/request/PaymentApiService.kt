package app.absence.request

/**
 * Payment API that [app.di2.ApiServiceModule] creates from the main Retrofit; nothing in the app
 * calls it yet, so it declares no endpoints.
 */
interface PaymentApiService
