/*
 * Defines the fixed set of user actions that can be reported through AnalyticsTracker.logEvent.
 * Each constant pairs a Kotlin identifier with a string label in eventName, and parameters are
 * sent alongside as separate AnalyticsParameter pairs. Constants are grouped by the screen or
 * feature they belong to. The identifier and the label are written independently, so code that
 * needs the label must read eventName rather than name.
 */
package common.analytics

/**
 * eventName is not derived from the constant's identifier. For example, NOTES_SELECT carries
 * "Notes" and REQUESTS_TAB carries "Overtime_requests_tab", so renaming a constant leaves its
 * label unchanged, and editing a label does not touch the identifier.
 */
enum class AnalyticsEvent(val eventName: String) {
    // region Today
    ADD_CTA("Add_CTA"),
    /**
     * The rest of the Today group covers the absence and feedback actions, the kebab menu, logout,
     * the three tabs and the dashboard cards. Every card has its own label ending in "_card", so
     * each card is counted as a separate event.
     */
    REQUEST_ABSENCE("Request_absence"),
    GIVE_FEEDBACK("Give_feedback"),
    KEBAB_MENU("Kebab_menu"),
    LOGOUT("Logout"),
    TEAMS_TAB("Teams_tab"),
    ME_TAB("Me_tab"),
    PROFILE_TAB("Profile_tab"),
    TODAY_CARD("Today_card"),
    REQUESTS_CARD("Requests_card"),
    ROTAS_CARD("Rotas_card"),
    NEXT_SHIFT_CARD("Next_shift_card"),
    ALL_SHIFTS_CARD("All_shifts_card"),
    NEXT_ABSENCE_CARD("Next_absence_card"),
    MY_ROTAS_CARD("My_rotas_card"),
    TOIL_CARD("TOIL_card"),
    NOTIFICATIONS_CARD("Notifications_card"),
    // endregion

    // region Notifications
    EAP_INFORMATION("EAP_information"),
    /**
     * The four navigation constants that follow end in "_nav", which keeps them apart from the tab
     * and card labels above, while EAP_INFORMATION before them does not.
     */
    EMPLOYEES_NAV("Employees_nav"),
    PLANNER_NAV("Planner_nav"),
    NOTIFICATIONS_NAV("Notifications_nav"),
    DOCUMENTS_NAV("Documents_nav"),
    // endregion

    // region Bottom sheet
    SELECT_EMPLOYEE("Select_employee"),
    /**
     * These are the steps of the bottom-sheet absence form. The identifier SHOW_CONFLICTS is
     * plural, but its label is "Show_conflict", so event data has to be matched on the label.
     */
    LEAVE_TYPE_SELECT("Leave_type_select"),
    DATE_SELECT("Date_select"),
    TIME_SELECT("Time_select"),
    DAY_OPTION_SELECT("Day_option_select"),
    SHOW_CONFLICTS("Show_conflict"),
    CONFIRM_TICK("Confirm_tick"),
    DURATION_SELECT("Duration_select"),
    // endregion

    // region Select absence
    SELECT_ABSENCE("Select_absence"),
    /**
     * The overtime reward type is split into two events, TOIL and Paid, instead of one event with
     * a parameter. Hour and minute taps on the length picker are likewise separate events.
     */
    OVERTIME_REWARD_TOIL("Overtime_reward_TOIL"),
    OVERTIME_REWARD_PAID("Overtime_reward_Paid"),
    OVERTIME_PAY_RATE("Overtime_pay_rate"),
    OVERTIME_LENGTH_HOUR_TAP("Overtime_length_hour_tap"),
    OVERTIME_LENGTH_MINUTE_TAP("Overtime_length_minute_tap"),
    OVERTIME_EDIT("Overtime_edit"),
    OVERTIME_EDIT_CONFIRM("Overtime_edit_confirm"),
    NOTES_SELECT("Notes"),
    // endregion

    // region Absences
    EDIT("Edit"),
    /**
     * These are actions on an existing absence record: edit, delete, dismiss, approve or decline,
     * and the attachment choices of scanning, picking from the library or taking a photo.
     */
    DELETE("Delete"),
    DISMISS("Dismiss"),
    ATTACH_TO_SICKNESS("Attach_to_sickness"),
    SCAN_DOCUMENT("Scan_document"),
    CHOOSE_FROM_LIBRARY("Choose_from_library"),
    DECLINE_ABSENCE("Decline_absence"),
    APPROVE_ABSENCE("Approve_absence"),
    TAKE_PHOTO("Take_photo"),
    SHOW_LOCATION("Show_location"),
    // endregion

