/*
 * Holds the current and longest streak counts, each zero when not given.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class StreakData(
    @SerializedName("current_streak") val currentStreak: Int = 0,
    @SerializedName("longest_streak") val longestStreak: Int = 0
)
