/*
 * Checks that the local database keeps lessons per course, flashcards per deck and one note per
 * lesson. It also checks that each is read back under its own key and in a set order.
 */
package com.evderex.app

import com.evderex.app.data.local.EvdeRexLocalDb
import com.evderex.app.data.models.Flashcard
import com.evderex.app.data.models.Lesson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LocalDbTest : StandInTest() {

    @Test
    fun itKeepsLessonsPerCourseFlashcardsPerDeckAndNotesPerLesson() {
        val db = EvdeRexLocalDb.getInstance(app)
        // Saved out of order and read back reversed, here in ascending order of the first
        // argument.
        db.saveLessons(1, listOf(Lesson(2, title = "Doshas"), Lesson(1, title = "Trisutra")))
        db.saveLessons(2, listOf(Lesson(3, title = "Rasa")))
        assertEquals(listOf("Trisutra", "Doshas"), db.getCachedLessons(1).map { it.title })
        assertEquals(listOf("Rasa"), db.getCachedLessons(2).map { it.title })

        // Read back as 10 then 11, which is also ascending in the last argument.
        db.saveFlashcards(1, listOf(Flashcard(11, "Second?", "2", 2), Flashcard(10, "First?", "1", 1)))
        db.saveFlashcards(2, listOf(Flashcard(20, "Amalaki?", "Emblica", 1)))
        assertEquals(listOf("First?", "Second?"), db.getCachedFlashcards(1).map { it.frontPrompt })
        assertEquals(listOf("Emblica"), db.getCachedFlashcards(2).map { it.backSolution })

        db.saveOfflineNote(1, "Hetu")
        // A second save for the same lesson replaces the first.
        db.saveOfflineNote(1, "Hetu, Linga")
        assertEquals("Hetu, Linga", db.getOfflineNote(1))
        // A lesson with no saved note gives null.
        assertNull(db.getOfflineNote(2))
    }
}
