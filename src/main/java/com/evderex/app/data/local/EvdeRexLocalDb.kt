/*
 * Stores an offline copy of courses, lessons, flashcards and lesson notes in one SQLite file,
 * shared across the process as a single helper from getInstance. Course and lesson saves write a
 * few plain columns plus the whole object as Gson JSON, and their reads rebuild objects from that
 * JSON alone. Flashcards are rebuilt from their plain columns instead. Notes hold one text per
 * lesson id.
 */
package com.evderex.app.data.local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.evderex.app.data.models.Course
import com.evderex.app.data.models.Flashcard
import com.evderex.app.data.models.Lesson
import com.google.gson.Gson

/**
 * The constructor is private, so getInstance is the only way to get the helper; passing
 * applicationContext keeps the helper from holding on to the caller's Context.
 */
class EvdeRexLocalDb private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, DATABASE_VERSION) {

    private val gson = Gson()

    companion object {
        private const val DATABASE_NAME = "evderex_offline.db"
        private const val DATABASE_VERSION = 1

        // TABLE NAMES
        private const val TABLE_COURSES = "cached_courses"
        private const val TABLE_LESSONS = "cached_lessons"
        private const val TABLE_FLASHCARDS = "cached_flashcards"
        private const val TABLE_NOTES = "offline_notes"

        // @Volatile makes a thread that reads instance outside the lock see an instance that
        // another thread has fully published.
        @Volatile
        private var instance: EvdeRexLocalDb? = null

        fun getInstance(context: Context): EvdeRexLocalDb {
            // The first check skips the lock once instance is set; the second check, inside the
            // lock, makes sure two racing threads create only one helper.
            return instance ?: synchronized(this) {
                instance ?: EvdeRexLocalDb(context).also { instance = it }
            }
        }
    }

