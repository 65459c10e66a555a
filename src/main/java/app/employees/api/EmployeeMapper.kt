package app.employees.api

import app.locale.LocaleManager
import features.employees.data.WorkerType
import features.employees.domain.Team
import features.employees.domain.models.EmployeeLinks
import features.employees.domain.models.EmployeeSummary
import features.profile.domain.models.Name
import features.profile.domain.models.PeriodUnit

/*
 * DTO -> domain mappers for employees.
 */

fun EmployeeDto.toEmployeeSummary(): EmployeeSummary = EmployeeSummary(
    id = id,
    guid = guid.orEmpty(),
    name = Name(first = this.firstName.orEmpty(), last = lastName.orEmpty()),
    imageUrl = links!!.icon?.href.orEmpty(),
    email = emailAddress,
    teams = embedded?.teams?.map { it.toTeam() }.orEmpty(),
    links = links!!.toEmployeeLinks(),
    workerType = WorkerType.fromEmploymentType(employmentType),
    locale = LocaleManager.localeForTag(locale),
    workContactNumber = workTelephoneNumber,
    jobTitle = jobTitle,
    workExtensionNumber = workExtensionNumber,
    entitlement = PeriodUnit.fromUnitType(unitType),
    isTerminated = isTerminated,
    terminationDate = terminatedOn,
)

/**
 * A missing team name becomes empty, and a missing id is 0.
 */
fun TeamDto.toTeam(): Team = Team(
    id = id,
    name = name.orEmpty(),
)

/**
 * The "Awards" relation is stored under awardsUrl, and "PersonalContacts" is stored under contactsUrl.
 */
fun EmployeeLinksDto.toEmployeeLinks(): EmployeeLinks = EmployeeLinks(
    self = self?.href,
    imageUrl = icon?.href,
    managersUrl = managers?.href,
    contactsUrl = personalContacts?.href,
    personalDetailsUrl = personalDetails?.href,
    roleUrl = role?.href,
    salaryUrl = salary?.href,
    sensitiveDetailsUrl = sensitiveDetails?.href,
    emergencyContactUrl = emergencyContact?.href,
    workTimePatternUrl = workingTimePattern?.href,
    holidayEntitlementUrl = holidayEntitlement?.href,
    contractUrl = contract?.href,
    userRolesUrl = userRoles?.href,
    awardsUrl = awards?.href,
    pensionUrl = pension?.href,
)