    // region Employee Hub
    ABSENCE_TAB("Absence_tab"),
    /**
     * These are the Employee Hub actions. The per-type "view all" links have labels ending in
     * "_all", and viewing and editing personal or employment info are four distinct events.
     */
    PERSONAL_TAB("Personal_tab"),
    EMPLOYMENT_TAB("Employment_tab"),
    CHANGE_PERIOD("Change_period"),
    ANNUAL_LEAVE_ALL("Annual_leave_all"),
    FURLOUGH_ALL("Furlough_all"),
    SICKNESS_ALL("Sickness_all"),
    OTHER_ALL("Other_all"),
    LATENESS_ALL("Lateness_all"),
    ADD_EMERGENCY_CONTACT("Add_emergency_contact"),
    ADD_NEW_CONTACT("Add_new_contact"),
    SELECT_FROM_ADDRESS_BOOK("Select_from_address_book"),
    VIEW_PERSONAL_INFO("View_personal_info"),
    VIEW_EMPLOYMENT_INFO("View_employment_info"),
    EDIT_PERSONAL_INFO("Edit_personal_info"),
    EDIT_EMPLOYMENT_INFO("Edit_employment_info"),
    // endregion

    // region Planner
    SELECT_ROTA("Select_rota"),
    /**
     * These are planner actions: picking a rota, opening a shift, and the two steps of changing a
     * shift's employee, which are choosing the employee and then confirming.
     */
    OPEN_SHIFT("Open_shift"),
    SHIFT_CHANGE_EMPLOYEE("Shift_change_employee"),
    SHIFT_CONFIRM_CHANGE("Shift_confirm_change"),
    // endregion

    // region Overtime
    REQUESTS_TAB("Overtime_requests_tab"),
    /**
     * Most overtime labels start with "Overtime_", but CANCEL_REASON is just "Cancel_reason". The
     * _PROFILE and _DASHBOARD variants put the screen into the label, so PENDING_SELECT_PROFILE
     * gives "Overtime_Profile_Pending_Select" and PENDING_SELECT_DASHBOARD gives
     * "Overtime_Dashboard_Pending_Select".
     */
    TOIL_TAB("Overtime_toil_tab"),
    PAID_TAB("Overtime_paid_tab"),
    OVERTIME_LIST_SELECT("Overtime_List_Select"),
    PENDING_SELECT_PROFILE("Overtime_Profile_Pending_Select"),
    TOIL_SELECT_PROFILE("Overtime_Profile_Toil_Select"),
    PAID_SELECT_PROFILE("Overtime_Profile_Paid_Select"),
    PENDING_SELECT_DASHBOARD("Overtime_Dashboard_Pending_Select"),
    TOIL_SELECT_DASHBOARD("Overtime_Dashboard_Toil_Select"),
    PAID_SELECT_DASHBOARD("Overtime_Dashboard_Paid_Select"),
    OVERTIME_TOOLTIP("Overtime_tooltip"),
    OVERTIME_CANCEL_REASON("Overtime_cancel_reason"),
    CANCEL_REASON("Cancel_reason"),
    OVERTIME_CANCEL("Overtime_cancel"),
    OVERTIME_CANCEL_CONFIRM("Overtime_cancel_confirm"),
    // endregion

    // region Notifications
    NOTIFICATION_TAP("Notification_tap"),
    /**
     * This second Notifications group covers tapping a single notification and dismissing all of
     * them, separate from the navigation group above.
     */
    DISMISS_ALL_NOTIFICATIONS("Dismiss_all_notifications"),
    // endregion

    SELECT_FOLDER("Select_folder"),
    /**
     * These are document actions: opening a folder and downloading a file.
     */
    DOWNLOAD_FILE("Download_file"),

    /**
     * Tapping follow-up and confirming it are logged as two events, so the drop-off between them
     * can be seen.
     */
    FOLLOWUP_TAP("Followup_tap"),
    FOLLOWUP_CONFIRM("Followup_confirm"),

    /**
     * These are the date-range tabs and controls: today, seven days, custom dates, moving to the
     * next date and the calendar icon.
     */
    TODAY_TAB("Today_tab"),
    SEVEN_DAYS_TAB("Seven_days_tab"),
    CHOOSE_DATES_TAB("Choose_dates_tab"),
    DATE_NEXT("Date_next"),
    CALENDAR_ICON("Calendar_icon"),

    /**
     * These are the pending, people and team-selection controls.
     */
    PENDING_TAB("Pending_tab"),
    PEOPLE_TAB("People_tab"),
    TEAM_SELECT("Team_select"),

