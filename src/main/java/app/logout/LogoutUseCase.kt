/*
 * Logs the user out locally and builds the server end-session request. The id token and the
 * manually selected server config are captured when getEndSessionRequest is called, before
 * clearSession runs. That way the token is still available for the URL after the auth state has
 * been cleared.
 */
package app.logout

import absence.notification.AbsenceResultProvider
import app.auth.state.AuthStateStore
import app.serverselection.sources.ServerSelectionProvider
import app.staff.EmployeeRepository
import common.settings.ReviewPromptStore
import common.settings.TokenStore
import data.ShiftsRepository
import eap.repository.EapRepository
import features.rotas.rotaplus.RotaPlusSelectionStore
import features.rotas.rotaplus.RotaRepository
import features.serverselection.domain.ServerConfig
import javax.inject.Inject
import notifications.NotificationRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Handles logging out.
 */
class LogoutUseCase @Inject constructor(
    private val authRepository: AbsenceResultProvider,
    private val settings: ReviewPromptStore,
    private val tokenStore: TokenStore,
    private val dataCleaner: NotificationRepository,
    private val sessionCleaner: EapRepository,
    private val preferencesCleaner: ShiftsRepository,
    private val notificationCleaner: EmployeeRepository,
    private val profileStore: AuthStateStore,
    private val serverSelector: ServerSelectionProvider,
    private val rotaPlusCleaner: RotaRepository,
    private val rotaPlusReset: RotaPlusSelectionStore,
) : EndSessionUrlSource {

    override fun getEndSessionRequest(): Single<EndSessionRequest> {
        // A missing id token becomes an empty string, which leaves id_token_hint empty in the URL.
        val idToken: String = profileStore.current.idToken ?: ""
        val urlParts: ServerConfig = serverSelector.getManualSelection()

        // The request is emitted only after the auth completable and the local session clearing
        // both finish, in that order; a failed auth completable does not stop the logout.
        return authRepository
            .getCompletable()
            .onErrorComplete()
            .andThen(clearSession())
            .andThen(
                Single.just(
                    EndSessionRequest(
                        idToken,
                        "${urlParts.main.scheme}://${urlParts.main.host}/connect/endsession?id_token_hint=$idToken"
                    )
                )
            )
    }

    /**
     * Completable.create defers these calls until subscription, so nothing is cleared until the
     * auth completable has finished.
     */
    private fun clearSession(): Completable {
        return Completable.create { emitter ->
            settings.logout()
            tokenStore.clear()
            dataCleaner.clear()
            sessionCleaner.clear()
            preferencesCleaner.clearCache()
            notificationCleaner.clear()
            // Clears the auth state only after the id token was already read at the top of
            // getEndSessionRequest.
            profileStore.clear()
            rotaPlusCleaner.clearCache()
            rotaPlusReset.getNotificationCounter()
            // An exception from any clear call above ends the create block with an error, and the
            // request is then not emitted.
            emitter.onComplete()
        }
    }
}
