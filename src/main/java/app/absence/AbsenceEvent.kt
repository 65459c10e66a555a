/*
 * Models one entry of the absence calendar response as Gson reads it. It has top-level fields for
 * ids, dates, type, status and duration, plus nested holders for relation links, the embedded
 * employee and absence type, and countries with their regions. Every property has a private
 * setter, so values come only from deserialization or from the defaults set here, and callers can
 * only read them. Most fields are nullable and stay null when their key is missing from the JSON.
 */
package app.absence

import app.absence.dto.AbsenceTypeDto
import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.data.dtos.TimeOffDto
import java.time.LocalDate

class AbsenceEvent {
    /**
     * A missing holidayId or id leaves this non-null default in place instead of null.
     */
    @SerializedName("holidayId")
    val holidayId: String = ""

    @SerializedName("id")
    val id: String = ""

    /**
     * If start or end is missing, the value is the device's current date at the moment the object
     * was built. For example, an event parsed today with no end key reports today as its end.
     */
    @SerializedName("start")
    val start: LocalDate = LocalDate.now()

    @SerializedName("end")
    val end: LocalDate = LocalDate.now()

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("date")
    var date: LocalDate? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("startType")
    var startType: String? = null
        private set

    @SerializedName("endType")
    var endType: String? = null
        private set

    @SerializedName("ongoing")
    var ongoing: Boolean? = null
        private set

    @SerializedName("duration")
    var duration: DurationDto? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("dateString")
    var dateString: String? = null
        private set

    @SerializedName("_links")
    var links: Links? = null
        private set

    @SerializedName("_embedded")
    var embedded: Embedded? = null
        private set

    /**
     * On read, either key (countries or regions) fills this list. Gson writes it back under
     * countries.
     */
    @SerializedName(value = "countries", alternate = ["regions"])
    var countries: List<Country>? = null
        private set

    @SerializedName("timeOff")
    var timeOff: TimeOffDto? = null
        private set

    /**
     * Gson calls this no-argument constructor, so the field initializers above run before parsed
     * values overwrite them.
     */
    constructor()

    /**
     * Each property accepts either a long relation key or its short name, so both response shapes
     * fill the same field.
     */
    class Embedded {
        @SerializedName(value = "http://api.cyrevel.com/rels/employee", alternate = ["employee"])
        var employee: Employee? = null
            private set

        @SerializedName(value = "http://api.cyrevel.com/rels/absenceType", alternate = ["absenceType"])
        var absenceType: AbsenceTypeDto? = null
            private set

        class Employee {
            @SerializedName("id")
            var id: Int? = null
                private set

            @SerializedName("name")
            var name: String? = null
                private set

            @SerializedName("_links")
            var links: AbsenceTypeLinks? = null
                private set

            /**
             * Despite its name, this class sits inside Employee and carries only the icon link's
             * href.
             */
            class AbsenceTypeLinks {
                @SerializedName("icon")
                var icon: IconLink? = null
                    private set

                class IconLink {
                    @SerializedName("href")
                    var href: String? = null
                        private set
                }
            }
        }
    }

    /**
     * A country's regions come from the key jurisdictions and are parsed into Region objects.
     */
    class Country {
        @SerializedName("code")
        var code: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("jurisdictions")
        var jurisdictions: List<Region>? = null
            private set
    }

    class Region {
        @SerializedName("code")
        var code: String? = null
            private set

        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("abbr")
        var abbr: String? = null
            private set
    }

    /**
     * Each property maps one relation key to a Link. Any relation absent from the response leaves
     * its property null, so several can be null at once.
     */
    class Links {
        @SerializedName("http://api.cyrevel.com/rels/annual-leave")
        var annualLeave: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/holiday")
        var holiday: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/other-absence-legacy")
        var otherAbsenceLegacy: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/other-absence")
        var otherAbsence: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/time-off-in-lieu")
        var timeOffInLieu: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/other-absence-v2")
        var otherAbsenceV2: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/sickness-legacy")
        var sicknessLegacy: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/sickness")
        var sickness: Link? = null
            private set

        @SerializedName("http://api.cyrevel.com/rels/lateness")
        var lateness: Link? = null
            private set

        class Link {
            @SerializedName("href")
            var href: String? = null
                private set

            @SerializedName("name")
            var name: String? = null
                private set
        }
    }
}
