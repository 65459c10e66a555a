/*
 * Mapped rota summary kept in the repository cache. Any part may be null.
 */
package data

import dashboard.summary.CompanyRotasSummary
import dashboard.summary.MyRotasSummary
import features.shifts.domain.Shift

class RotaSummaryBundle(
    val companyRotas: CompanyRotasSummary?,
    val myRotas: MyRotasSummary?,
    val nextShift: Shift?
)
