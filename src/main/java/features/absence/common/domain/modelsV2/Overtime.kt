/*
 * A namespace for the paid or unpaid status of overtime.
 */
package features.absence.common.domain.modelsV2

class Overtime {
    enum class Status {
        Paid, Unpaid
    }
}
