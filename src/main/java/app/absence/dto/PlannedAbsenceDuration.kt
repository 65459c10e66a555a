package app.absence.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import features.profile.remote.WorkingTimeChangeDto

/**
 * アブセンス詳細：所要時間
 *
 * @property duration 所要時間
 * @property durationInTime 所要時間
 * @property inHours 所要時間の単位(時間単位:true、日単位:false)
 * @property workingTimePattern 勤務時間パターン
 * @property embedded エンタイトルメント
 * @property startsOnPublicHoliday 開始アブセンス日が祝日か
 * @property endsOnPublicHoliday 終了が祝日か
 */
class PlannedAbsenceDuration(
    @SerializedName("duration") val duration: Float,
    @SerializedName("durationInTime") val durationInTime: DurationDto,
    @SerializedName("shouldProvideDurations") val shouldProvideDurations: Boolean,
    @SerializedName("inHours") val inHours: Boolean,
    @SerializedName("workingTimePattern") val workingTimePattern: WorkingTimeChangeDto? = null,
    @SerializedName("_embedded") val embedded: AbsenceEntitlements? = null,
    @SerializedName("startsOnPublicHoliday") val startsOnPublicHoliday: Boolean = false,
    @SerializedName("endsOnPublicHoliday") val endsOnPublicHoliday: Boolean = false
)
