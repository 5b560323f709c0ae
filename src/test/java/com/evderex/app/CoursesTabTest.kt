/*
 * Tests the courses tab of MainActivity under Robolectric against the tests' backend. Each test
 * signs in, builds the activity and waits for the progress bar to hide before reading rows.
 * titles() forces a tall layout so every adapter position gets a view holder. pullToRefresh()
 * calls the SwipeRefreshLayout listener directly, so the same load runs again without a touch
 * gesture. The tests cover listing, a search kept across a refresh, the cached-course fallback and
 * opening a classroom.
 */
package com.evderex.app

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evderex.app.data.local.EvdeRexLocalDb
import com.evderex.app.ui.classroom.ClassroomActivity
import com.evderex.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class CoursesTabTest : StandInTest() {

    private lateinit var main: MainActivity
    /**
     * A getter, so each read looks the view up again in whichever MainActivity `main` holds now.
     */
    private val list get() = main.requireViewById<RecyclerView>(R.id.rvCourses)

    private fun openTab() {
        signIn()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForLoad()
    }

    /**
     * A load counts as finished once the progress bar is GONE, so every load path the tests
     * trigger has to end by hiding it.
     */
    private fun waitForLoad() = waitUntil { main.requireViewById<View>(R.id.progressBar).visibility == View.GONE }

    private fun titles(): List<String> {
        // Lays the list out tall enough to hold every row, as a long screen would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Without the layout above, rows never bound have no holder, and `!!` would throw.
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.tvTitle).text.toString()
        }
    }

    /** Pulls to refresh: SwipeRefreshLayout hands the gesture's end to its listener. */
    private fun pullToRefresh() {
        val swipe = main.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // The listener sits in a private field, so this reflection depends on the library keeping
        // the name mListener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitForLoad()
    }

    @Test
    fun listsTheStandInsCourses() {
        openTab()
        assertEquals(listOf("AIAPGET Complete Masterclass", "Dravyaguna Vijnana Crash Course", "Sushruta Shalya Tantra Elite"), titles())
    }

    @Test
    fun searchSendsTheQueryAndPullToRefreshKeepsIt() {
        openTab()
        main.requireViewById<EditText>(R.id.etSearch).apply { setText("shalya") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitForLoad()
        assertEquals(listOf("Sushruta Shalya Tantra Elite"), titles())
        pullToRefresh()
        assertEquals(listOf("Sushruta Shalya Tantra Elite"), titles())
    }

    @Test
    fun whenTheServerFailsItShowsTheCachedCoursesOrSaysThereAreNone() {
        openTab()
        // With the server down, the refresh fails and falls back to the three courses cached by
        // the first load.
        backend.stop()
        pullToRefresh()
        assertEquals("Offline Mode: Loaded 3 cached courses.", ShadowToast.getTextOfLatestToast())
        assertEquals(3, titles().size)
        // Emptying the cache makes the next failed refresh take the no-courses branch.
        EvdeRexLocalDb.getInstance(app).saveCourses(emptyList())
        pullToRefresh()
        assertEquals("No internet connection and no cached courses available.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingACourseOpensItsClassroom() {
        openTab()
        // Called only for its layout, so position 1 has a holder; that row's course id is 2.
        titles()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(2, follow(main, ClassroomActivity::class.java).intent.getIntExtra("extra_course_id", 0))
    }
}
