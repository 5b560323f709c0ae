package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class TestSeriesListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("test_series") val testSeries: List<TestSeries>? = null
)
