package b6

/**
 * Retrofit service created in ApiServiceModule.provideBannerRepository; it declares no endpoints
 * of its own yet.
 */
interface BannerRepository
