package app.rotas.dto

import com.google.gson.annotations.SerializedName

/**
 * The current and archived rotas of a rota list response; absent lists read as empty.
 */
data class RotaGroupItem(
    @SerializedName("currentRotaLegacies")
    val current: List<RotaDto> = emptyList(),
    @SerializedName("archivedRotaLegacies")
    val archived: List<RotaDto> = emptyList()
)
