/*
 * Declares the Rx start-up steps: building the auth launch intent, finishing login from the
 * returned intent, loading account and version data, and checking session state.
 */
package features.oauth2.ui

import android.content.Intent
import features.account.domain.LoginResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface InitDataSource {

    fun getLaunchIntent(): Single<Intent>

    fun loadInitResult(intent: Intent): Single<AccountState>

    fun fetchAccount(refresh: Boolean): Single<LoginResult>

    fun fetchVersionInfo(): Single<VersionInfo>

    fun checkInitState(): Single<InitState>

    fun getSessionState(): Completable
}
