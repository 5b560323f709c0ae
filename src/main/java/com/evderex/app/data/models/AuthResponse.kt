package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Login and register reply; token and user are null when success is false.
 */
data class AuthResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("user") val user: User? = null
)
