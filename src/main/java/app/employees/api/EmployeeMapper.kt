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
    guid = guid,
    name = Name(firstName = this.firstName, lastName = lastName),
    iconUrl = links!!.icon?.href.orEmpty(),
    email = emailAddress,
    teams = embedded!!.teams.map { it.toTeam() },
    links = links!!.toEmployeeLinks(),
    workerType = WorkerType.fromEmploymentType(employmentType),
    locale = LocaleManager.localeForTag(locale),
    workTelephoneNumber = workTelephoneNumber,
    jobTitle = jobTitle,
    workExtensionNumber = workExtensionNumber,
    periodUnit = PeriodUnit.fromUnitType(unitType),
    isTerminated = isTerminated,
    terminatedOn = terminatedOn,
)

/**
 * A missing team name stays null, and a missing id is 0.
 */
fun TeamDto.toTeam(): Team = Team(
    id = id,
    name = name,
)

/**
 * The "Awards" relation is stored under benefits, and "PersonalContacts" is stored under contacts.
 */
fun EmployeeLinksDto.toEmployeeLinks(): EmployeeLinks = EmployeeLinks(
    self = self?.href,
    icon = icon?.href,
    managers = managers?.href,
    contacts = personalContacts?.href,
    personalDetails = personalDetails?.href,
    role = role?.href,
    salary = salary?.href,
    sensitiveDetails = sensitiveDetails?.href,
    emergencyContact = emergencyContact?.href,
    workingTimePatterns = workingTimePattern?.href,
    holidayEntitlements = holidayEntitlement?.href,
    contract = contract?.href,
    userRoles = userRoles?.href,
    benefits = awards?.href,
    pension = pension?.href,
)
