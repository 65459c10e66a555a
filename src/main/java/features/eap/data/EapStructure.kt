/*
 * Holds EAP content that Gson fills from the JSON keys: a home entry, one Choice per absence
 * category, a dashboard card and phone details. Each Choice carries one banner for the user and
 * one for a subordinate. createBanner prefers the subordinate banner when asked and falls back to
 * the user's own, while selectBanner picks strictly by comparing ids and marks the result.
 * choiceForAbsence maps an absence to its Choice, and buildBanners turns every Choice that is
 * present into an EapSection. Most setters are private, so values arrive through Gson's reflection
 * rather than through callers.
 */
package features.eap.data

import androidx.annotation.DrawableRes
import cyrevel.com.cyrevel.R
import com.google.gson.annotations.SerializedName
import eap.presentation.EapSection
import eap.presentation.EapSection.EapBlock
import features.absence.common.domain.models.LegacyAbsenceType
import java.io.Serializable
import legacy.cyrevel.common.AbsenceUnion

open class EapStructure : Serializable {
    /**
     * Reached only through choiceForAbsence with a null absence and through buildBanners.
     */
    @SerializedName("eap_home")
    private var eapHome: Choice? = null

    @SerializedName("dashboard_card")
    var dashboardCardData: DashboardCard? = null
        private set

    @SerializedName("feature_name")
    var featureName: String? = null
        private set

    @SerializedName("parental_leave")
    var parentalLeave: Choice? = null
        private set

    @SerializedName("shared_parental_leave")
    var sharedParentalLeave: Choice? = null
        private set

    @SerializedName("time_off_for_dependants")
    var timeOffForDependants: Choice? = null
        private set

    @SerializedName("doctors_appointment")
    var doctorsAppointment: Choice? = null
        private set

    @SerializedName("adoption")
    var adoption: Choice? = null
        private set

    @SerializedName("sickness")
    var sickness: Choice? = null
        private set

    @SerializedName("phone_number")
    var phoneNumber: String? = null
        private set

    @SerializedName("phone_prompt")
    var phonePrompt: String? = null
        private set

    // Without an absence the EAP home entry is used; lateness has no EAP entry
    open fun choiceForAbsence(absence: AbsenceUnion?): Choice? =
        if (absence == null) {
            eapHome
        } else {
            // Only the first lambda looks at the absence; the second always yields the sickness
            // Choice and the third always yields null.
            absence.select(
                { plannedAbsence ->
                    when (plannedAbsence.absenceType.legacyType) {
                        // Antenatal leave shares the parental leave Choice, and force majeure
                        // leave shares time off for dependants; any type not listed gets null and
                        // so no banner.
                        LegacyAbsenceType.PARENTAL_LEAVE,
                        LegacyAbsenceType.ANTENATAL_LEAVE -> parentalLeave

                        LegacyAbsenceType.SHARED_PARENTAL_LEAVE -> sharedParentalLeave

                        LegacyAbsenceType.TIME_OFF_FOR_DEPENDANTS,
                        LegacyAbsenceType.FORCE_MAJEURE_LEAVE -> timeOffForDependants

                        LegacyAbsenceType.DOCTORS_APPOINTMENT -> doctorsAppointment

                        LegacyAbsenceType.ADOPTION -> adoption

                        else -> null
                    }
                },
                { sickness },
                { null })
        }

    class DashboardCard : Serializable {
        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("message")
        var message: String? = null
            private set
    }

    class InfoSection : Serializable {
        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("body")
        var body: String? = null
            private set
    }

    class Choice : Serializable {
        @SerializedName("for_self")
        private var forSelf: Banner? = null

        @SerializedName("for_subordinate")
        private var forSubordinate: Banner? = null

        fun createBanner(isSubordinate: Boolean, @DrawableRes iconRes: Int): EapSection {
            // Example: with isSubordinate true and no forSubordinate banner, forSelf is used; with
            // isSubordinate false, forSelf is always used.
            val chosenBanner = (if (isSubordinate) forSubordinate else null) ?: forSelf
            // Requires the Choice to have at least one banner, or this throws.
            return chosenBanner!!.toBanner(iconRes)
        }

        fun selectBanner(userId: Int, employeeId: Int): Banner? {
            // There is no fallback here: if the ids differ and forSubordinate is null, the result
            // is null. Example: userId 5 and employeeId 5 give forSelf.
            val banner = (if (userId == employeeId) forSelf else forSubordinate)
            // Writes to the shared Banner instance, so the flag reflects the latest selectBanner
            // call on it.
            banner?.isForSelf = userId == employeeId
            return banner
        }
    }

    class Banner : Serializable {
        @SerializedName("detailed_info_sections")
        private lateinit var infoSections: List<InfoSection>

        @SerializedName("label")
        var sectionName: String? = null
            private set

        @SerializedName("banner_message_title")
        var messageTitle: String? = null
            private set

        @SerializedName("banner_message")
        var message: String? = null
            private set

        /**
         * Not tied to a SerializedName key; selectBanner sets it.
         */
        var isForSelf: Boolean = false

        private fun mapInfoSections(eapInfoSections: List<InfoSection>): List<EapBlock> {
            val blocks = mutableListOf<EapBlock>()
            for (info in eapInfoSections) {
                // A missing body becomes an empty string, while a missing title is passed on as
                // null.
                blocks.add(EapBlock(info.title, info.body ?: ""))
            }
            return blocks
        }

        /**
         * Always builds a non-home section; buildBanners switches the flag on afterwards for the
         * home entry.
         */
        fun toBanner(@DrawableRes iconRes: Int): EapSection {
            val blocks = mapInfoSections(infoSections)
            return EapSection(
                sectionName.orEmpty(),
                iconRes,
                isHomePage = false,
                blocks = blocks
            )
        }
    }
    /**
     * The order is fixed, with home first, and listOfNotNull drops categories whose Choice is
     * null. Each createBanner call can throw if its Choice has no banner at all.
     */
    open fun buildBanners(isSubordinate: Boolean): List<EapSection> {
        return listOfNotNull(
            eapHome?.createBanner(isSubordinate, R.drawable.bright_wellbeing_padded)?.apply { isHomePage = true },
            doctorsAppointment?.createBanner(isSubordinate, R.drawable.eap_doctors_appointments),
            parentalLeave?.createBanner(isSubordinate, R.drawable.eap_parental_leave),
            sharedParentalLeave?.createBanner(isSubordinate, R.drawable.eap_shared_parental_leave),
            adoption?.createBanner(isSubordinate, R.drawable.eap_adoption),
            timeOffForDependants?.createBanner(isSubordinate, R.drawable.eap_dependants),
            sickness?.createBanner(isSubordinate, R.drawable.eap_sickness)
        )
    }
}
