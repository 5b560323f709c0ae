/*
 * Plays one lesson's video on a screen that blocks screenshots. Lesson details come from the
 * network first, and the locally cached lesson list is used when the request fails or throws.
 * ExoPlayer is built before any lesson loads and reads through a cache-backed data source;
 * applyLessonToUi later gives it the media item and saved position. While the activity is resumed,
 * a main-thread runnable sends the playback position every ten seconds. Notes are written locally
 * before any network save. In audio-only mode, onPause leaves playback running and
 * ClassroomAudioService is started, and onDestroy stops that service before releasing the player.
 */
package com.evderex.app.ui.classroom

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.cache.VideoCacheManager
import com.evderex.app.data.local.EvdeRexLocalDb
import com.evderex.app.data.models.Lesson
import com.evderex.app.databinding.ActivityClassroomBinding
import com.evderex.app.ui.pdf.PdfViewerActivity
import com.evderex.app.utils.Constants
import kotlinx.coroutines.launch

class ClassroomActivity : AppCompatActivity() {

    private lateinit var binding: ActivityClassroomBinding
    /**
     * Nullable because onDestroy releases and clears it; every use goes through ?. so calls after
     * release do nothing.
     */
    private var player: ExoPlayer? = null
    /**
     * Read by onPause to decide whether the player is paused.
     */
    private var isAudioOnlyMode = false
    /**
     * Set by whichever load path succeeds and null until then, so the title and attachment lookups
     * fall back to fixed defaults.
     */
    private var currentLesson: Lesson? = null
    
    /**
     * Stays 1 when the intent lacks the extra.
     */
    private var lessonId = 1
    private var courseId = 1

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling loop whose start and stop are tied to onResume and onPause through
     * progressHandler.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            player?.let {
                if (it.isPlaying) {
                    // Milliseconds truncated to whole seconds, e.g. 65400 ms gives 65.
                    val currentSeconds = (it.currentPosition / 1000).toInt()
                    syncProgress(currentSeconds)
                }
            }
            // Reposts even when the player is null or not playing, so polling continues until
            // onPause removes the callback.
            progressHandler.postDelayed(this, 10000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Block screenshots and screen recording of the lesson
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = ActivityClassroomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both ids must be read before loadLessonData, which uses them for the request and the
        // cache lookup.
        courseId = intent.getIntExtra(Constants.EXTRA_COURSE_ID, 1)
        lessonId = intent.getIntExtra(Constants.EXTRA_LESSON_ID, 1)

        // The player must exist before loadLessonData, because applyLessonToUi hands it the media
        // item.
        initPlayerWithCache()
        loadLessonData()

        binding.btnToggleComplete.setOnClickListener {
            toggleCompletion(true)
        }

        binding.btnSaveNote.setOnClickListener {
            saveNote(binding.etLessonNote.text?.toString() ?: "")
        }

        binding.btnToggleAudioMode.setOnClickListener {
            toggleAudioOnlyMode()
        }

        binding.btnOpenPdf.setOnClickListener {
            openPdfCheatsheet()
        }
    }

