/*
 * Models one lesson as Gson reads it from snake_case JSON keys, linked to its section through
 * sectionId.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * contentType is a plain string whose declared default matches the video_url key, and the video,
 * article and attachment fields are all nullable; savedSeconds, isCompleted, userNote and
 * watermarkText sit beside them.
 */
data class Lesson(
    @SerializedName("id") val id: Int,
    @SerializedName("section_id") val sectionId: Int = 0,
    @SerializedName("title") val title: String,
    @SerializedName("duration_minutes") val durationMinutes: Int = 0,
    @SerializedName("is_free_preview") val isFreePreview: Boolean = false,
    @SerializedName("content_type") val contentType: String = "video_url",
    @SerializedName("video_url") val videoUrl: String? = null,
    @SerializedName("article_content") val articleContent: String? = null,
    @SerializedName("attachment_url") val attachmentUrl: String? = null,
    @SerializedName("saved_seconds") val savedSeconds: Int = 0,
    @SerializedName("is_completed") val isCompleted: Boolean = false,
    @SerializedName("user_note") val userNote: String? = null,
    @SerializedName("watermark_text") val watermarkText: String? = null
)
