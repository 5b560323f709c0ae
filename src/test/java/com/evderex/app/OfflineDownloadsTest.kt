/*
 * Tests the offline downloads screen and OfflineVideoManager, which downloads a lesson file,
 * stores it encrypted under filesDir/offline_vault and keeps its records in shared preferences.
 * The screen seeds two sample entries only when nothing has ever been stored. It lists and plays
 * entries, and it deletes each record together with its file. The tests check the encrypted file
 * size, the round trip back to the same bytes, and that a different package name or a changed IV
 * stops decryption.
 */
package com.evderex.app

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.data.local.OfflineVideoManager
import com.evderex.app.ui.classroom.ClassroomActivity
import com.evderex.app.ui.downloads.OfflineDownloadsActivity
import com.evderex.stubs.BackendStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class OfflineDownloadsTest : StandInTest() {

    /**
     * A getter, so each use asks getInstance for the shared manager again.
     */
    private val manager get() = OfflineVideoManager.getInstance(app)

    private fun open() = Robolectric.buildActivity(OfflineDownloadsActivity::class.java).setup().get()

    private fun OfflineDownloadsActivity.row(position: Int): View =
        requireViewById<RecyclerView>(R.id.rv_offline_videos).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * downloadAndEncrypt suspends, so runBlocking waits for it; it returns true on success and
     * reports progress through the callback.
     */
    private fun download(lessonId: Int, progress: (Int) -> Unit = {}) = runBlocking {
        manager.downloadAndEncrypt(lessonId, backend.fileUrl("lesson-$lessonId.wav"), "Lesson $lessonId", "Course", 30, progress)
    }

    @Test
    fun withNothingStoredItSeedsAndListsTheTwoSamples() {
        val vault = open()
        // Nothing was stored, so opening the screen seeded lessons 1 and 2.
        assertEquals(listOf(1, 2), manager.getOfflineVideos().map { it.lessonId })
        assertEquals("Sushruta Sharirasthana: 107 Marma Localization & Traps",
            vault.row(1).requireViewById<TextView>(R.id.tv_video_title).text.toString())
    }

    @Test
    fun playOpensTheClassroomForThatLesson() {
        signIn()
        val vault = open()
        vault.row(1).requireViewById<View>(R.id.btn_play_offline).performClick()
        assertEquals(2, follow(vault, ClassroomActivity::class.java).intent.getIntExtra("extra_lesson_id", 0))
    }

    @Test
    fun deleteRemovesTheRecordAndItsFileThenShowsTheEmptyState() {
        // Downloading before the screen opens means the store is not empty and nothing is seeded;
        // lesson 3 is the only row.
        assertTrue(download(3))
        val file = File(app.filesDir, "offline_vault/enc_lecture_3.bin")
        assertTrue(file.exists())
        val vault = open()
        vault.row(0).requireViewById<View>(R.id.btn_delete_video).performClick()
        assertFalse(file.exists())
        assertFalse(manager.isLessonDownloaded(3))
        assertEquals(View.VISIBLE, vault.requireViewById<View>(R.id.layout_empty_state).visibility)
        assertEquals(View.GONE, vault.requireViewById<View>(R.id.rv_offline_videos).visibility)
        // Reopened, the screen stays empty: the samples are not seeded again.
        assertEquals(View.VISIBLE, open().requireViewById<View>(R.id.layout_empty_state).visibility)
        assertEquals(emptyList<Any>(), manager.getOfflineVideos())
    }

    @Test
    fun nightVisionTogglesTheBackground() {
        val vault = open()
        val background = { (vault.window.decorView.background as ColorDrawable).color }
        vault.requireViewById<View>(R.id.btn_night_vision_toggle).performClick()
        assertEquals(Color.BLACK, background())
        vault.requireViewById<View>(R.id.btn_night_vision_toggle).performClick()
        assertEquals(vault.getColor(R.color.bg_main), background())
    }

    @Test
    fun aDownloadIsStoredEncryptedWithProgressAndDecryptsToTheSameBytes() {
        val progress = mutableListOf<Int>()
        // The callback records each progress report; the last one must be 100.
        assertTrue(download(2) { progress += it })
        assertEquals(100, progress.last())
        assertTrue(manager.isLessonDownloaded(2))
        val original = BackendStandIn.wav(30)
        val stored = File(app.filesDir, "offline_vault/enc_lecture_2.bin").readBytes()
        // The stored file is 16 bytes longer than the plain bytes.
        assertEquals(original.size + 16, stored.size)
        // Its first bytes differ from the plain data, so the file is not stored as-is.
        assertFalse(stored.copyOf(original.size).contentEquals(original))
        assertArrayEquals(original, runBlocking { manager.getDecryptedPlaybackFile(2) }!!.readBytes())
    }

    @Test
    fun aWrongKeyOrIvDoesNotDecrypt() {
        assertTrue(download(2))
        // The key is derived from the package name.
        val otherApp = object : ContextWrapper(app) { override fun getPackageName() = "org.other.app" }
        // The other package name gives a different key, and decryption returns null instead of
        // throwing.
        assertNull(runBlocking { OfflineVideoManager(otherApp).getDecryptedPlaybackFile(2) })
        val prefs = app.getSharedPreferences("offline_video_vault", Context.MODE_PRIVATE)
        val iv = manager.getOfflineVideos().single().ivHex
        val otherIv = iv.reversed()
        // Writes the record back with the IV's hex reversed; commit() is synchronous, so the
        // manager reads the changed IV next.
        prefs.edit().putString("saved_offline_videos", prefs.getString("saved_offline_videos", null)!!.replace(iv, otherIv)).commit()
        assertNull(runBlocking { manager.getDecryptedPlaybackFile(2) })
    }
}
