package com.evderex.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.evderex.app.ui.classroom.ClassroomActivity
import com.evderex.app.ui.classroom.ClassroomAudioService
import com.evderex.stubs.BackendStandIn.LessonState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ClassroomTest : StandInTest() {

    private val lesson1 = "Charaka Sutrasthana Ch. 1: Trisutra"

    /** Opens a lesson of course 1 as the course list and the offline vault do, and waits for it. */
    private fun open(lessonId: Int = 1, title: String? = lesson1): ClassroomActivity {
        val intent = Intent(app, ClassroomActivity::class.java).putExtra("extra_course_id", 1).putExtra("extra_lesson_id", lessonId)
        val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, intent).setup().get()
        if (title != null) waitUntil { classroom.text(R.id.tvLessonTitle) == title }
        return classroom
    }

    private fun ClassroomActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun ClassroomActivity.click(id: Int) = requireViewById<View>(id).performClick()

    private fun state() = backend.lessonStates.getValue(1 to 1)

    @Test
    fun itLoadsTheLessonAndHandsTheVideoToThePlayer() {
        signIn()
        backend.lessonStates[1 to 1] = LessonState(completed = true, note = "Hetu, Linga, Aushadha")
        val classroom = open()
        assertEquals("student@evderex.example • ID 1", classroom.text(R.id.tvWatermark))
        assertEquals("Hetu, Linga, Aushadha", classroom.text(R.id.etLessonNote))
        assertEquals("✓ Completed", classroom.text(R.id.btnToggleComplete))
        assertEquals(View.GONE, classroom.requireViewById<View>(R.id.tvOfflineBadge).visibility)
        val player = classroom.requireViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(backend.fileUrl("lesson-1.wav"), player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun withTheServerDownItLoadsTheCachedLessonOrSaysItIsMissing() {
        signIn()
        open()
        backend.stop()
        val offline = open()
        assertEquals(View.VISIBLE, offline.requireViewById<View>(R.id.tvOfflineBadge).visibility)
        assertEquals("⚡ Cached Offline", offline.text(R.id.tvOfflineBadge))
        open(lessonId = 2, title = null)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Lesson not available offline." }
    }

    @Test
    fun aSavedNoteGoesToTheDeviceAndTheServerAndWinsOverTheServersCopyNextTime() {
        signIn()
        val classroom = open()
        classroom.requireViewById<EditText>(R.id.etLessonNote).setText("Trisutra: three pillars")
        classroom.click(R.id.btnSaveNote)
        waitUntil { ShadowToast.getTextOfLatestToast() == "Note saved to your account." }
        assertEquals("Trisutra: three pillars", state().note)
        state().note = "an older note from another device"
        assertEquals("Trisutra: three pillars", open().text(R.id.etLessonNote))
    }

    @Test
    fun markCompleteSendsCompletedAndShowsIt() {
        signIn()
        val classroom = open()
        classroom.click(R.id.btnToggleComplete)
        waitUntil { classroom.text(R.id.btnToggleComplete) == "✓ Completed" }
        assertTrue(state().completed)
    }

    @Test
    fun whilePlayingItSyncsTheSecondsReached() {
        signIn()
        backend.lessonStates[1 to 1] = LessonState(seconds = 12)
        val player = open().requireViewById<PlayerView>(R.id.playerView).player!!
        // The sync runs every 10 s of the main clock; the audio plays in real time.
        waitUntil(20000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            state().seconds > 12
        }
        assertTrue(player.isPlaying)
    }

    @Test
    fun audioModeRunsTheForegroundServiceUntilStopOrVideoMode() {
        signIn()
        val classroom = open()
        classroom.click(R.id.btnToggleAudioMode)
        val start = shadowOf(app).nextStartedService
        assertEquals(ClassroomAudioService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(ClassroomAudioService::class.java, start).create().startCommand(0, 1).get()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(ClassroomAudioService.NOTIFICATION_ID)
        assertEquals("🎧 $lesson1", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Audio-Only mode active", notification.extras.getString(Notification.EXTRA_TEXT))
        val stop = notification.actions.single { it.title == "Stop" }
        service.onStartCommand(shadowOf(stop.actionIntent).savedIntent, 0, 2)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(ClassroomAudioService.NOTIFICATION_ID))

        classroom.click(R.id.btnToggleAudioMode)
        assertEquals(ClassroomAudioService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
