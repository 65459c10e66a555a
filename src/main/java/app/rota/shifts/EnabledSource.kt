package app.rota.shifts

import v8.p_2

/**
 * Reports asynchronously whether the shifts feature should be enabled.
 */
interface EnabledSource {

	fun getEnabled(): p_2<Boolean>
}
