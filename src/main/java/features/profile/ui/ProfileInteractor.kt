/*
 * Declares what the profile screen reads and calls: LiveData and relays for profile fields, image,
 * location, status and errors, plus calls to choose the employee from a notification, load the
 * profile, upload an image, select a tab and clear. applyNotification and loadProfile return the
 * interactor, so calls can be chained.
 */
package features.profile.ui

import androidx.lifecycle.LiveData
import com.jakewharton.rxrelay3.BehaviorRelay
import features.notifications.data.Notification
import features.profile.domain.models.Profile
import io.reactivex.rxjava3.core.Observable
import java.io.File

interface ProfileInteractor : EmployeeStatusSource {
    val profileRelay: BehaviorRelay<Profile>
    val fieldVisibility: LiveData<PhoneIntents?>
    fun uploadProfileImage(file: File)
    val profileImageUrl: LiveData<String?>
    fun clear()
    val errorRelay: Observable<Throwable>
    val locationDetails: LiveData<StringPair?>
    fun applyNotification(notificationData: Map<String, String>?, notification: Notification?): ProfileInteractor
    val employeeName: LiveData<String?>
    fun loadProfile(): ProfileInteractor
    val statusLabel: LiveData<String?>
    val tabIndex: Int
    fun selectTab(index: Int)
}
