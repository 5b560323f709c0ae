/*
 * Holds one quick note read from JSON, each property tied to its snake_case key.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * Summary and course title may be null; read time defaults to 5.
 */
data class QuickNote(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("read_time_minutes") val readTimeMinutes: Int = 5,
    @SerializedName("flashcard_count") val flashcardCount: Int = 0,
    @SerializedName("course_title") val courseTitle: String? = null
)
