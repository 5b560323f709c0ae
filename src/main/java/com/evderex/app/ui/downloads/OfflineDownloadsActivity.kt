/*
 * Shows the offline videos held by OfflineVideoManager, with play and delete on each row and a
 * background toggle for the screen. onCreate wires the views and adapter, seeds two sample entries
 * into shared preferences, then calls loadVideos, which chooses between the empty state and the
 * list. Play opens ClassroomActivity with the row's lesson id. Delete asks the manager to remove
 * the lesson, then reloads so the screen matches storage. The adapter holds only the last
 * submitted list and rebinds every row when it changes.
 */
package com.evderex.app.ui.downloads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evderex.app.R
import com.evderex.app.data.local.OfflineVideoManager
import com.evderex.app.ui.classroom.ClassroomActivity
import com.evderex.app.utils.Constants
import com.google.gson.Gson

class OfflineDownloadsActivity : AppCompatActivity() {

    private lateinit var videoManager: OfflineVideoManager
    private lateinit var rvVideos: RecyclerView
    private lateinit var layoutEmpty: View
    private lateinit var adapter: OfflineVideoAdapter
    
    /**
     * Kept only in memory, so the toggle starts off again whenever the activity is recreated, for
     * example after rotation.
     */
    private var isAmberOledMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offline_downloads)

        videoManager = OfflineVideoManager.getInstance(this)
        initViews()
        // Seeding runs before the first loadVideos call, so any entries it writes are in place
        // before the list is read. It runs on every onCreate, but writes the two samples only
        // while no list was ever stored, so videos the user deleted stay deleted.
        seedSampleOfflineVideosIfEmpty()
        loadVideos()
    }

    private fun initViews() {
        rvVideos = findViewById(R.id.rv_offline_videos)
        layoutEmpty = findViewById(R.id.layout_empty_state)

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { finish() }

        // Night Vision Amber OLED toggle
        findViewById<Button>(R.id.btn_night_vision_toggle).setOnClickListener {
            // Each tap flips the flag and repaints the window's root background, black when on and
            // bg_main when off.
            isAmberOledMode = !isAmberOledMode
            if (isAmberOledMode) {
                // Pure black background for the low luminance mode
                window.decorView.setBackgroundColor(android.graphics.Color.BLACK)
                Toast.makeText(this, "🌙 Ultra-Low Luminance Amber OLED Activated", Toast.LENGTH_SHORT).show()
            } else {
                window.decorView.setBackgroundColor(getColor(R.color.bg_main))
                Toast.makeText(this, "Standard Dark Mode Restored", Toast.LENGTH_SHORT).show()
            }
        }

        rvVideos.layoutManager = LinearLayoutManager(this)
        // The callbacks capture the activity, so delete runs removal, toast and reload in that
        // order; the reload is what drops the deleted row from the screen.
        adapter = OfflineVideoAdapter(
            onPlay = { item ->
                // Launch ClassroomActivity for the selected lesson
                val intent = Intent(this, ClassroomActivity::class.java).apply {
                    putExtra(Constants.EXTRA_COURSE_ID, 1)
                    putExtra(Constants.EXTRA_LESSON_ID, item.lessonId)
                }
                startActivity(intent)
            },
            onDelete = { item ->
                videoManager.deleteVideo(item.lessonId)
                Toast.makeText(this, "Removed from encrypted storage", Toast.LENGTH_SHORT).show()
                loadVideos()
            }
        )
        rvVideos.adapter = adapter
    }

    // Stores two sample entries when no offline videos are saved yet
    private fun seedSampleOfflineVideosIfEmpty() {
        val current = videoManager.getOfflineVideos()
        val prefs = getSharedPreferences("offline_video_vault", MODE_PRIVATE)
        // An empty result from the manager is not enough on its own: if the saved_offline_videos
        // key is present in this prefs file, nothing is written.
        if (current.isEmpty() && !prefs.contains("saved_offline_videos")) {
            val sample1 = OfflineVideoManager.OfflineVideoItem(
                lessonId = 1,
                title = "Charaka Samhita Sutrasthana Ch. 1: Trisutra Decoding",
                courseTitle = "AIAPGET Complete Masterclass 2026",
                durationMinutes = 35,
                fileSizeMb = 42.8f,
                encryptedFileName = "enc_lecture_1.bin",
                ivHex = "0102030405060708090a0b0c"
            )
            val sample2 = OfflineVideoManager.OfflineVideoItem(
                lessonId = 2,
                title = "Sushruta Sharirasthana: 107 Marma Localization & Traps",
                courseTitle = "Sushruta Shalya Tantra Elite",
                durationMinutes = 48,
                fileSizeMb = 58.2f,
                encryptedFileName = "enc_lecture_2.bin",
                ivHex = "0d0e0f101112131415161718"
            )
            val list = listOf(sample1, sample2)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later read of this prefs file in the same process sees the list.
            prefs.edit().putString("saved_offline_videos", Gson().toJson(list)).apply()
        }
    }

    private fun loadVideos() {
        // On an empty list the adapter is not updated and keeps its last items, but the
        // RecyclerView is hidden; the next non-empty load replaces them.
        val list = videoManager.getOfflineVideos()
        if (list.isEmpty()) {
            layoutEmpty.visibility = View.VISIBLE
            rvVideos.visibility = View.GONE
        } else {
            layoutEmpty.visibility = View.GONE
            rvVideos.visibility = View.VISIBLE
            adapter.submitList(list)
        }
    }

    // RecyclerView Adapter representing stored videos
    class OfflineVideoAdapter(
        private val onPlay: (OfflineVideoManager.OfflineVideoItem) -> Unit,
        private val onDelete: (OfflineVideoManager.OfflineVideoItem) -> Unit
    ) : RecyclerView.Adapter<OfflineVideoAdapter.ViewHolder>() {

        private var items = listOf<OfflineVideoManager.OfflineVideoItem>()

        fun submitList(newItems: List<OfflineVideoManager.OfflineVideoItem>) {
            items = newItems
            // The caller's list is not copied. There is no diffing, so any change, even one
            // removed item, redraws every row.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_offline_video, parent, false)
            return ViewHolder(root)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        /**
         * Declared inner so bind can reach the adapter's onPlay and onDelete callbacks.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvTitle: TextView = itemView.findViewById(R.id.tv_video_title)
            private val tvCourse: TextView = itemView.findViewById(R.id.tv_course_title)
            private val tvSize: TextView = itemView.findViewById(R.id.tv_video_size)
            private val btnPlay: Button = itemView.findViewById(R.id.btn_play_offline)
            private val btnDelete: ImageButton = itemView.findViewById(R.id.btn_delete_video)

            fun bind(item: OfflineVideoManager.OfflineVideoItem) {
                tvTitle.text = item.title
                tvCourse.text = "${item.courseTitle} • ${item.durationMinutes} mins"
                // Uses one decimal place in the default locale, so 42.8f shows as "42.8 MB".
                tvSize.text = "%.1f MB".format(item.fileSizeMb)
                // Holders are recycled, so each bind replaces the previous listeners and a click
                // always acts on the row's current item.
                btnPlay.setOnClickListener { onPlay(item) }
                btnDelete.setOnClickListener { onDelete(item) }
            }
        }
    }
}
