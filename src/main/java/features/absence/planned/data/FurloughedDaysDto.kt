/*
 * Records, for each weekday, whether it is furloughed and a nullable integer day part. Gson fills
 * these private-setter fields, and any day missing from the JSON keeps false and null.
 */
package features.absence.planned.data

import java.io.Serializable

class FurloughedDaysDto : Serializable {
    var friday: Boolean = false
        private set
    var fridayDayPart: Int? = null
        private set
    var monday: Boolean = false
        private set
    var mondayDayPart: Int? = null
        private set
    var saturday: Boolean = false
        private set
    var saturdayDayPart: Int? = null
        private set
    var sunday: Boolean = false
        private set
    var sundayDayPart: Int? = null
        private set
    var thursday: Boolean = false
        private set
    var thursdayDayPart: Int? = null
        private set
    var tuesday: Boolean = false
        private set
    var tuesdayDayPart: Int? = null
        private set
    var wednesday: Boolean = false
        private set
    var wednesdayDayPart: Int? = null
        private set
}
