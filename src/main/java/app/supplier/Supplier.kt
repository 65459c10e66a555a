package app.supplier

import v8.a_2

/**
 * A deferred action started by calling the instance like a function.
 */
interface Supplier {
    operator fun invoke(): a_2
}
