/*
 * Supplies today from the system clock, read again on every access.
 */
package core.resources

import java.time.LocalDate

class SystemDateProvider : DateProvider {

    override val today: LocalDate get() = LocalDate.now()
}
