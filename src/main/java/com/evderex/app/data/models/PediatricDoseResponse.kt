/*
 * A success flag plus an untyped nullable map, whose JSON numbers Gson reads as Double by default.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class PediatricDoseResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Map<String, Any>? = null
)
