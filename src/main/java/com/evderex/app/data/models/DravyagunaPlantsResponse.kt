package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class DravyagunaPlantsResponse(
    @SerializedName("success") val success: Boolean
)
