/*
 * Tests the profile tab. The user stored at sign-in shows at once and is then replaced by the
 * server's profile and stats. The portal buttons open the web screen with their URL and title, and
 * the two switches store their settings. openProfile signs in, may overwrite the stored role,
 * starts MainActivity and opens the tab with the looper idled.
 */
package com.evderex.app.profile

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.evderex.app.R
import com.evderex.app.StandInTest
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.ui.vault.AyurVaultWebActivity
import com.evderex.app.utils.SessionManager
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProfileTest : StandInTest() {

    private fun openProfile(email: String = "student@evderex.example", role: String? = null): MainActivity {
        signIn(email)
        // Copies the stored user with only the role changed, before the activity reads the
        // session.
        role?.let { r -> SessionManager(app).run { saveUser(getUser()!!.copy(role = r)) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.nav_profile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * follow builds the web activity that the click started, so its loaded URL and toolbar title
     * can be read.
     */
    private fun MainActivity.opensWeb(button: Int, url: String, title: String) {
        requireViewById<View>(button).performClick()
        val web = follow(this, AyurVaultWebActivity::class.java)
        assertEquals(url, shadowOf(web.requireViewById<WebView>(R.id.webViewTool)).lastLoadedUrl)
        assertEquals(title, web.requireViewById<MaterialToolbar>(R.id.toolbarWeb).title)
    }

    @Test
    fun showsTheSavedUserThenTheServersStats() {
        backend.accounts[0].name = "Dr. Renamed Student"
        val main = openProfile()
        // Read before any wait, so these come from the stored user: the avatar shows the name's
        // first letter and the badge shows the role in upper case.
        assertEquals("D", main.text(R.id.tvAvatarCircle))
        assertEquals("STUDENT", main.text(R.id.tvUserRoleBadge))
        waitUntil { main.text(R.id.tvUserName) == "Dr. Renamed Student" }
        assertEquals("student@evderex.example", main.text(R.id.tvUserEmail))
        assertEquals(listOf("7", "1250", "2"), listOf(R.id.tvStreakCount, R.id.tvXpPoints, R.id.tvEnrolledCount).map { main.text(it) })
    }

    @Test
    fun portalButtonsOpenTheWebScreen() {
        val main = openProfile()
        main.opensWeb(R.id.btnOpenAyurPass, "https://portal.example/ayurpass", "💎 AyurPass Pro Membership")
        main.opensWeb(R.id.btnOpenAmbassador, "https://portal.example/ambassador", "🤝 Campus Ambassador Hub")
        main.opensWeb(R.id.btnOpenInstitutional, "https://portal.example/institutional", "🏛️ BAMS College & Dean Portal")
        main.opensWeb(R.id.btnOpenCockpit, "https://portal.example/dashboard", "Doctor Study Cockpit")
        main.opensWeb(R.id.btnOpenLeaderboard, "https://portal.example/leaderboard", "All-India Rankers Leaderboard")
        main.opensWeb(R.id.btnOpenCertificates, "https://portal.example/verify", "Certificates & Verification")
    }

    @Test
    fun studioShowsOnlyForInstructorAndAdminWithTheirDashboard() {
        // The default student account hides the studio button.
        assertEquals(View.GONE, openProfile().requireViewById<View>(R.id.btnOpenInstructorStudio).visibility)
        openProfile("instructor@evderex.example")
            .opensWeb(R.id.btnOpenInstructorStudio, "https://portal.example/instructor/dashboard", "Academic Studio")
        // The student account with its role changed to admin gets the admin dashboard, so the
        // route follows the role, not the account.
        openProfile(role = "admin").opensWeb(R.id.btnOpenInstructorStudio, "https://portal.example/admin/dashboard", "Academic Studio")
    }

    @Test
    fun darkModeSwitchStoresAndAppliesTheMode() {
        // One click turns the switch on from its default off state.
        openProfile().requireViewById<View>(R.id.switchDarkMode).performClick()
        assertEquals("dark", SessionManager(app).getThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun biometricSwitchStoresTheLockSetting() {
        openProfile().requireViewById<View>(R.id.switchBiometric).performClick()
        assertTrue(SessionManager(app).isBiometricEnabled())
    }
}
