/*
 * Keeps an ongoing, low-priority notification with the lecture title and playback buttons on
 * screen through a started foreground service. Callers use start(), which sends an ACTION_START
 * intent with the title and subtitle through startForegroundService. onCreate registers the
 * channel, then onStartCommand builds the notification and calls startForeground. The
 * notification's Stop button sends ACTION_STOP back into onStartCommand, which removes the
 * notification and stops the service, while stop() ends it directly. The service does not bind and
 * keeps no state beyond what each intent carries.
 */
package com.evderex.app.ui.classroom

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.evderex.app.R

class ClassroomAudioService : Service() {
    companion object {
        const val CHANNEL_ID = "evderex_classroom_audio"
        const val NOTIFICATION_ID = 1001
        
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
        
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_SUBTITLE = "EXTRA_SUBTITLE"
        
        fun start(context: Context, title: String, subtitle: String) {
            val intent = Intent(context, ClassroomAudioService::class.java).apply {
                action = ACTION_START
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SUBTITLE, subtitle)
            }
            // startForegroundService requires the service to call startForeground soon after
            // starting, which onStartCommand does for every intent other than ACTION_STOP.
            context.startForegroundService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, ClassroomAudioService::class.java).apply {
                action = ACTION_STOP
            }
            // stopService ends the service without calling onStartCommand, so the ACTION_STOP
            // branch there is reached only through the notification's Stop action.
            context.stopService(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The channel must exist before startForeground posts on CHANNEL_ID, and onCreate runs
        // before the first onStartCommand; registering the same id again does not add a second
        // channel.
        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_STOP) {
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }

        // A null intent arrives when the system restarts this sticky service after its process was
        // killed, and the defaults then supply the title and subtitle.
        val title = intent?.getStringExtra(EXTRA_TITLE) ?: "EvdeRex Lecture"
        val subtitle = intent?.getStringExtra(EXTRA_SUBTITLE) ?: "Audio Playback Active"

        val notification = buildNotification(title, subtitle)
        // Reusing NOTIFICATION_ID means a second start replaces the shown notification instead of
        // adding one, and setOnlyAlertOnce keeps that update silent.
        startForeground(NOTIFICATION_ID, notification)

        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun buildNotification(title: String, subtitle: String): Notification {
        // Pending Intent to re-open the app when user taps notification
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val contentIntent = PendingIntent.getActivity(
            this, 0, launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Action for foreground stop
        val stopIntent = Intent(this, ClassroomAudioService::class.java).apply { action = ACTION_STOP }
        val stopPendingIntent = PendingIntent.getService(
            this, 1, stopIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("🎧 $title")
            .setContentText(subtitle)
            .setSmallIcon(R.drawable.ic_courses)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .addAction(android.R.drawable.ic_media_previous, "Previous", contentIntent)
            .addAction(android.R.drawable.ic_media_pause, "Stop", stopPendingIntent)
            .addAction(android.R.drawable.ic_media_next, "Next", contentIntent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    private fun createNotificationChannel() {
        val name = "Classroom Audio Playback"
        val description = "Shows playback controls when listening to lecture audio in the background"
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            this.description = description
            setShowBadge(false)
        }
        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }
}
