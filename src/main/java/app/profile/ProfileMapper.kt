/*
 * Turns the remote employee-profile DTOs into domain models, with one private helper per section
 * that toProfile and toTerms put together. Missing nested DTOs are replaced by default-constructed
 * ones, and missing strings or HAL hrefs become empty text, so most domain fields are non-null
 * even when a section is absent. toProfile keeps only the self hrefs of the contract, pension,
 * award, termination and note sections, while the public toContract, toAwardDetails, toNote,
 * toPensionDetails and toTermination map those sections' own DTOs. Period units are read in three
 * ways: unit text for HolidayAmountDto, fromString for PlannerItem, and numeric codes 1 and 2 for
 * DurationDto2 and WorkingTimeAmountDto.
 */
package app.profile

import app.absence.dto.HalLinksDto
import app.result.ProfileResult
import common.data.HalLinksForCollection
import common.data.HalLinksForCollectionItem
import common.data.HalLinksForMandatoryItem
import features.absence.common.domain.models.HoursAndMinutes
import features.employees.data.WorkerType
import features.profile.data.dtos.ManagerDto
import features.profile.domain.models.Address
import features.profile.domain.models.AwardDetails
import features.profile.domain.models.Contact
import features.profile.domain.models.ContactName
import features.profile.domain.models.ContactNumbers
import features.profile.domain.models.Contract
import features.profile.domain.models.Dbs
import features.profile.domain.models.DrivingLicence
import features.profile.domain.models.EmbeddedContract
import features.profile.domain.models.EmergencyContact
import features.profile.domain.models.EmergencyContacts
import features.profile.domain.models.Manager
import features.profile.domain.models.toManager
import features.profile.domain.models.Name
import features.profile.domain.models.Note
import features.profile.domain.models.Passport
import features.profile.domain.models.PensionDetails
import features.profile.domain.models.Period
import features.profile.domain.models.PeriodUnit
import features.profile.domain.models.fromString
import features.profile.domain.models.PersonalDetails
import features.profile.domain.models.PersonalInfo
import features.profile.domain.models.Profile
import features.profile.domain.models.ProfileFieldValue
import features.profile.domain.models.Role
import features.profile.domain.models.Salary
import features.profile.domain.models.SensitiveInfo
import features.profile.domain.models.Team
import features.profile.domain.models.Termination
import features.profile.domain.models.Terms
import features.profile.domain.models.TrialPeriod
import features.profile.domain.models.UserRoles
import features.profile.domain.models.VaccInfo
import features.profile.domain.models.Visa
import features.profile.domain.models.WorkingPattern
import features.profile.domain.models.WorkingWeek
import features.profile.remote.Award
import features.profile.remote.ContactDetails
import features.profile.remote.ContractDto
import features.profile.remote.DurationDto2
import features.profile.remote.EmergencyContact2
import features.profile.remote.EmergencyContactsDto
import features.profile.remote.Employment
import features.profile.remote.EmployeeProfile
import features.profile.remote.EmployeeProfileDto
import features.profile.remote.HolidayAmountDto
import features.profile.remote.JobDetails
import features.profile.remote.NoteDto
import features.profile.remote.PayrollDetails
import features.profile.remote.PensionEnrolment
import features.profile.remote.PersonalDetails2
import features.profile.remote.PlannerItem
import features.profile.remote.SensitiveDto
import features.profile.remote.TeamDto
import features.profile.remote.TerminationDto
import features.profile.remote.WorkingPatternDto
import features.profile.remote.WorkingTime
import features.profile.remote.WorkingTimeAmountDto
import features.profile.remote.WorkingWeek2
import java.time.LocalDate
import java.time.MonthDay
import java.util.Locale

/**
 * The object has no fields, so each function depends only on its arguments, apart from the clock
 * read in toContract.
 */
object ProfileMapper {

    // User Roles

    private fun createUserRoles(userRoles: List<String>): UserRoles = UserRoles(
        isManager = userRoles.contains("DepartmentManager"),
        isAdmin = userRoles.contains("HrAdministrator"),
        isEmployee = userRoles.contains("Employee"),
        isPointOfContact = userRoles.contains("CompanyPointOfContact")
    )

    // Period

    private fun toPeriod(plannerItem: PlannerItem?) =
        if (plannerItem == null) null
        else if (fromString(plannerItem.unit) == PeriodUnit.UNDEFINED) null
        else Period(
            amount = plannerItem.amount,
            unit = fromString(plannerItem.unit)
        )

    // HalLinksForMandatoryItem

