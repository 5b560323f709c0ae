/*
 * A home-screen widget provider that shows one entry from a fixed list of shlokas. Each widget has
 * tap targets that open MainActivity, play the current entry's audio, or move to the next entry.
 * The current index and a single MediaPlayer live in the companion object, so every placed widget
 * shares them, and they last only as long as the process. onReceive handles the two custom actions
 * that updateAppWidget binds to the buttons: next increments the index and redraws every widget,
 * and play streams the audio URL for that same index. onDisabled releases the player once no
 * widget remains.
 */
package com.evderex.app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.widget.RemoteViews
import com.evderex.app.R
import com.evderex.app.ui.main.MainActivity

/**
 * AppWidgetProvider showing classical Ayurvedic shlokas, with controls to play
 * the pronunciation audio and to move to the next shloka.
 */
class ShlokaWidgetProvider : AppWidgetProvider() {

    companion object {
        const val ACTION_PLAY_AUDIO = "com.evderex.app.widget.ACTION_PLAY_SHLOKA_AUDIO"
        const val ACTION_NEXT_SHLOKA = "com.evderex.app.widget.ACTION_NEXT_SHLOKA"
        
        /**
         * Grows without bound and is reduced with % SHLOKAS.size wherever it is read, e.g. after 7
         * taps of next it is 7 and selects index 2, the third entry; it is not persisted and
         * starts again at 0 in a new process.
         */
        private var currentIndex = 0
        /**
         * At most one player is referenced at a time; each play request releases the previous one
         * before creating a new one.
         */
        private var mediaPlayer: MediaPlayer? = null

        val SHLOKAS = listOf(
            WidgetShloka(
                title = "Trisutra Ayurveda",
                citation = "Charaka Sutra 1/24",
                sanskrit = "हेतुलिङ्गौषधज्ञानं स्वस्थातुरपरायणम् ।\nत्रिसूत्रं शाश्वतं पुण्यं बुबुधे यं पितामहः ॥",
                meaning = "Trisutra: Hetu, Linga, Aushadha for healthy and diseased perceived by Brahma.",
                audioUrl = "https://lab.evderex.example/assets/audio/charaka_sutra_1.mp3"
            ),
            WidgetShloka(
                title = "50 Mahakashayas",
                citation = "Charaka Sutra 4/1",
                sanskrit = "जीवनीयो बृंहणीयः लेखनीयो भेदनीयः ।\nसन्धानीयो दीपनीय इति षट्कः प्रथमः ॥",
                meaning = "First sextet of Mahakashayas: Jeevaniya, Brimhaniya, Lekhaniya, Bhedaniya, Sandhaniya, Deepaniya.",
                audioUrl = "https://lab.evderex.example/assets/audio/50_mahakashayas.mp3"
            ),
            WidgetShloka(
                title = "107 Marmas",
                citation = "Sushruta Sharira 6/3",
                sanskrit = "सप्तोत्तरं मर्मशतम् । तानि पञ्चविधानि भवन्ति-\nसद्यःप्राणहराणि, कालान्तरप्राणहराणि ॥",
                meaning = "107 Marmas in 5 classes: Sadyah-pranahara (19), Kalantara (33), Vishalyaghna (3), Vaikalyakara (44), Rujakara (8).",
                audioUrl = "https://lab.evderex.example/assets/audio/sushruta_marma.mp3"
            ),
            WidgetShloka(
                title = "Agrya Aushadha",
                citation = "Charaka Sutra 25/40",
                sanskrit = "मद्यं श्रमाहराणाम्, क्षीरं जीवनीयानाम् ।\nतैलं वातहराणाम्, सर्पिः पित्तप्रशमनानाम् ॥",
                meaning = "Foremost substances: Madya for fatigue, Milk for vitality, Oil for Vata, Ghee for Pitta, Honey for Kapha.",
                audioUrl = "https://lab.evderex.example/assets/audio/agrya_dravya.mp3"
            ),
            WidgetShloka(
                title = "Bhasma Pariksha",
                citation = "Rasaratna Samuchchaya 8/27",
                sanskrit = "मृतं लोहं जले तरेत् । वारितरं तदुच्यते ॥\nअङ्गुष्ठतर्जनीघृष्टं रेखापूर्णं निगद्यते ॥",
                meaning = "Varitara: Calcined metal floats on water. Rekhapoorna: Enters fingerprint furrows without grittiness.",
                audioUrl = "https://lab.evderex.example/assets/audio/bhasma_pariksha.mp3"
            )
        )

        /**
         * Holder for one widget entry; updateAppWidget shows citation, sanskrit and meaning but
         * not title, and audioUrl is used only for playback.
         */
        data class WidgetShloka(
            val title: String,
            val citation: String,
            val sanskrit: String,
            val meaning: String,
            val audioUrl: String
        )
    }

