/*
 * Wraps a flashcard list reply with a success flag, the note's title and its Flashcard items.
 */
package com.evderex.app.data.models

import com.google.gson.annotations.SerializedName

data class FlashcardsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("note_title") val noteTitle: String,
    @SerializedName("flashcards") val flashcards: List<Flashcard> = emptyList()
)