    /**
     * SQLiteOpenHelper runs this only when the database file is first created, so schema changes
     * here reach existing installs only through a version bump and onUpgrade.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE $TABLE_COURSES (
                id INTEGER PRIMARY KEY,
                title TEXT NOT NULL,
                slug TEXT,
                category_name TEXT,
                instructor_name TEXT,
                price REAL,
                thumbnail_url TEXT,
                progress_percentage INTEGER,
                json_payload TEXT,
                cached_at INTEGER
            )
        """.trimIndent()
        )

        db.execSQL(
            """
            CREATE TABLE $TABLE_LESSONS (
                id INTEGER PRIMARY KEY,
                course_id INTEGER,
                section_id INTEGER,
                title TEXT NOT NULL,
                duration_minutes INTEGER,
                video_url TEXT,
                saved_seconds INTEGER,
                is_completed INTEGER,
                json_payload TEXT
            )
        """.trimIndent()
        )

        db.execSQL(
            """
            CREATE TABLE $TABLE_FLASHCARDS (
                id INTEGER PRIMARY KEY,
                deck_id INTEGER,
                front_prompt TEXT NOT NULL,
                back_solution TEXT NOT NULL,
                sort_order INTEGER,
                is_mastered INTEGER DEFAULT 0
            )
        """.trimIndent()
        )

        // Because lesson_id is the primary key, each lesson has at most one note, and saving again
        // overwrites it.
        db.execSQL(
            """
            CREATE TABLE $TABLE_NOTES (
                lesson_id INTEGER PRIMARY KEY,
                note_content TEXT,
                updated_at INTEGER
            )
        """.trimIndent()
        )
    }

    /**
     * On any version change, every table is dropped and recreated, so all cached rows and offline
     * notes are discarded.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_COURSES")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_LESSONS")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_FLASHCARDS")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NOTES")
        onCreate(db)
    }

    // ==========================================
    // COURSES DAO OPERATIONS
    // ==========================================

    fun saveCourses(courses: List<Course>) {
        val db = writableDatabase
        // The delete and the inserts share one transaction, so if an insert throws, the previous
        // set of courses is restored by rollback; an empty list leaves the table empty.
        db.beginTransaction()
        try {
            db.delete(TABLE_COURSES, null, null)
            // All rows from one save share the same cached_at value.
            val now = System.currentTimeMillis()
            for (course in courses) {
                val values = ContentValues().apply {
                    put("id", course.id)
                    put("title", course.title)
                    put("slug", course.slug)
                    put("category_name", course.categoryName)
                    put("instructor_name", course.instructorName)
                    put("price", course.price)
                    put("thumbnail_url", course.thumbnailUrl)
                    put("progress_percentage", course.progressPercentage)
                    // getCachedCourses reads only this JSON column; the plain columns above are
                    // written but not read back here.
                    put("json_payload", gson.toJson(course))
                    put("cached_at", now)
                }
                // CONFLICT_REPLACE makes duplicate ids in the list keep the last one.
                db.insertWithOnConflict(TABLE_COURSES, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // If this line is not reached before endTransaction, for example because an insert
            // threw, every change in the block is rolled back.
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getCachedCourses(): List<Course> {
        val list = mutableListOf<Course>()
        val db = readableDatabase
        // Rows come back with the highest id first.
        val cursor = db.rawQuery("SELECT json_payload FROM $TABLE_COURSES ORDER BY id DESC", null)

        cursor.use {
            val payloadIndex = it.getColumnIndex("json_payload")
            while (it.moveToNext()) {
                val payload = it.getString(payloadIndex)
                // Null or empty payloads are skipped; a parse error, or a null result that makes
                // the !! throw, is caught, so only that row is dropped.
                if (!payload.isNullOrEmpty()) {
                    try {
                        val course = gson.fromJson(payload, Course::class.java)
                        list.add(course!!)
                    } catch (e: Exception) {
                        // Skip rows that cannot be parsed
                    }
                }
            }
        }
        return list
    }

    // ==========================================
    // LESSONS DAO OPERATIONS
    // ==========================================

    fun saveLessons(courseId: Int, lessons: List<Lesson>) {
        // Unlike saveCourses, nothing is deleted first: lessons missing from the new list stay
        // cached, and a lesson id that already exists is replaced, taking on this courseId even if
        // it was stored under another course.
        val db = writableDatabase
        db.beginTransaction()
        try {
            for (lesson in lessons) {
                val values = ContentValues().apply {
                    put("id", lesson.id)
                    put("course_id", courseId)
                    put("section_id", lesson.sectionId)
                    put("title", lesson.title)
                    put("duration_minutes", lesson.durationMinutes)
                    put("video_url", lesson.videoUrl)
                    put("saved_seconds", lesson.savedSeconds)
                    // SQLite has no boolean type, so the flag is stored as 1 or 0.
                    put("is_completed", if (lesson.isCompleted) 1 else 0)
                    put("json_payload", gson.toJson(lesson))
                }
                db.insertWithOnConflict(TABLE_LESSONS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getCachedLessons(courseId: Int): List<Lesson> {
        val list = mutableListOf<Lesson>()
        val db = readableDatabase
        // courseId is passed as a bound argument, and lessons come back in ascending id order.
        val cursor = db.rawQuery(
            "SELECT json_payload FROM $TABLE_LESSONS WHERE course_id = ? ORDER BY id ASC",
            arrayOf(courseId.toString())
        )

        cursor.use {
            val payloadIndex = it.getColumnIndex("json_payload")
            while (it.moveToNext()) {
                val payload = it.getString(payloadIndex)
                if (!payload.isNullOrEmpty()) {
                    try {
                        val lesson = gson.fromJson(payload, Lesson::class.java)
                        list.add(lesson!!)
                    } catch (e: Exception) {
                        // Safe skip
                    }
                }
            }
        }
        return list
    }

    // ==========================================
    // FLASHCARD DAO OPERATIONS
    // ==========================================

    fun saveFlashcards(deckId: Int, cards: List<Flashcard>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            // Only this deck's cards are removed before the inserts. Since id is the primary key
            // for the whole table, a card id already stored under another deck is replaced and
            // moves to this deck.
            db.delete(TABLE_FLASHCARDS, "deck_id = ?", arrayOf(deckId.toString()))
            for (card in cards) {
                val values = ContentValues().apply {
                    put("id", card.id)
                    put("deck_id", deckId)
                    put("front_prompt", card.frontPrompt)
                    put("back_solution", card.backSolution)
                    // is_mastered is not written, and REPLACE writes a fresh row, so every saved
                    // card goes back to the column default of 0.
                    put("sort_order", card.sortOrder)
                }
                db.insertWithOnConflict(TABLE_FLASHCARDS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getCachedFlashcards(deckId: Int): List<Flashcard> {
        val list = mutableListOf<Flashcard>()
        val db = readableDatabase
        val cursor = db.rawQuery(
            "SELECT id, front_prompt, back_solution, sort_order FROM $TABLE_FLASHCARDS WHERE deck_id = ? ORDER BY sort_order ASC",
            arrayOf(deckId.toString())
        )
        // Column indexes 0 to 3 follow the SELECT list order: id, front_prompt, back_solution,
        // sort_order.
        cursor.use {
            while (it.moveToNext()) {
                list.add(
                    Flashcard(
                        id = it.getInt(0),
                        frontPrompt = it.getString(1),
                        backSolution = it.getString(2),
                        sortOrder = it.getInt(3)
                    )
                )
            }
        }
        return list
    }

    // ==========================================
    // OFFLINE NOTES STORAGE
    // ==========================================

    fun saveOfflineNote(lessonId: Int, noteText: String) {
        // This is a single insert without a transaction; REPLACE on the lesson_id key overwrites
        // any earlier note and stamps updated_at with the current time.
        val db = writableDatabase
        val values = ContentValues().apply {
            put("lesson_id", lessonId)
            put("note_content", noteText)
            put("updated_at", System.currentTimeMillis())
        }
        db.insertWithOnConflict(TABLE_NOTES, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getOfflineNote(lessonId: Int): String? {
        val db = readableDatabase
        val cursor = db.rawQuery(
            "SELECT note_content FROM $TABLE_NOTES WHERE lesson_id = ?",
            arrayOf(lessonId.toString())
        )
        cursor.use {
            // With no note for the lesson, moveToFirst returns false and the method returns null;
            // returning from inside use still closes the cursor.
            if (it.moveToFirst()) {
                return it.getString(0)
            }
        }
        return null
    }
}
