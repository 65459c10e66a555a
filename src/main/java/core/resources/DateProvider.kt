/*
 * Exposes today's date behind an interface, so implementations choose its source.
 */
package core.resources

import java.time.LocalDate

interface DateProvider {

    val today: LocalDate
}