    @OptIn(UnstableApi::class)
    private fun initPlayerWithCache() {
        val cacheDataSourceFactory = VideoCacheManager.buildCacheDataSourceFactory(this)
        // Media items set later resolve through this factory, so their data is requested via the
        // cache-backed source.
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)

        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .also { exoPlayer ->
                binding.playerView.player = exoPlayer
            }
    }

    /**
     * A response counts only if it is successful and its body reports success; the lesson is then
     * cached under courseId and shown, and anything else goes to loadFromOfflineCache.
     */
    private fun loadLessonData() {
        val localDb = EvdeRexLocalDb.getInstance(this)

        lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(this@ClassroomActivity)
                val res = api.getLessonDetails(lessonId)
                if (res.isSuccessful && res.body()?.success == true) {
                    // The non-null assertion holds because success == true already required a
                    // non-null body.
                    val lesson = res.body()!!.lesson
                    currentLesson = lesson
                    // Cache lesson metadata
                    localDb.saveLessons(courseId, listOf(lesson))
                    applyLessonToUi(lesson, isOffline = false)
                } else {
                    loadFromOfflineCache()
                }
            } catch (e: Exception) {
                loadFromOfflineCache()
            }
        }
    }

    /**
     * Finds the lesson by id in the list cached for courseId; if it is absent, only a toast is
     * shown and the player gets no media.
     */
    private fun loadFromOfflineCache() {
        val localDb = EvdeRexLocalDb.getInstance(this)
        val cachedLessons = localDb.getCachedLessons(courseId)
        val offlineLesson = cachedLessons.find { it.id == lessonId }
        if (offlineLesson != null) {
            currentLesson = offlineLesson
            applyLessonToUi(offlineLesson, isOffline = true)
        } else {
            Toast.makeText(this, "Lesson not available offline.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun applyLessonToUi(lesson: Lesson, isOffline: Boolean) {
        binding.tvLessonTitle.text = lesson.title
        
        // 1. Load User Note (offline preferred)
        val localDb = EvdeRexLocalDb.getInstance(this)
        val offlineNote = localDb.getOfflineNote(lessonId)
        // The locally saved note wins over the server note; with neither, the field is empty.
        binding.etLessonNote.setText(offlineNote ?: lesson.userNote ?: "")

        // 2. Offline Badge
        if (isOffline) {
            binding.tvOfflineBadge.visibility = View.VISIBLE
            binding.tvOfflineBadge.text = "⚡ Cached Offline"
        } else {
            binding.tvOfflineBadge.visibility = View.GONE
        }

        // 3. Watermark
        if (!lesson.watermarkText.isNullOrBlank()) {
            binding.tvWatermark.text = lesson.watermarkText
        }

        // 4. Load ExoPlayer Video
        if (!lesson.videoUrl.isNullOrBlank()) {
            val mediaItem = MediaItem.fromUri(Uri.parse(lesson.videoUrl))
            player?.setMediaItem(mediaItem)
            // Saved seconds become milliseconds, e.g. 90 gives 90000; zero skips the seek.
            if (lesson.savedSeconds > 0) {
                player?.seekTo((lesson.savedSeconds * 1000).toLong())
            }
            // Prepare comes after the item and seek are set; playWhenReady starts playback once it
            // is ready.
            player?.prepare()
            player?.playWhenReady = true
        }

        // 5. Buttons texts
        binding.btnToggleComplete.text = if (lesson.isCompleted) "✓ Completed" else "Mark Complete"
    }

    private fun toggleAudioOnlyMode() {
        // The flag flips first, so the branch below applies the new mode.
        isAudioOnlyMode = !isAudioOnlyMode
        val activeTitle = currentLesson?.title ?: "Classroom Lecture"
        
        if (isAudioOnlyMode) {
            binding.layoutAudioOverlay.visibility = View.VISIBLE
            binding.btnToggleAudioMode.text = "📹 Video Mode"
            // Uses the lesson title, or a fixed label when no lesson has loaded.
            ClassroomAudioService.start(this, activeTitle, "Audio-Only mode active")
            Toast.makeText(this, "Audio-only active. Screen can now be turned off.", Toast.LENGTH_SHORT).show()
        } else {
            binding.layoutAudioOverlay.visibility = View.GONE
            binding.btnToggleAudioMode.text = "🎧 Audio Mode"
            ClassroomAudioService.stop(this)
        }
    }

    private fun openPdfCheatsheet() {
        // Without a loaded lesson or attachment, a fixed sample address is passed instead.
        val url = currentLesson?.attachmentUrl ?: "https://notes.example/assets/sample_notes.pdf"
        val intent = Intent(this, PdfViewerActivity::class.java).apply {
            putExtra(PdfViewerActivity.EXTRA_PDF_URL, url)
            putExtra(PdfViewerActivity.EXTRA_TITLE, "${currentLesson?.title ?: "Lesson"} Notes")
        }
        startActivity(intent)
    }

    /**
     * Sends the position with a null completion value; failures are dropped without retry.
     */
    private fun syncProgress(currentSeconds: Int) {
        lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(this@ClassroomActivity)
                api.saveLessonProgress(lessonId, currentSeconds, null)
            } catch (e: Exception) {
                // Progress sync failures are ignored
            }
        }
    }

    /**
     * The button label and toast change whenever the call returns without throwing, and the
     * response itself is not read.
     */
    private fun toggleCompletion(completed: Boolean) {
        lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(this@ClassroomActivity)
                // Falls back to 0 when there is no player.
                val currentSeconds = player?.let { (it.currentPosition / 1000).toInt() } ?: 0
                api.saveLessonProgress(lessonId, currentSeconds, completed)
                binding.btnToggleComplete.text = "✓ Completed"
                Toast.makeText(this@ClassroomActivity, "Lesson marked as completed! XP awarded.", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(this@ClassroomActivity, "Failed to update progress: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveNote(text: String) {
        val localDb = EvdeRexLocalDb.getInstance(this)
        // Saving locally before the network call keeps the note even if the request fails; the
        // toast then reports where it ended up.
        localDb.saveOfflineNote(lessonId, text)
        
        lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(this@ClassroomActivity)
                val res = api.saveLessonNote(lessonId, text)
                if (res.isSuccessful && res.body()?.success == true) {
                    Toast.makeText(this@ClassroomActivity, "Note saved to your account.", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@ClassroomActivity, "Note saved locally on your device.", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ClassroomActivity, "Offline: Note saved locally.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // post runs the first sync check immediately, and later runs follow every ten seconds.
        progressHandler.post(progressRunnable)
    }

    override fun onPause() {
        super.onPause()
        progressHandler.removeCallbacks(progressRunnable)
        // In audio-only mode, playback continues after the activity leaves the foreground.
        if (!isAudioOnlyMode) {
            player?.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the service in either mode, then releases the player and clears the reference.
        ClassroomAudioService.stop(this)
        player?.release()
        player = null
    }
}