    private fun toMandatoryLinks(hal: HalLinksDto?): HalLinksForMandatoryItem =
        HalLinksForMandatoryItem(
            get = hal?.self?.href ?: "",
            edit = hal?.edit?.href ?: "",
            reset = hal?.reset?.href ?: ""
        )

    // Contact

    private fun toContact(contactDetails: ContactDetails) = Contact(
        accountEmail = contactDetails.accountEmail ?: "",
        personalEmail = contactDetails.personalEmail ?: "",
        mobile = contactDetails.mobilePhone ?: "",
        work = contactDetails.workPhone ?: "",
        extension = contactDetails.workExtension ?: "",
        home = contactDetails.homePhone ?: "",
        halLinks = toMandatoryLinks(hal = contactDetails.links),
    )

    // Contract

    private fun toEmbeddedContract(contract: ContractDto) = EmbeddedContract(
        type = contract.type ?: "",
        hoursPerWeek = contract.hoursPerWeek,
        holidayEntitlement = (contract.holidayEntitlement ?: HolidayAmountDto()).toPeriod(),
        holidayYearStart = contract.holidayYearStart?.let { MonthDay.of(it.month, it.day) } ?: MonthDay.of(1, 1),
        effectiveFromLocalDate = contract.effectiveFromLocalDate,
        halLinks = toMandatoryLinks(hal = contract._links),
    )

    // Emergency Contacts

    private fun toEmergencyContact(contact: EmergencyContact2) = EmergencyContact(
        name = ContactName("", contact.firstName ?: "", contact.lastName ?: ""),
        address = Address(
            line1 = contact.address1 ?: "",
            line2 = contact.address2 ?: "",
            line3 = contact.address3 ?: "",
            town = contact.town ?: "",
            county = contact.county ?: "",
            postcode = contact.postcode ?: "",
            country = contact.country ?: ""
        ),
        contactNumbers = ContactNumbers(
            mobile = contact.mobilePhone ?: "",
            work = contact.workPhone ?: "",
            home = contact.homePhone ?: "",
        ),
        relationship = contact.relationship ?: "",
        primaryContact = contact.primaryContact,
        halLinks = toHalLinksForCollectionItem(contact.links)
    )

    /**
     * A null DTO or a missing embedded list gives an empty items list and blank collection links;
     * otherwise contacts keep the response order, one EmergencyContact per entry.
     */
    private fun toEmergencyContacts(contacts: EmergencyContactsDto?) =
        EmergencyContacts(
            items = contacts?.embedded?.contacts.orEmpty().map { toEmergencyContact(it) },
            halLinks = toHalLinksForCollection(contacts?.links)
        )

    // Manager

    private fun toManager(manager: ManagerDto) = Manager(
        name = Name(first = manager.firstName, last = manager.lastName).fullName,
        id = manager.id,
        role = manager.roleId.toManager()
    )

    // Period

    private fun HolidayAmountDto.toPeriod(): Period {
        // The unit text must match a PeriodUnit constant name after upper-casing, e.g. "days"
        // becomes DAYS; missing or empty text maps to UNDEFINED and any other text makes valueOf
        // throw. The fractional part of the amount is dropped, so 12.5 becomes 12.
        val unit = if (this.unit.isNullOrEmpty()) PeriodUnit.UNDEFINED
        else PeriodUnit.valueOf(this.unit.orEmpty().uppercase(Locale.getDefault()))
        return Period(unit = unit, amount = amount.toInt())
    }

    /**
     * The receiver may be null, so a missing annualEntitlement in toContract yields UNDEFINED with
     * amount 0 instead of failing.
     */
    private fun DurationDto2?.toPeriod2(): Period = when (this?.unit) {
        1 -> Period(unit = PeriodUnit.HOURS, amount = hours ?: 0)
        // A known code with a missing amount still keeps its unit: code 2 with days 3 gives DAYS
        // 3, while code 2 with days null gives DAYS 0, not UNDEFINED.
        2 -> Period(unit = PeriodUnit.DAYS, amount = days?.toInt() ?: 0)
        else -> Period(unit = PeriodUnit.UNDEFINED, amount = 0)
    }

    /**
     * This uses the same numeric codes as DurationDto2, unlike HolidayAmountDto, whose unit is a
     * text name.
     */
    private fun WorkingTimeAmountDto.toPeriod(): Period {
        val unit = when (this.unit){
            1 -> PeriodUnit.HOURS
            2 -> PeriodUnit.DAYS
            else -> PeriodUnit.UNDEFINED
        }
        // The amount is kept whatever the unit is, so unknown code 3 with amount 5 gives UNDEFINED
        // 5, whereas toPeriod2 sets the amount to 0 for unknown codes.
        return Period(unit = unit, amount = amount.toInt())
    }

