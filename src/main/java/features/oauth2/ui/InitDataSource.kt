package features.oauth2.ui

import android.content.Intent
import features.account.domain.LoginResult
import v8.a_2
import v8.p_2

/**
 * Each step of app start-up, from building the sign-in intent to reading the stored session.
 */
interface InitDataSource {

    fun getLaunchIntent(): p_2<Intent>

    fun loadInitResult(intent: Intent): p_2<AccountState>

    fun fetchAccount(refresh: Boolean): p_2<LoginResult>

    fun fetchVersionInfo(): p_2<VersionInfo>

    fun checkInitState(): p_2<InitState>

    fun getSessionState(): a_2
}
