package app.absence.dto

import com.google.gson.annotations.SerializedName

/**
 * アブセンス種別：目的先
 *
 * @property href URL
 * @property method メソッド
 */
data class AbsenceTypeHrefDto(
    @SerializedName("href") val href: String = "",
    @SerializedName("method") val method: String = ""
)
