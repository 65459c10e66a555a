/*
 * Lists the screens that can be passed to AnalyticsTracker.setCurrentScreen, each with a label in
 * screenName. The labels follow no single style: some use underscores, some use spaces, and some
 * differ from their identifier. For example, HOLIDAY_LIST carries "Annual_leave_list" and
 * ABSENCE_DETAILS carries "Annual_leave_record".
 */
package common.analytics

enum class AnalyticsScreen(val screenName: String) {
    CHOOSE_DAY_OPTIONS("Choose_day_options"),
    CHOOSE_TIMES("Choose_times"),
    CHOOSE_EMPLOYEE("Choose_employee"),
    DURATION_PICKER("Duration_picker"),
    CHOOSE_DAYS("Choose_days"),
    SUMMARY("Summary"),
    CHOOSE_ABSENCE_TYPE("Choose_absence_type"),
    /**
     * This label contains an apostrophe and a space, unlike the underscore style of its
     * neighbours.
     */
    WHATS_NEW("What's New"),
    PENDING_SHIFTS_REQUESTS("Pending shift requests"),

    // region About us
    LICENSES("Licences"),
    EAP_INFORMATION("EAP Information"),
    DOCUMENTS("Documents"),
    DOCUMENT_FOLDER("Document_folder"),
    SICKNESS_DETAILS("Sickness Details"),
    LATENESS_DETAILS("Lateness Details"),
    ABOUT_US("About us"),
    // endregion

    // region Today's holiday items
    HOLIDAY_LIST("Annual_leave_list"),
    LATENESS_LIST("Lateness_list"),
    SICKNESS_LIST("Sickness_list"),
    OTHER_ABSENCES_LIST("Other_absences_list"),
    FURLOUGH_LIST("Furlough_list"),
    ABSENCE_DETAILS("Annual_leave_record"),
    // endregion

    // region Breadcrumbs
    DASHBOARD("Dashboard"),
    LOGIN_SCREEN("Login Screen"),
    PROFILE("Profile"),
    NOTIFICATIONS("Notifications"),
    DOCUMENT_DETAILS("Document_details"),
    PLANNER("Planner"),
    EMPLOYEE_HUB("Employee_Hub"),
    ADD_CONTACT("Add_contact"),
    PENDING_REQUESTS("Pending_requests"),
    ROTAS_LIST("Rotas_list"),
    ROTA_VIEW("Rota_view"),
    USER_SHIFTS("User_shifts"),
    SHIFT_DETAILS("Shift_details"),
    TOIL_RECORD("TOIL_record"),
    TOIL("TOIL"),
    // endregion

    // default
    NOT_SET(""),
    ROOT_PREFERENCES("Root_settings"),
    NOTIFICATION_PREFERENCES("Notification_settings"),
    BRIGHT_LABS_FEATURES("Bright_Labs_Features"),

    // View by shifts
    SHIFT_LIST("Shift_List"),
    /**
     * Several labels here differ from older ones only in case or plural: ROTA_LIST is "Rota_List"
     * against ROTAS_LIST "Rotas_list", and STANDALONE_SHIFT_DETAIL is "Shift_Detail" against
     * SHIFT_DETAILS "Shift_details". Reports need the exact string.
     */
    ROTA_LIST("Rota_List"),
    TABBED_SHIFT_DETAIL("Tabbed_Shift_Detail"),
    STANDALONE_SHIFT_DETAIL("Shift_Detail"),
    ROTA_DETAIL("Rota_Detail"),
    SHIFT_PARTICIPANTS("Shift_Participants"),
    ROTA_PARTICIPANTS("Rota_Participants"),
    ROTA_SHIFTS("Rota_Shifts"),
    SINGLE_SHIFT_DETAIL("Single_Shift_Detail"),
    REASSIGN_SHIFT("Reassign_shift_picker"),
    PENDING_SHIFTS("Pending_shifts"),

    // Absences
    ABSENCE_JOURNEY("Absence Journey"),

    //Viewing mode analytics screens
    EMPLOYEE_SHIFTS("Employee_shifts")
}
