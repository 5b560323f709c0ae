package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Estimated All-India Rank band for a score; airMedian is 0 when no estimate was made.
 */
data class AiapgetPrediction(
    @SerializedName("air_min") val airMin: Int,
    @SerializedName("air_max") val airMax: Int,
    @SerializedName("air_median") val airMedian: Int,
    @SerializedName("percentile") val percentile: Double,
    @SerializedName("is_qualified") val isQualified: Boolean,
    @SerializedName("eligible_seats") val eligibleSeats: Int,
    @SerializedName("scaled_score") val scaledScore: Double? = null
)
