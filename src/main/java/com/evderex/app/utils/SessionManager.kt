/*
 * Wraps one private SharedPreferences file that holds the auth token, the signed-in user's fields,
 * a theme choice and a biometric flag. Theme mode is stored as a plain string. setThemeMode writes
 * it and then calls applySavedTheme, so AppCompat's night mode changes at once. isDarkMode
 * resolves the same string against the current configuration. User fields sit under separate keys
 * and getUser puts them back together into a User.
 */
package com.evderex.app.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.evderex.app.data.models.User

class SessionManager(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)

    /**
     * Any stored value other than "light" or "dark", including an unset key, is treated as
     * "system" by both isDarkMode and applySavedTheme.
     */
    fun getThemeMode(): String = prefs.getString(KEY_THEME_MODE, "system") ?: "system"

    fun setThemeMode(mode: String) {
        prefs.edit().putString(KEY_THEME_MODE, mode).apply()
        applySavedTheme()
    }

    /**
     * Returns what is actually in effect: an explicit choice wins, otherwise the passed context's
     * uiMode decides, so "system" on a device in night mode yields true.
     */
    fun isDarkMode(context: Context): Boolean {
        val mode = getThemeMode()
        return if (mode == "dark") {
            true
        } else if (mode == "light") {
            false
        } else {
            // "system" mode
            val flags = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            flags == Configuration.UI_MODE_NIGHT_YES
        }
    }

    fun applySavedTheme() {
        val mode = getThemeMode()
        if (mode == "light") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (mode == "dark") {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    companion object {
        private const val KEY_THEME_MODE = "key_theme_mode"
        private const val KEY_BIOMETRIC_ENABLED = "key_biometric_enabled"
    }

    fun saveAuthToken(token: String) {
        prefs.edit().putString(Constants.KEY_AUTH_TOKEN, token).apply()
    }

    fun getAuthToken(): String? {
        return prefs.getString(Constants.KEY_AUTH_TOKEN, null)
    }

    /**
     * All five fields go into one editor and are committed together by a single apply, so readers
     * never see a half-written user.
     */
    fun saveUser(user: User) {
        prefs.edit().apply {
            putInt(Constants.KEY_USER_ID, user.id)
            putString(Constants.KEY_USER_NAME, user.name)
            putString(Constants.KEY_USER_EMAIL, user.email)
            putString(Constants.KEY_USER_ROLE, user.role)
            putString(Constants.KEY_USER_AVATAR, user.avatar)
            apply()
        }
    }

    fun getUser(): User? {
        val id = prefs.getInt(Constants.KEY_USER_ID, 0)
        // getInt falls back to 0 when the key is absent, so an id of 0 is read as no saved user
        // and null is returned.
        if (id == 0) return null
        return User(
            id = id,
            name = prefs.getString(Constants.KEY_USER_NAME, "") ?: "",
            email = prefs.getString(Constants.KEY_USER_EMAIL, "") ?: "",
            role = prefs.getString(Constants.KEY_USER_ROLE, "student") ?: "student",
            avatar = prefs.getString(Constants.KEY_USER_AVATAR, null)
        )
    }

    fun isLoggedIn(): Boolean {
        // Only the token is checked; a null, empty or whitespace-only token means logged out,
        // whatever user fields are stored.
        return !getAuthToken().isNullOrBlank()
    }

    fun isBiometricEnabled(): Boolean {
        // Defaults to true when the flag has never been written.
        return prefs.getBoolean(KEY_BIOMETRIC_ENABLED, true)
    }

    fun setBiometricEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_BIOMETRIC_ENABLED, enabled).apply()
    }

    fun clear() {
        // Removes every key in this file, so theme mode and the biometric flag also return to
        // their defaults after logout.
        prefs.edit().clear().apply()
    }
}
