/*
 * Pairs each way of answering an absence notification with its API name.
 */
package features.pushmessages.domain

enum class AbsenceResponseMethod(val apiName: String) {
    PUSH_NOTIFICATION("push_notification"),
    DETAIL_SCREEN("detail_screen")
}
