package com.evderex.app

import android.os.Looper
import com.evderex.app.ui.auth.LoginActivity
import com.evderex.app.ui.main.CoursesFragment
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppStartTest : StandInTest() {

    private fun launchAndWaitForSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DURATION_MS))
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test
    fun withoutSessionTheLauncherEndsOnLogin() {
        val main = follow(launchAndWaitForSplash(), MainActivity::class.java)
        assertTrue(main.isFinishing)
        follow(main, LoginActivity::class.java)
    }

    @Test
    fun withSessionAndNoLockTheLauncherEndsOnCourses() {
        signIn(biometricLock = false)
        val main = follow(launchAndWaitForSplash(), MainActivity::class.java)
        assertEquals(R.id.nav_courses, main.requireViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CoursesFragment)
    }
}
