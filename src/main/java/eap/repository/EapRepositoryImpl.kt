/*
 * Serves EAP data from one EapStructure fetched through EapApi and held on this singleton. Each
 * public getter starts from loadStructure and maps the structure into the model it needs. The
 * first successful fetch fills structure and sets loaded; clear resets both so the next call
 * fetches again. Calls made before any fetch has succeeded each hit the API.
 */
package eap.repository

import app.util3.toMaybe
import dashboard.summary.EapSummary
import eap.presentation.EapDetails
import eap.presentation.EapSection
import features.eap.data.EapStructure
import javax.inject.Inject
import javax.inject.Singleton
import legacy.cyrevel.common.AbsenceUnion
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

@Singleton
internal class EapRepositoryImpl @Inject constructor(
        private val api: EapApi) : EapRepository {

    private var structure: EapStructure? = null
    /**
     * Set only together with structure, so when it is true structure is non-null, which
     * loadStructure's !! relies on.
     */
    private var loaded: Boolean = false

    override fun clear() {
        structure = null
        loaded = false
    }

    override fun getDetails(): Maybe<EapDetails> = loadStructure().map(::toDetails)

    override fun getChoice(union: AbsenceUnion): Maybe<EapStructure.Choice> = loadStructure().flatMap { toChoice(union, it) }

    /**
     * Any loaded structure maps to true and an empty fetch to false; a fetch error still reaches
     * the subscriber as an error.
     */
    override fun observeCompleted(): Single<Boolean> =
            loadStructure().map(::alwaysTrue).switchIfEmpty(Single.just(false))

    override fun getDurationsFor(withBanners: Boolean): Maybe<List<EapSection>> =
            loadStructure().map { toDurations(withBanners, it) }

    override fun getRates(): Maybe<EapSummary> = loadStructure().map(::toRates)

    // The structure is fetched once and then served from memory until clear() is called.
    private fun loadStructure(): Maybe<EapStructure> =
            if (loaded) Maybe.just(structure!!)
            else api.fetchStructure().doOnSuccess { storeStructure(it) }

    /**
     * Runs only from doOnSuccess, so an empty or failed fetch leaves loaded false and the next
     * call fetches again.
     */
    private fun storeStructure(structure: EapStructure) {
        this.structure = structure
        loaded = true
    }

    /**
     * A missing featureName or phonePrompt throws IllegalStateException inside map, so the Maybe
     * errors; a missing phoneNumber instead becomes the fallback text shown as the number.
     */
    private fun toDetails(structure: EapStructure): EapDetails = EapDetails(
            title = structure.featureName ?: error("No feature name provided"),
            prompt = structure.phonePrompt ?: error("No phone prompt provided"),
            phoneNumber = structure.phoneNumber ?: "No phone number provided")

    private fun alwaysTrue(ignored: EapStructure) = true

    /**
     * Missing card data, title or message become empty strings rather than an error.
     */
    private fun toRates(structure: EapStructure): EapSummary = EapSummary.create(
            message = structure.dashboardCardData?.message ?: "",
            title = structure.dashboardCardData?.title ?: "")

    private fun toChoice(union: AbsenceUnion, structure: EapStructure) =
            structure.choiceForAbsence(union).toMaybe()

    private fun toDurations(withBanners: Boolean, structure: EapStructure): List<EapSection> =
            structure.buildBanners(withBanners)
}
