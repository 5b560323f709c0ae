/*
 * Carries the current ritu and the dosha cycle as loose maps, so their keys stay untyped.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class RituCharyaResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("current_ritu") val currentRitu: Map<String, Any>? = null,
    @SerializedName("dosha_cycle") val doshaCycle: List<Map<String, Any>> = emptyList()
)
