package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

/**
 * selected_option is "a" to "d", or null when unanswered. The two vars are changed by the exam
 * screen as the user answers.
 */
data class TestQuestion(
    @SerializedName("id") val id: Int,
    @SerializedName("question_text") val questionText: String,
    @SerializedName("option_a") val optionA: String? = null,
    @SerializedName("option_b") val optionB: String? = null,
    @SerializedName("option_c") val optionC: String? = null,
    @SerializedName("option_d") val optionD: String? = null,
    @SerializedName("marks") val marks: Int = 4,
    @SerializedName("negative_marks") val negativeMarks: Double = 1.0,
    @SerializedName("selected_option") var selectedOption: String? = null,
    @SerializedName("is_marked_for_review") var markedForReview: Boolean = false
)
