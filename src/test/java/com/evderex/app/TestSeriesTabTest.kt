package com.evderex.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evderex.app.ui.exam.ExamActivity
import com.evderex.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TestSeriesTabTest : StandInTest() {

    private lateinit var main: MainActivity
    /**
     * The getter looks the list up on every use, so it always reads the view of the fragment that
     * is shown at that moment.
     */
    private val list get() = main.requireViewById<RecyclerView>(R.id.rvTestSeries)

    private fun openTestsTab(expectedRows: Int) {
        signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.nav_tests).performClick()
        // The null check must come first because the tab's view may not exist yet right after the
        // click. The list reply arrives on another thread, so waitUntil runs the main looper until
        // the count matches.
        waitUntil { main.findViewById<View>(R.id.rvTestSeries) != null && list.adapter!!.itemCount == expectedRows }
    }

    /** Scrolls to the row, as the user would, and returns it. */
    private fun row(i: Int): View {
        // Scrolling only requests a layout. The holder exists only after the main looper has run,
        // so the loop below waits for it.
        list.scrollToPosition(i)
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun rowText(i: Int, id: Int) = row(i).requireViewById<TextView>(id).text.toString()

    /**
     * Takes the URL extra of the last started activity. The !! fails the test when no URL was
     * passed.
     */
    private fun startedUrl(): String = shadowOf(main).nextStartedActivity.getStringExtra("extra_web_url")!!

    @Test
    fun listsTheServersTestSeries() {
        openTestsTab(2)
        assertEquals("AIAPGET Grand Mock (Stand-in)", rowText(0, R.id.tvTestTitle))
        assertEquals("30 min | 20 Marks", rowText(0, R.id.tvMetaInfo))
        assertEquals("Dravyaguna Figure Test", rowText(1, R.id.tvTestTitle))
    }

    @Test
    fun fallsBackToTheBuiltInListWhenTheServerFails() {
        backend.stop()
        openTestsTab(8)
        assertEquals("AIAPGET 2024 Official NTA Question Paper (Live Exam)", rowText(0, R.id.tvTestTitle))
    }

    @Test
    fun pullToRefreshReloadsAndAnEmptyReplyFallsBack() {
        // A copy is taken before clearing, so the same series can be served again after the first,
        // empty reply.
        val served = backend.series.toList()
        backend.series.clear()
        openTestsTab(8)
        // The server gets its list back only after the tab has fallen back to 8 rows, so only the
        // refresh can bring the count to 2.
        backend.series.addAll(served)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a finished pull gesture would call it.
        val swipe = main.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("AIAPGET Grand Mock (Stand-in)", rowText(0, R.id.tvTestTitle))
    }

    @Test
    fun searchFiltersByTitleOrDescriptionAsTheUserTypes() {
        openTestsTab(2)
        val search = main.requireViewById<TextView>(R.id.etSearchTest)
        // Upper-case text still finds the row, so the filter ignores case.
        search.text = "DRAVYAGUNA"
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Dravyaguna Figure Test", rowText(0, R.id.tvTestTitle))
        // This phrase matches neither title, so the single hit must come from the first series'
        // description.
        search.text = "one repeated"
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("AIAPGET Grand Mock (Stand-in)", rowText(0, R.id.tvTestTitle))
        search.text = ""
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun samhitaBannerButtonAndBuilderFabOpenTheWebScreen() {
        openTestsTab(2)
        main.requireViewById<View>(R.id.bannerSamhitaTests).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("https://web.example/samhita-tests", intent.getStringExtra("extra_web_url"))
        assertEquals("Samhita & Chapter-wise Tests", intent.getStringExtra("extra_web_title"))
        main.requireViewById<View>(R.id.btnOpenSamhitaTests).performClick()
        assertEquals("https://web.example/samhita-tests", startedUrl())
        main.requireViewById<View>(R.id.fabCustomBuilder).performClick()
        assertEquals("https://web.example/test-builder", startedUrl())
    }

    @Test
    fun startOpensTheExamForThatTest() {
        openTestsTab(2)
        row(1).requireViewById<View>(R.id.btnStartTest).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ExamActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("extra_test_id", 0))
    }
}
