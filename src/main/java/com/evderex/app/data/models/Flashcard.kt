/*
 * One Gson-read flashcard pairing a front prompt with a back solution, ordered by its sort number.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class Flashcard(
    @SerializedName("id") val id: Int,
    @SerializedName("front_prompt") val frontPrompt: String,
    @SerializedName("back_solution") val backSolution: String,
    @SerializedName("sort_order") val sortOrder: Int = 1
)
