package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Generic envelope: data is null when the call has no payload or failed.
 */
data class ApiResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null,
    @SerializedName("data") val data: T? = null
)
