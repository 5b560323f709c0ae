/*
 * Pairs a success flag with the quick notes, an empty list when not given.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class QuickNotesListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("quick_notes") val quickNotes: List<QuickNote> = emptyList()
)