    // Personal Info

    private fun toPersonalInfo(
        job: PersonalDetails2,
        contact: ContactDetails
    ) = PersonalInfo(
        name = Name(
            title = job.title ?: "",
            first = job.firstName ?: "",
            middle = job.middleName ?: "",
            last = job.lastName ?: ""
        ),
        dateOfBirth = job.dateOfBirth,
        sex = job.sex ?: "",
        address = Address(
            line1 = job.address1 ?: "",
            line2 = job.address2 ?: "",
            line3 = job.address3 ?: "",
            town = job.town ?: "",
            county = job.county ?: "",
            postcode = job.postcode ?: "",
            country = job.country ?: ""
        ),
        contact = toContact(contactDetails = contact),
        halLinks = toMandatoryLinks(hal = job.links),
    )

    // Role

    private fun toRole(role: JobDetails) = Role(
        jobTitle = role.jobTitle ?: "",
        probation = TrialPeriod(
            required = role.probation?.required ?: false,
            end = role.probation?.end,
            noticePeriod = toPeriod(role.probation?.noticePeriod)
        ),
        trialPeriod = role.trialPeriod?.let {
            // Unlike probation, which is always built and has required defaulting to false, the
            // trial period stays null when the DTO has none. Both notice periods go through
            // toPeriod, which returns null for a missing item or an UNDEFINED unit.
            TrialPeriod(
                required = it.required,
                end = it.end,
                noticePeriod = toPeriod(it.noticePeriod)
            )
        },
        noticePeriod = toPeriod(role.noticePeriod),
        contractTypeId = role.contractTypeId,
        contractEndDate = role.contractEndDate,
        halLinks = toMandatoryLinks(hal = role.links).copy(edit = "")
    )

    // Salary

    private fun toSalary(payrollDetails: PayrollDetails): Salary {
        // A null salary object is read as data the caller may not see, so both amount and
        // frequency become Restricted rather than NotSet.
        val salary = payrollDetails.salary
        return Salary(
            payrollNumber = payrollDetails.payrollNumber ?: "",
            amount = when {
                salary == null -> ProfileFieldValue.Restricted
                // The amount is compared exactly with zero: 0.0 gives NotSet, and 25000.0 gives
                // Set with the text "25000.0" from toString.
                salary.amount == 0.00 -> ProfileFieldValue.NotSet
                else -> ProfileFieldValue.Set(value = salary.amount.toString())
            },
            frequency = when {
                salary == null -> ProfileFieldValue.Restricted
                // Only an empty string counts as NotSet; a null frequency reaches the else branch
                // and is stored as Set with empty text.
                salary.frequency == "" -> ProfileFieldValue.NotSet
                else -> ProfileFieldValue.Set(value = salary.frequency ?: "")
            },
            halLinks = toMandatoryLinks(hal = payrollDetails.links).copy(edit = "")
        )
    }

    // Sensitive Info

    private fun toSensitiveInfo(info: SensitiveDto) = SensitiveInfo(
        taxCode = info.taxCode ?: "",
        nationalInsuranceNumber = info.nationalInsuranceNumber ?: "",
        passport = Passport(
            country = info.passport?.country ?: "",
            expiryDate = info.passport?.expiryDate,
            number = info.passport?.number ?: ""
        ),
        visa = Visa(
            number = info.visa?.number ?: "",
            expiryDate = info.visa?.expiryDate
        ),
        dbs = Dbs(
            checked = info.dbs?.checked ?: false,
            followUpDate = info.dbs?.followUpDate
        ),
        halLinks = toMandatoryLinks(hal = info._links),
        drivingLicence = DrivingLicence(
            number = info.drivingLicence?.number ?: "",
            expiryDate = info.drivingLicence?.expiryDate,
            country = info.drivingLicence?.country ?: "",
            description = info.drivingLicence?.description ?: "",
        )
    )

    // Team

    private fun toTeam(team: TeamDto) = Team(
        name = team.name ?: ""
    )

    // Working Pattern

    private fun toWorkingPattern(pattern: WorkingPatternDto?, workingTime: WorkingTime) = WorkingPattern(
        name = pattern?.name ?: "",
        isVhe = (pattern == null),
        averageHoursPerDay = workingTime.hoursPerDayAverage,
        hoursPerDay = HoursAndMinutes.of(
            hours = workingTime.hoursPerDay?.hours ?: 0,
            minutes = workingTime.hoursPerDay?.minutes ?: 0
        )
    )

    // Working Week

