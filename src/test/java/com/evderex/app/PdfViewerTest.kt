/*
 * Tests the PDF viewer, reached from lesson 1 of course 1 in ClassroomActivity through the Open
 * PDF button. openNotes waits for the lesson to load and follows the started viewer until its
 * progress bar hides. It can stop the server between the two steps, so only the PDF download
 * fails. The tests cover page count, the page indicator while scrolling, night mode, the back
 * button and a failed download.
 */
package com.evderex.app

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.ui.classroom.ClassroomActivity
import com.evderex.app.ui.pdf.PdfViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class PdfViewerTest : StandInTest() {

    /** Opens lesson 1 of course 1, then its notes with the Open PDF button. */
    private fun openNotes(serverUp: Boolean = true): PdfViewerActivity {
        signIn()
        val intent = Intent(app, ClassroomActivity::class.java).putExtra("extra_course_id", 1)
        val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, intent).setup().get()
        // The button is pressed only after lesson 1's title shows, so the intent carries that
        // lesson's attachment.
        waitUntil { classroom.requireViewById<TextView>(R.id.tvLessonTitle).text.startsWith("Charaka") }
        // Stopping here, after the classroom has loaded, makes only the PDF download fail.
        if (!serverUp) backend.stop()
        classroom.requireViewById<View>(R.id.btnOpenPdf).performClick()
        val viewer = follow(classroom, PdfViewerActivity::class.java)
        waitUntil { viewer.requireViewById<View>(R.id.pdfProgressBar).visibility == View.GONE }
        return viewer
    }

    private fun PdfViewerActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun openPdfShowsTheLessonsAttachmentPageByPage() {
        val viewer = openNotes()
        assertEquals(backend.fileUrl("lesson-1-notes.pdf"), viewer.intent.getStringExtra(PdfViewerActivity.EXTRA_PDF_URL))
        assertEquals("Charaka Sutrasthana Ch. 1: Trisutra Notes", viewer.text(R.id.tvPdfTitle))
        val pages = viewer.requireViewById<RecyclerView>(R.id.rvPdfPages)
        assertEquals(3, pages.adapter!!.itemCount)
        assertEquals("1 / 3", viewer.text(R.id.tvPageIndicator))
        // Scrolling 3000 px brings the last of the three pages into view, and the indicator
        // follows.
        pages.scrollBy(0, 3000)
        assertEquals("3 / 3", viewer.text(R.id.tvPageIndicator))

        // Reads whichever page is the first child at the moment, not a fixed position.
        val page = { pages.getChildAt(0).findViewById<ImageView>(R.id.ivPdfPage) }
        assertNull(page().colorFilter)
        viewer.requireViewById<View>(R.id.btnNightMode).performClick()
        // Night mode applies the filter asynchronously, so the test waits for it.
        waitUntil { page().colorFilter != null }
        viewer.requireViewById<View>(R.id.btnBack).performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun aFailedDownloadSaysSo() {
        val viewer = openNotes(serverUp = false)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the PDF"))
        // After a failed download the page list stays empty.
        assertEquals(0, viewer.requireViewById<RecyclerView>(R.id.rvPdfPages).adapter!!.itemCount)
    }
}
