/*
 * Exposes the stored push registration id as a read-write string.
 */
package common.settings

interface PushRegistrationStore {
    var gcmRegistrationId: String
}
