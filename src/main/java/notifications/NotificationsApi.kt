/*
 * Declares the Retrofit calls for notification history: dismiss all, list all, acknowledge one,
 * and dismiss one. The list request carries fixed query values in its path, so callers pass no
 * arguments. The acknowledge call sends its value as the request body.
 */
package notifications

import features.notifications.data.Acknowledge
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface NotificationsApi {

    @POST("NotificationsHistory/PostDismissAllNotifications")
    fun dismissAll(): Completable

    @GET("NotificationsHistory/GetAllNotificationsBySentTo?sentToId=-1&mobilePlatforms=1")
    fun getAllNotifications(): Single<List<NotificationDto>>

    @POST("NotificationsHistory/Acknowledge")
    fun acknowledge(@Body acknowledge: Acknowledge): Completable

    /**
     * The guid is sent under the query key notificationId.
     */
    @POST("NotificationsHistory/PostDismissNotification")
    fun dismissNotification(@Query("notificationId") notificationGuid: String): Completable

}
