package com.evderex.app

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.evderex.app.notifications.NotificationHelper
import com.evderex.app.notifications.StreakReminderWorker
import com.evderex.app.utils.SessionManager
import java.util.concurrent.TimeUnit

/**
 * Application entry point; onCreate runs before any activity, so work done there is ready by the
 * first screen.
 */
class EvdeRexApp : Application(), Configuration.Provider {

    companion object {
        lateinit var instance: EvdeRexApp
            private set
    }

    lateinit var sessionManager: SessionManager
        private set

    override fun onCreate() {
        super.onCreate()
        instance = this
        sessionManager = SessionManager(applicationContext)

        // 1. Apply saved theme
        sessionManager.applySavedTheme()

        // 2. Initialize notification channels
        NotificationHelper.initChannels(this)

        // 3. Schedule daily background streak reminder work
        scheduleDailyStreakWorker()
    }

    // WorkManager initialises itself on first use with this configuration: the manifest has no
    // androidx.startup provider to do it before onCreate.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun scheduleDailyStreakWorker() {
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            StreakReminderWorker::class.java, 24, TimeUnit.HOURS
        ).setInitialDelay(6, TimeUnit.HOURS) // First run 6 hours after scheduling
            .build()

        // KEEP leaves an already-enqueued request with this name untouched, so running this on
        // every launch does not restart the 24-hour period or the 6-hour delay.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "EvdeRexStreakReminder",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }
}
