package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class CourseDetailResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("course") val course: Course? = null,
    @SerializedName("sections") val sections: List<Section> = emptyList()
)
