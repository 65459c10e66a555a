package app.absence.dto2

import com.google.gson.annotations.SerializedName

class BalancesDto {
    @SerializedName("paid")
    lateinit var paid: PaidDto
        private set
    @SerializedName("toil")
    lateinit var toil: ToilDto
        private set
    @SerializedName("pending")
    lateinit var pending: PendingDto
        private set
}
