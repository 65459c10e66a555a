/*
 * Builds the ordered employee list for an absence request by zipping the employee list with two
 * permission checks. The current user's id and manager flag are read once from the profile store
 * at construction, so this instance never sees a later profile change. The request type and the
 * permissions decide whether the user is left out of the list or placed first.
 */
package features.employees.data2

import common.settings.ProfileStore
import features.absence.common.domain.models.AbsenceRequestType
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import app.overtime.PermissionChecks
import features.profile.utils.ProfileHelper.isManagerOfTeam

class AbsenceEmployeesRepositoryImpl @Inject constructor(
    private val employeeList: EmployeeListRepository,
    private val scheduler: PermissionChecks,
    profileStore: ProfileStore
) : AbsenceEmployeesRepository {

    /**
     * With no profile the id is -1, which matches no employee in the lookup below, so the list is
     * just sorted.
     */
    private val currentEmployeeId: Int =
        profileStore.employeeProfile?.employeeId ?: -1
    /**
     * True only when a profile exists and isManagerOfTeam accepts it.
     */
    private val isAdmin: Boolean =
        profileStore.employeeProfile?.let { isManagerOfTeam(it) } ?: false

    init {
        profileStore.employeeProfile
    }

    override fun loadAbsenceEmployees(requestType: AbsenceRequestType): Single<List<EmployeeSummary>> {
        // zip waits for all three sources and fails if any of them fails. The combiner then keeps
        // only employees whose hasLinkText is set.
        return Single.zip(
            employeeList.loadEmployees(),
            scheduler.canLogOwnAllowed(),
            scheduler.canUseOwnToilAllowed(),
            { employees, canOnlyRequestYourself, canRequestForAnyoneInTime ->
                val filtered = employees.filter { it.hasLinkText }
                // This lookup searches the unfiltered list, so the user can still be placed first
                // even when their hasLinkText is false.
                val currentEmployee = employees.firstOrNull { it.id == currentEmployeeId }

                // A planned absence always resolves to true. TOIL uses canUseOwnToilAllowed,
                // overtime uses canLogOwnAllowed, and any other type gives false.
                val requestForAnyoneInTeam = when (requestType) {
                    AbsenceRequestType.PLANNED_ABSENCE -> true
                    AbsenceRequestType.TOIL_ABSENCE -> canRequestForAnyoneInTime
                    AbsenceRequestType.OVERTIME -> canOnlyRequestYourself
                    else -> false
                }

                // The current employee is listed first, everyone else is sorted by name
                val sorted = if (isAdmin && !requestForAnyoneInTeam) {
                    // A manager whose request type resolves to false gets the filtered list
                    // without their own entry, sorted by lowercase full name.
                    filtered.filter { it.id != currentEmployeeId }
                        .sortedWith(compareBy { it.name.fullName.lowercase() })
                } else {
                    // If the user was found, they are removed, the rest are sorted, and the user
                    // is re-inserted at index 0. For example, Cole, adams and Ben with user Cole
                    // give Cole, adams, Ben. If the user was not found, the filtered list is only
                    // sorted.
                    currentEmployee?.let {
                        filtered.toMutableList()
                            .also { list -> list.remove(currentEmployee) }
                            .sortedWith(compareBy { c -> c.name.fullName.lowercase() })
                            .toMutableList()
                            .also { list -> list.add(0, currentEmployee) }
                            .toList()
                    } ?: filtered.sortedWith(compareBy { it.name.fullName.lowercase() })
                }

                sorted
            }
        )
    }
}
