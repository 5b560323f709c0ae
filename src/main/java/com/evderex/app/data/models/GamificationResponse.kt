/*
 * Carries a success flag, optional streak data and a leaderboard of User entries from one reply.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class GamificationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("streak") val streak: StreakData? = null,
    @SerializedName("leaderboard") val leaderboard: List<User> = emptyList()
)
