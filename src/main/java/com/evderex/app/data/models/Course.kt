package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Stored whole as JSON in the offline cache, so every field here survives a cache round trip.
 */
data class Course(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("category_name") val categoryName: String? = null,
    @SerializedName("instructor_name") val instructorName: String? = null,
    @SerializedName("price") val price: Double = 0.0,
    @SerializedName("price_formatted") val priceFormatted: String? = null,
    @SerializedName("average_rating") val averageRating: Double = 0.0,
    @SerializedName("thumbnail_url") val thumbnailUrl: String? = null,
    @SerializedName("progress_percentage") val progressPercentage: Int = 0
)
