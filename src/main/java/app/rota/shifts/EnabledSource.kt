/*
 * Declares an enabled check that emits a single Boolean through an RxJava Single.
 */
package app.rota.shifts

import io.reactivex.rxjava3.core.Single

interface EnabledSource {

	fun getEnabled(): Single<Boolean>
}
