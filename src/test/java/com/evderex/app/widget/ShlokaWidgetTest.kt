/*
 * Tests ShlokaWidgetProvider through Robolectric's AppWidgetManager shadow, which inflates each
 * widget's remote views into a real view the test can read and click. The current index and the
 * media player are static on the provider. The base class resets them after each test, so every
 * test starts at the first shloka with no player.
 */
package com.evderex.app.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evderex.app.R
import com.evderex.app.StandInTest
import com.evderex.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

class ShlokaWidgetTest : StandInTest() {

    private val widgets: ShadowAppWidgetManager get() = shadowOf(AppWidgetManager.getInstance(app))

    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Clicking fires the widget's pending intent, and idling delivers the resulting broadcast to
     * the provider.
     */
    private fun tap(widget: Int, button: Int) {
        widgets.getViewFor(widget).requireViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun updateShowsTheCurrentShloka() {
        val view = widgets.getViewFor(widgets.createWidget(ShlokaWidgetProvider::class.java, R.layout.widget_shloka_day))
        val first = ShlokaWidgetProvider.SHLOKAS[0]
        assertEquals(listOf(first.citation, first.sanskrit, first.meaning),
            listOf(R.id.tv_widget_citation, R.id.tv_widget_shloka_sanskrit, R.id.tv_widget_meaning).map { view.text(it) })
    }

    @Test
    fun nextMovesEveryWidgetAndWrapsAfterTheLast() {
        // Two widgets of one provider share the static index.
        val (a, b) = widgets.createWidgets(ShlokaWidgetProvider::class.java, R.layout.widget_shloka_day, 2).toList()
        tap(a, R.id.btn_widget_next)
        // Tapping widget a must update widget b as well.
        assertEquals(ShlokaWidgetProvider.SHLOKAS[1].citation, widgets.getViewFor(b).text(R.id.tv_widget_citation))
        // After size-1 more taps from b there have been size taps in all, so the index wraps to 0.
        // For example, with 5 shlokas, 1 + 4 = 5 taps.
        repeat(ShlokaWidgetProvider.SHLOKAS.size - 1) { tap(b, R.id.btn_widget_next) }
        assertEquals(ShlokaWidgetProvider.SHLOKAS[0].citation, widgets.getViewFor(a).text(R.id.tv_widget_citation))
    }

    @Test
    fun tappingTheWidgetOpensTheApp() {
        tap(widgets.createWidget(ShlokaWidgetProvider::class.java, R.layout.widget_shloka_day), R.id.widget_root)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun playStartsTheAudioAndRemovingTheLastWidgetReleasesIt() {
        val players = mutableListOf<MediaPlayer>()
        // The listener captures every player the provider creates, so the test can inspect the one
        // made by the tap.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val audio = DataSource.toDataSource(ShlokaWidgetProvider.SHLOKAS[0].audioUrl)
        // Registering media info for the source lets the shadow player accept it: 30000 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(audio, ShadowMediaPlayer.MediaInfo(30000, 0))
        val widget = widgets.createWidget(ShlokaWidgetProvider::class.java, R.layout.widget_shloka_day)
        tap(widget, R.id.btn_widget_audio)
        val player = shadowOf(players.single())
        assertEquals(audio, player.dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)

        // The disabled action is the broadcast sent when the last widget of the provider is
        // removed.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setClass(app, ShlokaWidgetProvider::class.java))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }
}
