package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * The signed-in account. The stats fields come only from auth/me; a saved session leaves them 0.
 */
data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("role") val role: String = "student",
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("current_streak") val currentStreak: Int = 0,
    @SerializedName("xp_points") val xpPoints: Int = 0,
    @SerializedName("enrolled_count") val enrolledCount: Int = 0
)
