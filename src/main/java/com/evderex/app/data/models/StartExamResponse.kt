/*
 * Describes an exam attempt to start or resume: its id, seconds left, whether it was resumed, and
 * its questions.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class StartExamResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("attempt_id") val attemptId: Int,
    @SerializedName("remaining_seconds") val remainingSeconds: Int,
    @SerializedName("resumed") val resumed: Boolean,
    @SerializedName("questions") val questions: List<TestQuestion> = emptyList()
)
