/*
 * Groups lessons under a titled section; lessons default to an empty list.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("lessons") val lessons: List<Lesson> = emptyList()
)
