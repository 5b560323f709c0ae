/*
 * Tests the shell around the main screen's fragments: the bottom tabs and their toolbar texts, a
 * quick tab switch while lists are still loading, the theme toggle, and what the application's
 * onCreate sets up. Tests start MainActivity with a stored session and idle the main looper after
 * each tap, so the fragment transactions the click queued have run before the assertions. The
 * app-start tests call onCreate a second time on the application that is already created, and
 * compare the state before and after.
 */
package com.evderex.app.main

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evderex.app.EvdeRexApp
import com.evderex.app.R
import com.evderex.app.StandInTest
import com.evderex.app.notifications.NotificationHelper
import com.evderex.app.ui.main.AyurVaultFragment
import com.evderex.app.ui.main.CoursesFragment
import com.evderex.app.ui.main.FlashcardsFragment
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.ui.main.ProfileFragment
import com.evderex.app.ui.main.TestSeriesFragment
import com.evderex.app.utils.SessionManager
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MainShellTest : StandInTest() {

    private fun startMain(): MainActivity {
        signIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun eachBottomTabLoadsItsFragmentAndToolbarText() {
        val main = startMain()
        val toolbar = main.requireViewById<MaterialToolbar>(R.id.topAppBar)
        // Each entry pairs a tab id with the fragment class it must show and with the toolbar's
        // title and subtitle. The tabs are visited in order, so each click starts from the
        // previous tab's state.
        val tabs = listOf(
            Triple(R.id.nav_tests, TestSeriesFragment::class.java, "📝 AIAPGET Mock Tests" to "NTA 120-Q CBT Pattern with -1 Negative Marking"),
            Triple(R.id.nav_vault, AyurVaultFragment::class.java, "🧠 AyurVault Engine" to "Dose Metric, RituClock, Samhita Pod & Predictor"),
            Triple(R.id.nav_flashcards, FlashcardsFragment::class.java, "🎴 Samhita & Herb Decks" to "Active Recall Shloka & Botanical Cards"),
            Triple(R.id.nav_profile, ProfileFragment::class.java, "🩺 Doctor Profile" to "AIAPGET Readiness & Test Percentiles"),
            Triple(R.id.nav_courses, CoursesFragment::class.java, "🌿 EvdeRex Ayurveda" to "AIAPGET & MO Target Batches • Dr. Meera Sharma"))
        for ((tab, type, text) in tabs) {
            main.requireViewById<View>(tab).performClick()
            // Runs the fragment transaction that the click only queued.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type, main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass)
            assertEquals(text, toolbar.title.toString() to toolbar.subtitle.toString())
        }
    }

    @Test
    fun leavingTabsBeforeTheirListsArriveOpensTheNextTabQuietly() {
        // Errors thrown on this thread are collected instead of ending the run, so the test can
        // report all of them together as a list.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e } // a device would end the app
        val main = synchronized(backend) { // the stand-in answers nothing until both lists are left
            val main = startMain()
            main.requireViewById<View>(R.id.nav_tests).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            main.requireViewById<View>(R.id.nav_vault).performClick()
            main
        }
        Thread.sleep(500) // the test list arrives while the tap's fragment change waits its turn
        shadowOf(Looper.getMainLooper()).idle()
        // The original handler is put back before asserting, so a failed assertion cannot leave
        // the collecting handler on the thread for later tests.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(AyurVaultFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass)
        // No toast means the late reply was not reported to the user as an error.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themeToggleFlipsTheModeInEffectAndStoresIt() {
        // As from the launcher: a first MainActivity without a session finishes at its guard and stays undestroyed.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn()
        // The controller is kept so that, after the mode change, the activity can be read back
        // from it.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().selectTab(R.id.nav_tests)
        // Waits for list data, so the theme change happens on a tab that has finished loading.
        waitUntil { (controller.get().findViewById<RecyclerView>(R.id.rvTestSeries)?.adapter?.itemCount ?: 0) > 0 }
        // performIdentifierAction runs the menu item's handler as a tap on the item would.
        controller.get().requireViewById<MaterialToolbar>(R.id.topAppBar).menu.performIdentifierAction(R.id.action_theme_toggle, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("dark", SessionManager(app).getThemeMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // After the mode change, the activity read back from the controller must still show the
        // tests tab and its toolbar texts.
        val recreated = controller.get()
        val toolbar = recreated.requireViewById<MaterialToolbar>(R.id.topAppBar)
        assertEquals(TestSeriesFragment::class.java, recreated.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass)
        assertEquals("📝 AIAPGET Mock Tests" to "NTA 120-Q CBT Pattern with -1 Negative Marking", toolbar.title?.toString() to toolbar.subtitle?.toString())
    }

    @Test
    fun appStartAppliesTheSavedTheme() {
        // The stored light mode must override the follow-system default that is set just before
        // onCreate runs.
        SessionManager(app).setThemeMode("light")
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (app as EvdeRexApp).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun appStartCreatesTheReminderChannel() {
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(NotificationHelper.CHANNEL_STREAK))
    }

    @Test
    fun appStartEnqueuesTheDailyStreakWorkOnce() {
        val workManager = WorkManager.getInstance(app)
        // single() fails unless the launch's own onCreate left exactly one entry under this unique
        // name.
        val first = workManager.getWorkInfosForUniqueWork("EvdeRexStreakReminder").get().single()
        (app as EvdeRexApp).onCreate()
        val kept = workManager.getWorkInfosForUniqueWork("EvdeRexStreakReminder").get().single()
        // The id is unchanged after a second onCreate, so enqueueing keeps the existing work
        // rather than replacing it.
        assertEquals(first.id, kept.id)
        assertEquals(WorkInfo.State.ENQUEUED, kept.state)
    }
}