    SEARCH_EMPLOYEE("Search_employee"),

    // region Default
    DEFAULT(""),
    // endregion

    // region Shortcut
    SHORTCUT_NOTIFICATIONS("Quick_Action_Request_Absence"),
    /**
     * All three shortcut labels begin with "Quick_Action_".
     */
    SHORTCUT_SEE_ABSENTEES("Quick_Action_Planner"),
    SHORTCUT_REQUEST_ABSENCE("Quick_Action_Notifications"),
    // endregion

    // Login
    PROBLEMS_LOGGING_IN("Problems_logging_in"),

    // Root Navigation
    VISIT_SUPPORT_SITE("Visit_our_support_site"),

    // Status switcher
    SET_STATUS("Set_user_status"),
    /**
     * Setting and clearing a status and opening and dismissing the switcher each have their own
     * event, so one switcher visit can log several events.
     */
    CLEAR_STATUS("Clear_user_status"),
    OPEN_STATUS_SWITCHER("Open_status_switcher"),
    DISMISS_STATUS_SWITCHER("Dismiss_status_switcher"),

    //call advice events
    CALL_ADVICE_OPEN_MODAL("Call_advice_open_modal"),
    /**
     * Opening the advice modal and placing the advice call are logged separately.
     */
    CALL_ADVICE("Call_advice"),

    //app reviews
    PROMPT_APP_REVIEW("Prompt_app_review"),

    //notification settings
    OPEN_SYSTEM_NOTIFICATION_SETTINGS("Open_system_notification_settings"),

    // region Labs features
    OPEN_BRIGHT_LABS_SETTINGS("Open_bright_labs_settings"),
    /**
     * Each labs toggle logs a separate event per direction, activated or deactivated, instead of
     * one event with a state parameter.
     */
    NEW_PLANNER_REQUEST_ACTIVATED("New_Planner_Activated"),
    NEW_PLANNER_REQUEST_DEACTIVATED("New_Planner_Deactivated"),
    OLD_ROTA_ACTIVATED("Old_rota_activated"),
    OLD_ROTA_DEACTIVATED("Old_rota_deactivated"),
    // endregion

    // region Feature Feedback
    OPEN_FEATURE_FEEDBACK("Open_feature_feedback"),
    /**
     * Opening and completing feature feedback are separate events, and the contact dialog's email
     * choice is grouped with them.
     */
    COMPLETE_FEATURE_FEEDBACK("Feature_feedback_complete"),
    CONTACT_CARD_EMAIL_SELECTED("Contact_dialog_email_selected"),
    // endregion
    
    // region Viewing mode analytics
    VIEW_TEAM_SHIFTS("Vew_your_teams_shifts"),
    /**
     * The viewing-mode events come in pairs: upcoming and past shift tabs and selections, start
     * and end of a shift range, and active and older rota tabs and selections.
     */
    UPCOMING_SHIFTS_TAB("Upcoming_shifts_tab"),
    PAST_SHIFTS_TAB("Past_shifts_tab"),
    UPCOMING_SHIFT_SELECTED("Upcoming_shift_selected"),
    PAST_SHIFT_SELECTED("Past_shift_selected"),
    SHIFTS_BETWEEN_START("Shifts_between_start"),
    SHIFTS_BETWEEN_END("Shifts_between_end"),
    WHO_ELSE_ON_SHIFT_SELECTED("Who_else_was_on_this_shift_selected"),
    NEW_SHIFT_VIEW_SWITCH_BACK("New_shift_view_Switch_back"),
    ACTIVE_ROTAS_TAB("Active_rotas_tab"),
    OLDER_ROTAS_TAB("Older_rotas_tab"),
    OLD_ROTA_SELECTED("Old_rota_selected"),
    ACTIVE_ROTA_SELECTED("Active_rota_selected"),
    WHO_ON_ROTA_SELECTED("Who_was_on_this_rota_selected"),
    // endregion

    // region Sickness
    SICKNESS_OPEN("Sickness_open"),
    /**
     * These are sickness record actions: opening a record, deleting an attachment, the ongoing tab
     * and requesting a fit note.
     */
    SICKNESS_DELETE_ATTACHMENT("Sickness_delete_attachment"),
    SICKNESS_ONGOING_TAB("Sickness_ongoing_tab"),
    SICKNESS_REQUEST_FIT_NOTE("Sickness_request_fit_note"),
    // endregion

    //region Web Link events
    OPEN_WEB_LINK("Open_web_link"),
    // endregion
}
