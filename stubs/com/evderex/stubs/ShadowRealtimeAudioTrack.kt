// Stand-in for the audio output device behind android.media.AudioTrack. Robolectric's own
// ShadowAudioTrack counts every written frame as played at once, so media3 runs through a whole
// stream within one render pass and the player never stays playing. This shadow plays the written
// PCM frames at the track's sample rate in real time (System.nanoTime, the clock media3 reads the
// audio position against): the playback head moves only while the track plays, stops on pause,
// restarts from 0 on flush and never passes the frames written. Registered in
// robolectric.properties.
package com.evderex.stubs

import android.media.AudioTrack
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAudioTrack

@Implements(AudioTrack::class)
class ShadowRealtimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var playingSinceNs = -1L

    private fun head(): Long {
        val written = super.getPlaybackHeadPosition().toLong()
        val running = if (playingSinceNs < 0) 0L else (System.nanoTime() - playingSinceNs) * track.sampleRate / 1_000_000_000L
        return minOf(written, playedFrames + running)
    }

    @Implementation
    override fun play() {
        super.play()
        if (playingSinceNs < 0) playingSinceNs = System.nanoTime()
    }

    @Implementation
    protected fun pause() {
        Shadow.directlyOn<Any, AudioTrack>(track, AudioTrack::class.java, "pause")
        playedFrames = head()
        playingSinceNs = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0
        if (playingSinceNs >= 0) playingSinceNs = System.nanoTime()
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = head().toInt()
}
