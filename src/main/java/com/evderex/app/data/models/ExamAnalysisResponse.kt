/*
 * Holds a Gson-parsed reply carrying a success flag plus optional exam analysis and prediction
 * objects.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class ExamAnalysisResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("analysis") val analysis: ExamAnalysis? = null,
    @SerializedName("aiapget_prediction") val aiapgetPrediction: AiapgetPrediction? = null
)
