/*
 * Drives AyurVaultWebActivity through one session. It checks the URL loaded under its title, the
 * progress bar following the client's page start and finish, pull-to-refresh reloading and
 * stopping on page finish, and the toolbar's navigation button closing the screen.
 */
package com.evderex.app.vault

import android.view.View
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evderex.app.R
import com.evderex.app.StandInTest
import com.evderex.app.ui.vault.AyurVaultWebActivity
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebScreenTest : StandInTest() {

    @Test
    fun opensTheUrlUnderItsTitleShowsProgressReloadsAndCloses() {
        val intent = AyurVaultWebActivity.createIntent(app, "https://vault.example/league", "League")
        val web = Robolectric.buildActivity(AyurVaultWebActivity::class.java, intent).setup().get()
        val webView = web.requireViewById<WebView>(R.id.webViewTool)
        val progress = web.requireViewById<View>(R.id.progressBarWeb)
        assertEquals("https://vault.example/league", shadowOf(webView).lastLoadedUrl)
        assertEquals("League", web.requireViewById<MaterialToolbar>(R.id.toolbarWeb).title)

        // The client's callbacks are called by hand because Robolectric's WebView loads no real
        // page.
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, "https://vault.example/league", null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(webView, "https://vault.example/league")
        assertEquals(View.GONE, progress.visibility)

        // The pull gesture ends in an animation Robolectric doesn't finish: call its refresh listener.
        val swipe = web.requireViewById<SwipeRefreshLayout>(R.id.swipeRefreshWeb)
        // Set by hand because the listener is called without a gesture. The page finish below must
        // clear it.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        client.onPageFinished(webView, "https://vault.example/league")
        assertEquals(false, swipe.isRefreshing)

        // Child 0 of the toolbar is taken as its navigation button.
        web.requireViewById<MaterialToolbar>(R.id.toolbarWeb).getChildAt(0).performClick()
        assertTrue(web.isFinishing)
    }
}
