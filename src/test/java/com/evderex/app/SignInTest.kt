/*
 * Tests sign-in, registration, the biometric unlock, sign-out and the profile screen against the
 * tests' backend. Screens are built with Robolectric. View bindings are attached to the
 * already-inflated layouts, so the tests read the activity's own views. Session state is checked
 * through SessionManager and the server's token and account records. Network results arrive off
 * the main thread, so the tests poll with waitUntil and idle the main looper before asserting.
 */
package com.evderex.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evderex.app.databinding.ActivityLoginBinding
import com.evderex.app.databinding.FragmentProfileBinding
import com.evderex.app.ui.auth.LoginActivity
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.ui.main.ProfileFragment
import com.evderex.app.ui.splash.SplashActivity
import com.evderex.app.utils.SessionManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class SignInTest : StandInTest() {

    private fun openLogin(): Pair<LoginActivity, ActivityLoginBinding> {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // bind() wraps the views the activity already inflated, so the binding's fields are the
        // views on screen.
        return activity to ActivityLoginBinding.bind(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private fun type(b: ActivityLoginBinding, email: String, password: String) {
        b.etEmail.setText(email)
        b.etPassword.setText(password)
    }

    private fun profileOf(main: MainActivity): FragmentProfileBinding {
        main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_profile
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the profile tab puts a ProfileFragment in the container once the looper has
        // run.
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ProfileFragment
        return FragmentProfileBinding.bind(fragment.requireView())
    }

    @Test
    fun signInStoresTheSessionAndOpensMain() {
        val (login, b) = openLogin()
        type(b, "student@evderex.example", "demo1234")
        b.btnLogin.performClick()
        // The spinner shows while the request is in flight and is hidden once the activity
        // finishes.
        assertEquals(View.VISIBLE, b.progressBar.visibility)
        waitUntil { login.isFinishing }
        assertEquals(View.GONE, b.progressBar.visibility)
        val session = SessionManager(app)
        // The token issued to this sign-in maps to user id 1 on the server.
        assertEquals(1, backend.tokens[session.getAuthToken()])
        assertEquals("Demo Student", session.getUser()?.name)
        follow(login, MainActivity::class.java)
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndEmptyFieldsSendNothing() {
        val (login, b) = openLogin()
        // An empty password is caught on the device: the field shows an error and no request
        // reaches the server.
        type(b, "student@evderex.example", "")
        b.btnLogin.performClick()
        assertEquals("Enter your password", b.tilPassword.error)
        assertNull(b.tilEmail.error)
        assertEquals(0, backend.server.requestCount)

        type(b, "student@evderex.example", "wrong-password")
        b.btnLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast())
        // A refusal from the server is shown as a toast, and the earlier field error is cleared.
        assertNull(b.tilPassword.error)
        assertFalse(login.isFinishing)
        assertFalse(SessionManager(app).isLoggedIn())
    }

    @Test
    fun demoInstructorSeesTheStudioButton() {
        val (login, b) = openLogin()
        b.btnDemoInstructor.performClick()
        waitUntil { login.isFinishing }
        val profile = profileOf(follow(login, MainActivity::class.java))
        assertEquals(View.VISIBLE, profile.btnOpenInstructorStudio.visibility)
        assertEquals("INSTRUCTOR", profile.tvUserRoleBadge.text.toString())
    }

    @Test
    fun registerAsksForANameAndSignsTheNewAccountIn() {
        val (login, b) = openLogin()
        type(b, "new.doctor@evderex.example", "secret99")
        b.tvRegisterLink.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's custom view holds the name field as its first child.
        val name = dialog.requireViewById<ViewGroup>(androidx.appcompat.R.id.custom).getChildAt(0) as EditText
        assertEquals(app.getString(R.string.name_hint), name.hint.toString())
        name.setText("Dr. New")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { login.isFinishing }
        val account = backend.accounts.last()
        assertEquals("new.doctor@evderex.example" to "Dr. New", account.email to account.name)
        // The new account's id is the one stored in the session, so the account is signed in.
        assertEquals(account.id, SessionManager(app).getUser()?.id)
    }

    @Test
    fun launcherWithALockedSessionOpensTheBiometricUnlock() {
        signIn(biometricLock = true)
        // Opened directly, the login screen hides the unlock button even with a locked session.
        assertEquals(View.GONE, openLogin().second.btnBiometricUnlock.visibility)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen routes only after SPLASH_DURATION_MS of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DURATION_MS))
        val login = follow(splash, LoginActivity::class.java)
        val unlock = login.requireViewById<View>(R.id.btnBiometricUnlock)
        assertEquals(View.VISIBLE, unlock.visibility)
        unlock.performClick()
        // The shadow reports a successful authentication to the prompt's callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isFinishing)
        follow(login, MainActivity::class.java)
    }

    @Test
    fun signOutClearsTheSessionAndReturnsToLogin() {
        signIn()
        val token = SessionManager(app).getAuthToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        profileOf(main).btnLogout.performClick()
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        // CLEAR_TASK removes MainActivity, so Back cannot return to it after sign-out.
        assertTrue(intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(SessionManager(app).isLoggedIn())
        // Sign-out also removes the token on the server.
        assertFalse(backend.tokens.containsKey(token))
    }

    @Test
    fun profileWithAStaleTokenKeepsTheSavedUser() {
        signIn()
        // With no valid tokens, the profile's call to /api/v1/auth/me fails.
        backend.tokens.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val profile = profileOf(main)
        // Drains the recorded requests until the /me call shows up.
        waitUntil { generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/api/v1/auth/me" } }
        // Gives the failed response time to come back before the main looper runs its callbacks.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Demo Student", profile.tvUserName.text.toString())
        // The saved user's name is kept after the failure, and the streak shows 0.
        assertEquals("0", profile.tvStreakCount.text.toString())
    }
}
