package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class AyurDoseTableResponse(
    @SerializedName("success") val success: Boolean
)