    private fun toWorkingWeek(dto: WorkingWeek2) = WorkingWeek(
        hours = dto.hours,
        minutes = dto.minutes,
        totalMinutes = dto.totalMinutes
    )

    // ----------------------------
    // EmployeeProfileDto -> Profile
    // ----------------------------

    private fun toPersonalDetails(profile: EmployeeProfileDto) = PersonalDetails(
        personalInfo = toPersonalInfo(job = profile.personal ?: PersonalDetails2(), contact = profile.personalContact ?: ContactDetails()),
        sensitiveInfo = toSensitiveInfo(info = profile.sensitive ?: SensitiveDto()),
        emergencyContacts = toEmergencyContacts(profile.emergencyContacts)
    )

    /**
     * Each part falls back to an empty DTO or an empty list, so Terms is always fully built. The
     * role and salary links have edit blanked, the embedded contract takes holidayYearStart as 1
     * January when it is absent, and isVhe on the working pattern is true exactly when the DTO has
     * no workingPattern, with hours per day defaulting to 0 hours 0 minutes.
     */
    private fun toTerms(profile: EmployeeProfileDto) = Terms(
        role = toRole(role = profile.role ?: JobDetails()),
        managers = profile.managers.orEmpty().map { toManager(manager = it) },
        teams = profile.teams.orEmpty().map { toTeam(team = it) },
        embeddedContract = toEmbeddedContract(profile.contracts?.embedded?.current ?: ContractDto()),
        salary = toSalary(profile.salary ?: PayrollDetails()),
        workingPattern = toWorkingPattern(
            pattern = profile.workingPattern,
            workingTime = profile.currentHolidayEntitlement ?: WorkingTime()
        )
    )

    /**
     * Collection links carry add where item links carry delete; any missing href becomes empty
     * text.
     */
    private fun toHalLinksForCollection(links: HalLinksDto?): HalLinksForCollection {
        return HalLinksForCollection(
            get = links?.self?.href ?: "",
            edit = links?.edit?.href ?: "",
            add = links?.add?.href ?: ""
        )
    }

    /**
     * This is used for each emergency contact, so every entry carries its own get, edit and delete
     * hrefs.
     */
    private fun toHalLinksForCollectionItem(links: HalLinksDto?): HalLinksForCollectionItem {
        return HalLinksForCollectionItem(
            get = links?.self?.href ?: "",
            edit = links?.edit?.href ?: "",
            delete = links?.delete?.href ?: ""
        )
    }

    /**
     * A null award gives null rather than an empty AwardDetails; missing text fields inside a
     * present award become empty strings.
     */
    fun toAwardDetails(
        award: Award?
    ): AwardDetails? = award?.let {
        // Only get and edit are passed, so reset takes whatever default HalLinksForMandatoryItem
        // declares.
        AwardDetails(
            classification = it.classification ?: "",
            awardOrAgreement = it.awardOrAgreement ?: "",
            links = HalLinksForMandatoryItem(
                get = it.links?.self?.href ?: "",
                edit = it.links?.edit?.href ?: ""
            )
        )
    }

    /**
     * The section must include holidayYearStart: the not-null assertion throws
     * NullPointerException when it is missing, and MonthDay.of throws DateTimeException for an
     * impossible pair such as month 2, day 30.
     */
    fun toContract(
        employment: Employment
    ): Contract {
        // A missing employment start date becomes the current date, so the result depends on the
        // clock. averageWorkingWeek stays null when absent, while both full-time-equivalent values
        // fall back to empty DTOs and are always present.
        return Contract(
            workerType = WorkerType.fromApiName(employment.workerType.orEmpty()),
            employmentStartLocalDate = employment.employmentStartDate ?: LocalDate.now(),
            holidayYearStart = MonthDay.of(employment.holidayYearStart!!.month, employment.holidayYearStart.day),
            annualEntitlement = employment.annualEntitlement.toPeriod2(),
            averageWorkingWeek = employment.averageWorkingWeek?.let { toWorkingWeek(it) },
            fullTimeEquivalentAnnualEntitlement = (employment.fullTimeEquivalentAnnualEntitlement ?: WorkingTimeAmountDto()).toPeriod(),
            fullTimeEquivalentWorkingWeek = toWorkingWeek(employment.fullTimeEquivalentWorkingWeek ?: WorkingWeek2()),
            minimumDaysPerWeek = employment.minimumDaysPerWeek,
            halLinks = toMandatoryLinks(hal = employment.links)
        )
    }

