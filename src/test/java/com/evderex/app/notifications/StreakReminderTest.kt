package com.evderex.app.notifications

import android.app.Notification
import android.app.NotificationManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evderex.app.StandInTest
import com.evderex.app.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StreakReminderTest : StandInTest() {

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** Runs the worker through WorkManager until its first run has ended. */
    private fun runWorker(): WorkInfo {
        val request = OneTimeWorkRequest.Builder(StreakReminderWorker::class.java).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        lateinit var info: WorkInfo
        waitUntil {
            info = workManager.getWorkInfoById(request.id).get()
            // A retry puts the work back to ENQUEUED with a raised attempt count, so that state
            // also counts as the end of the first run.
            info.state.isFinished || info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED
        }
        return info
    }

    @Test
    fun postsTheReminderWithTheUsersStreak() {
        signIn()
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
        val reminder = notifications.getNotification(NotificationHelper.STREAK_NOTIFICATION_ID)
        assertEquals(NotificationHelper.CHANNEL_STREAK, reminder.channelId)
        assertTrue(reminder.extras.getString(Notification.EXTRA_TITLE)!!.contains("7-day streak"))
    }

    @Test
    fun withoutSessionItPostsNothing() {
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker().state)
        assertEquals(0, notifications.size())
    }

    @Test
    fun unreachableServerRetries() {
        signIn()
        backend.stop()
        // ENQUEUED here is the retry result, not a run that never started.
        assertEquals(WorkInfo.State.ENQUEUED, runWorker().state)
        assertEquals(0, notifications.size())
    }

    @Test
    fun refusedReplyFails() {
        SessionManager(app).saveAuthToken("expired-token")
        assertEquals(WorkInfo.State.FAILED, runWorker().state)
    }
}
