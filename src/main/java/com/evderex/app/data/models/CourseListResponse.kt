package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class CourseListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("courses") val courses: List<Course> = emptyList()
)