    /**
     * A null note still yields a Note, with empty content and blank get and edit links.
     */
    fun toNote(
        note: NoteDto?
    ): Note {
        // As in toAwardDetails, only get and edit are set on the links.
        return Note(
            content = note?.content ?: "",
            links = HalLinksForMandatoryItem(
                get = note?.links?.self?.href ?: "",
                edit = note?.links?.edit?.href ?: ""
            )
        )
    }

    /**
     * A null enrolment gives null, so callers can tell an absent pension section from an empty
     * one.
     */
    fun toPensionDetails(
        enrolment: PensionEnrolment?
    ): PensionDetails? = enrolment?.let {
        // The employer contribution is read from companyContributionAmount; the other values are
        // copied unchanged, including nulls.
        PensionDetails(
            links = HalLinksForMandatoryItem(
                get = enrolment.links?.self?.href ?: "",
                edit = enrolment.links?.edit?.href ?: "",
            ),
            formCompleted = it.formCompleted,
            optedOut = it.optedOut,
            enrolmentDate = it.enrolmentDate,
            employeeDeductionsAmount = it.employeeDeductionsAmount,
            employerContributionAmount = it.companyContributionAmount
        )
    }

    /**
     * The embedded section is replaced by a fresh empty EmployeeProfileDto separately for
     * personalDetails and for terms, so both are built even when it is missing. User roles are set
     * by exact name match, so a list holding only "HrAdministrator" sets isAdmin and nothing else.
     */
    fun toProfile(dto: EmployeeProfile): Profile {
        // A missing companyId becomes -1. In vaccInfo the status text and both proof flags default
        // to empty text and false, while the dates, notes and editUrl stay null.
        return Profile(
            employeeId = dto.employeeId,
            employeeGuid = dto.employeeGuid.orEmpty(),
            personalDetails = toPersonalDetails(profile = dto.embedded ?: EmployeeProfileDto()),
            terms = toTerms(profile = dto.embedded ?: EmployeeProfileDto()),
            profileImageUrl = dto.links?.imageUrl?.href ?: "",
            userRoles = createUserRoles(dto.embedded?.userRoles.orEmpty()),
            isVhe = dto.variableWorker,
            companyId = dto.companyId ?: -1,
            locale = dto.locale ?: "",
            contractHal = dto.embedded?.contracts?.links?.self?.href ?: "",
            pensionDetailsHal = dto.embedded?.pensionDetails?.links?.self?.href ?: "",
            awardDetailsHal = dto.embedded?.awardDetails?.links?.self?.href ?: "",
            terminationHal = dto.embedded?.termination?._links?.self?.href ?: "",
            noteHal = dto.embedded?.note?.links?.self?.href ?: "",
            jurisdiction = dto.embedded?.jurisdiction?.description ?: "",
            vaccInfo = VaccInfo(
                covidVaccinationStatus = dto.embedded?.vaccinationStatus?.vaccinationStatus ?: "",
                firstDoseDate = dto.embedded?.vaccinationStatus?.firstVaccinationDate,
                finalDoseDate = dto.embedded?.vaccinationStatus?.vaccinationDate,
                notes = dto.embedded?.vaccinationStatus?.notes,
                editUrl = dto.embedded?.vaccinationStatus?.links?.edit?.href,
                firstDoseProof = dto.embedded?.vaccinationStatus?.isFirstVaccinationSeenProof ?: false,
                finalDoseProof = dto.embedded?.vaccinationStatus?.isFinalVaccinationSeenProof ?: false
            )
        )
    }

    /**
     * Unlike award and pension, a null termination still gives a Termination, with a null date,
     * empty text and both flags false.
     */
    fun toTermination(
        termination: TerminationDto?
    ): Termination {
        // The links come from _links, which is also the field toProfile reads for terminationHal.
        return Termination(
            terminationDate = termination?.date,
            reason = termination?.reason ?: "",
            details = termination?.details ?: "",
            exitInterviewPerformed = termination?.exitInterviewPerformed ?: false,
            suitableForReengagement = termination?.suitableForReengagement ?: false,
            links = HalLinksForMandatoryItem(
                get = termination?._links?.self?.href ?: "",
                edit = termination?._links?.edit?.href ?: ""
            )
        )
    }

    /**
     * This wraps toProfile with company-level values, using the same -1 default for companyId; a
     * missing userTimeZone or companyLocale becomes empty text.
     */
    fun toProfileResult(dto: EmployeeProfile): ProfileResult {
        // companyLocale here is a separate field from the locale that toProfile stores on the
        // profile.
        return ProfileResult(
            companyId = dto.companyId ?: -1,
            userTimeZone = dto.userTimeZone?:"",
            companyLocale = dto.companyLocale?:"",
            profile = toProfile(dto)
        )
    }

}
