package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * TestSeriesFragment builds its built-in list positionally, so the order of these twelve fields
 * is part of the contract.
 */
data class TestSeries(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration_minutes") val durationMinutes: Int,
    @SerializedName("total_marks") val totalMarks: Double,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("total_questions") val totalQuestions: Int,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("attempts_count") val attemptsCount: Int = 0,
    @SerializedName("last_attempt_status") val lastAttemptStatus: String? = null
)
