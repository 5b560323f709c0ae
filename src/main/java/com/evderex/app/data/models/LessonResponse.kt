/*
 * Wraps a single non-null Lesson together with the reply's success flag.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class LessonResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("lesson") val lesson: Lesson
)
