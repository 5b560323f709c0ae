package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class ExamAnalysis(
    @SerializedName("score") val score: Double,
    @SerializedName("total_marks") val totalMarks: Double,
    @SerializedName("accuracy") val accuracy: Double,
    @SerializedName("status") val status: String? = null
)