    /**
     * Each requested id gets a full rebuild of its texts and click intents.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_shloka_day)

        // Current shloka, cycling through the list
        val shloka = SHLOKAS[currentIndex % SHLOKAS.size]

        views.setTextViewText(R.id.tv_widget_citation, shloka.citation)
        views.setTextViewText(R.id.tv_widget_shloka_sanskrit, shloka.sanskrit)
        views.setTextViewText(R.id.tv_widget_meaning, shloka.meaning)

        // Pending Intent: Open application
        val appIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_UPDATE_CURRENT refreshes any matching existing PendingIntent instead of creating a
        // duplicate, and Android 12 and later require a mutability flag such as FLAG_IMMUTABLE.
        val appPendingIntent = PendingIntent.getActivity(
            context, 0, appIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.widget_root, appPendingIntent)

        // Pending Intent: Play shloka audio
        val playIntent = Intent(context, ShlokaWidgetProvider::class.java).apply {
            action = ACTION_PLAY_AUDIO
        }
        // Request codes 1 and 2 and the distinct actions keep the play and next broadcasts from
        // resolving to the same PendingIntent, which would make both buttons do one thing.
        val playPendingIntent = PendingIntent.getBroadcast(
            context, 1, playIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btn_widget_audio, playPendingIntent)

        // Pending Intent: Next shloka
        val nextIntent = Intent(context, ShlokaWidgetProvider::class.java).apply {
            action = ACTION_NEXT_SHLOKA
        }
        val nextPendingIntent = PendingIntent.getBroadcast(
            context, 2, nextIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.btn_widget_next, nextPendingIntent)

        // Replaces the widget's whole view set, so every text and click binding above must be in
        // place before this call.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass routes the standard widget broadcasts to onUpdate and onDisabled; the
        // custom actions are handled in the when below.
        super.onReceive(context, intent)
        when (intent.action) {
            ACTION_PLAY_AUDIO -> {
                playPronunciationAudio(context)
            }
            ACTION_NEXT_SHLOKA -> {
                // Because the index is shared, one tap on any widget advances all of them, and
                // this loop redraws each placed instance by id.
                currentIndex++
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context, ShlokaWidgetProvider::class.java))
                for (id in appWidgetIds) {
                    updateAppWidget(context, appWidgetManager, id)
                }
            }
        }
    }

    private fun playPronunciationAudio(context: Context) {
        try {
            // Releasing first stops a clip that is still playing or preparing, so a new tap
            // replaces the old audio instead of overlapping it.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                // Uses the same index arithmetic as updateAppWidget, so the audio matches the
                // entry drawn at the last redraw.
                val url = SHLOKAS[currentIndex % SHLOKAS.size].audioUrl
                setDataSource(url)
                // prepareAsync returns at once. Playback starts only in the prepared callback, and
                // on completion the player frees itself and clears the shared reference.
                setOnPreparedListener { start() }
                setOnCompletionListener {
                    release()
                    mediaPlayer = null
                }
                prepareAsync()
            }
        } catch (e: Exception) {
            // Setup failures such as a bad data source are only printed, and the widget shows no
            // error.
            e.printStackTrace()
        }
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Frees any playing or preparing player, since no widget remains to control it.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
