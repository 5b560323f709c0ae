/*
 * Holds shared string constants: a base URL, the SharedPreferences file name and the keys
 * SessionManager reads and writes, and Intent extra keys for passing course, lesson, test, note
 * and attempt ids.
 */
package com.evderex.app.utils

object Constants {
    const val BASE_URL = "https://lab.evderex.example/"

    // SharedPreferences storage keys
    const val PREF_NAME = "evderex_secure_prefs"
    const val KEY_AUTH_TOKEN = "key_auth_token"
    const val KEY_USER_ID = "key_user_id"
    const val KEY_USER_NAME = "key_user_name"
    const val KEY_USER_EMAIL = "key_user_email"
    const val KEY_USER_ROLE = "key_user_role"
    const val KEY_USER_AVATAR = "key_user_avatar"

    // Intent Extras
    const val EXTRA_COURSE_ID = "extra_course_id"
    const val EXTRA_LESSON_ID = "extra_lesson_id"
    const val EXTRA_TEST_ID = "extra_test_id"
    const val EXTRA_NOTE_ID = "extra_note_id"
    const val EXTRA_ATTEMPT_ID = "extra_attempt_id"
}
