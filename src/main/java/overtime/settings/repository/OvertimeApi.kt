/*
 * Retrofit endpoint returning overtime settings as a single RxJava result.
 */
package overtime.settings.repository

import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface OvertimeApi {

    @GET("overtime/settings")
    fun fetchSettings(): Single<OvertimeSettingsDto>
}
