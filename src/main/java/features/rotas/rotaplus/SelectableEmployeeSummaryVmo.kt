/*
 * Pairs an employee summary with selection state and conflict count.
 */
package features.rotas.rotaplus

import features.employees.domain.models.EmployeeSummary

data class SelectableEmployeeSummaryVmo(val isSelected: Boolean, val employeeSummary: EmployeeSummary, val conflictsCount: Int)
