/*
 * Tests the exam flow, from the Start button on the tests tab through answering, timing, leaving
 * the app and submitting, against the tests' backend. open() builds MainActivity once per test and
 * passes the intent it starts to a new ExamActivity controller kept in `screen`, so later calls
 * reach the current exam. Answers are read back from the backend's last attempt. Saves and results
 * arrive asynchronously, so the tests poll with waitUntil before asserting. Dialogs are read
 * through ShadowDialog, and button presses idle the main looper so their handlers run.
 */
package com.evderex.app

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.ui.exam.ExamActivity
import com.evderex.app.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class ExamTest : StandInTest() {

    private lateinit var main: MainActivity
    private lateinit var screen: ActivityController<ExamActivity>
    private val exam get() = screen.get()
    /**
     * Options A to D in order, so answering question n with options[n] gives a, b, c, d across the
     * first four questions.
     */
    private val options = listOf(R.id.rbOptionA, R.id.rbOptionB, R.id.rbOptionC, R.id.rbOptionD)

    /** Opens the tests tab (once), presses Start on the given row and builds the exam screen it starts. */
    private fun open(row: Int, rows: Int = 2) {
        // A test may call open() twice to resume an attempt, so the tab is set up only on the
        // first call.
        if (!::main.isInitialized) {
            signIn()
            main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            main.requireViewById<View>(R.id.nav_tests).performClick()
        }
        // The row count must be reached before a row is picked; with the series cleared the tab
        // shows 8 rows instead of 2.
        waitUntil { main.findViewById<RecyclerView>(R.id.rvTestSeries)?.adapter?.itemCount == rows }
        val list = main.requireViewById<RecyclerView>(R.id.rvTestSeries)
        list.scrollToPosition(row)
        waitUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.requireViewById<View>(R.id.btnStartTest).performClick()
        // Robolectric only records started activities, so the recorded intent is used to build the
        // exam screen by hand.
        screen = Robolectric.buildActivity(ExamActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // Ready once the first question number appears, or once the screen finishes after a start
        // error.
        waitUntil { exam.isFinishing || text(R.id.tvQuestionNumber).isNotEmpty() }
    }

    private fun text(id: Int) = exam.requireViewById<TextView>(id).text.toString()
    private fun click(id: Int) = exam.requireViewById<View>(id).performClick()
    /** The timer shows whole seconds left, so a frame drawn before its first tick may take one off. */
    private fun assertTimer(seconds: Int) =
        assertTrue(text(R.id.tvTimer) in listOf(seconds, seconds - 1).map { "%02d:%02d".format(it / 60, it % 60) })
    /**
     * Answers are keyed by question id, so null means the save has not reached the server yet.
     */
    private fun saved(questionId: Int) = backend.attempts.last().answers[questionId]
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun press(d: AlertDialog, which: Int) = d.getButton(which).also {
        it.performClick()
        // Running the looper lets the click's dialog handlers and anything they post finish before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun message(d: AlertDialog) = d.requireViewById<TextView>(android.R.id.message).text.toString()

    private fun awaitResult(): AlertDialog {
        // Earlier dialogs such as the submit confirmation or a strike warning can still be the
        // latest, so this waits for the score message itself.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { message(it).startsWith("Your Final Score") } == true }
        return dialog()
    }

    @Test
    fun startShowsTheQuestionsOnceEachAndCountsDown() {
        open(0)
        assertEquals("Question 1 / 4", text(R.id.tvQuestionNumber))
        assertTimer(1800)
        // 1800 − 61 = 1739, which is shown as "28:59" or "28:58".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTimer(1739)
        // The tagged, double-spaced repeat of question 103 is dropped; the next distinct one follows.
        repeat(2) { click(R.id.btnSaveNext) }
        assertEquals("The number of Marmas according to Sushruta is", text(R.id.tvQuestionPrompt))
        click(R.id.btnSaveNext)
        assertEquals("Ghee is foremost for pacifying", text(R.id.tvQuestionPrompt))
    }

    @Test
    fun saveAndNextSavesTheChoiceAndMovesOn() {
        open(0)
        click(R.id.rbOptionB)
        click(R.id.btnSaveNext)
        assertEquals("Question 2 / 4", text(R.id.tvQuestionNumber))
        // Save & Next moves on at once and saves in the background, so the test waits for the
        // server copy.
        waitUntil { saved(101) != null }
        assertEquals("b", saved(101)!!.option)
        assertFalse(saved(101)!!.marked)
        // From question 2, three presses reach question 4 and then push past it, which gives the
        // last-question toast.
        repeat(3) { click(R.id.btnSaveNext) }
        assertEquals("You have reached the last question.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun markForReviewSavesWithTheFlag() {
        open(0)
        click(R.id.rbOptionA)
        click(R.id.btnMarkReview)
        waitUntil { saved(101) != null }
        assertEquals("a", saved(101)!!.option)
        assertTrue(saved(101)!!.marked)
        assertEquals("Question 2 / 4", text(R.id.tvQuestionNumber))
    }

    @Test
    fun clearUnselectsTheChoice() {
        open(0)
        click(R.id.rbOptionC)
        click(R.id.btnClear)
        // -1 is the id RadioGroup reports when nothing is checked.
        assertEquals(-1, exam.requireViewById<RadioGroup>(R.id.rgOptions).checkedRadioButtonId)
        click(R.id.btnSaveNext)
        waitUntil { saved(101) != null }
        // A cleared answer is still saved, with a null option rather than no entry.
        assertNull(saved(101)!!.option)
    }

    @Test
    fun eachOptionIsSavedAndShownAgainWhenTheAttemptResumes() {
        var clock = System.currentTimeMillis()
        // backend.now reads `clock` through the closure, so raising `clock` later moves the
        // server's time forward.
        backend.now = { clock }
        open(0)
        options.forEach { click(it); click(R.id.btnSaveNext) }
        waitUntil { backend.attempts[0].answers.size == 4 }
        assertEquals(listOf("a", "b", "c", "d"), listOf(101, 102, 103, 105).map { saved(it)!!.option })
        // Destroying the screen ends this session; the next open() resumes the same attempt.
        screen.pause().stop().destroy()
        // 65 s later on the server clock, the resumed timer shows 1800 − 65 = 1735.
        clock += 65_000
        open(0)
        assertTimer(1735)
        options.forEach {
            // Each question in turn shows the option saved for it before moving on.
            assertTrue(exam.requireViewById<RadioButton>(it).isChecked)
            click(R.id.btnSaveNext)
        }
    }

    @Test
    fun languageToggleSwitchesToHindiAndBack() {
        open(0)
        click(R.id.rbOptionD)
        click(R.id.btnToggleLanguage)
        assertEquals("🌐 हिन्दी", text(R.id.btnToggleLanguage))
        assertEquals("साफ़ करें", text(R.id.btnClear))
        assertEquals("+4 | -1.0 ऋणात्मक अंक", text(R.id.tvQuestionMarks))
        assertEquals("आचार्य चरक के अनुसार, the Trisutra are", text(R.id.tvQuestionPrompt))
        // The chosen option stays checked across the language switch.
        assertTrue(exam.requireViewById<RadioButton>(R.id.rbOptionD).isChecked)
        repeat(3) { click(R.id.btnSaveNext) }
        // Option text of later questions also follows the chosen language.
        assertEquals("A और B दोनों", text(R.id.rbOptionD))
        click(R.id.btnToggleLanguage)
        assertEquals("🌐 English", text(R.id.btnToggleLanguage))
        assertEquals("Clear", text(R.id.btnClear))
        assertEquals("Both A and B", text(R.id.rbOptionD))
    }

    @Test
    fun aQuestionWithBreakAndImageShowsItsTextAndImage() {
        open(1)
        // The break in the prompt is shown as a newline.
        assertEquals("Identify the plant shown\nin the figure below", text(R.id.tvQuestionPrompt))
        val image = exam.requireViewById<ImageView>(R.id.ivQuestionImage)
        assertEquals(View.VISIBLE, image.visibility)
        // The image is loaded asynchronously after it is made visible.
        waitUntil { image.drawable != null }
    }

    @Test
    fun timeRunningOutSubmitsAndThePredictorOpensWithTheScaledScore() {
        open(0)
        click(R.id.rbOptionA)
        click(R.id.btnSaveNext)
        waitUntil { saved(101) != null }
        // Thirty minutes uses up the full 1800 s, so the timer runs out and submits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        val result = awaitResult()
        // One correct answer at +4 gives 4.0.
        assertTrue(message(result).startsWith("Your Final Score: 4.0 / 20.0"))
        press(result, AlertDialog.BUTTON_NEUTRAL)
        // The neutral button opens the predictor with the score in the query and closes the exam.
        assertEquals("https://lab.example/aiapget-predictor?score=96.0", shadowOf(exam).nextStartedActivity.dataString)
        assertTrue(exam.isFinishing)
    }

    @Test
    fun leavingWarnsAndTheThirdTimeSubmits() {
        open(0)
        repeat(2) {
            // Each pause and resume counts as leaving the app; the first two only warn.
            screen.pause().resume()
            assertTrue(message(dialog()).startsWith("Switching applications"))
        }
        screen.pause().resume()
        val strike = dialog()
        assertTrue(message(strike).startsWith("You switched away"))
        // press() returns the button, so VISIBLE shows the strike dialog offered it.
        assertEquals(View.VISIBLE, press(strike, AlertDialog.BUTTON_POSITIVE).visibility)
        awaitResult()
        // The third time away submits the attempt on the server.
        assertTrue(backend.attempts[0].submitted)
    }

    @Test
    fun submitShowsTheScoreTheServerComputedAndFinishCloses() {
        open(0)
        // right, wrong, blank, then right on screen without Save & Next; submitted while saves are in flight
        listOf(R.id.rbOptionA, R.id.rbOptionB, null).forEach { id ->
            id?.let { click(it) }
            // Pressing with nothing checked leaves question 3 blank.
            click(R.id.btnSaveNext)
        }
        // Question 4 is answered on screen only, so the submit itself must send it.
        click(R.id.rbOptionB)
        click(R.id.btnSubmitExam)
        press(dialog(), AlertDialog.BUTTON_POSITIVE)
        val result = awaitResult()
        // 7.0 = 4 − 1 + 4 with the +4 / −1 marks shown for each question; 66.7% is 2 right of 3
        // answered. Both need question 4's unsaved choice.
        assertEquals("Your Final Score: 7.0 / 20.0\nAccuracy: 66.7%\nStatus: FAILED\n\n🏛️ AIAPGET AIR & College Predictor:\n" +
            "Estimated AIR: AIR 20800 - 31200\nNTA Percentile: 35.0th %ile\nStatus: Below Cutoff ⚠️\nPremier Seats in Reach: 3 Branches",
            message(result))
        // The result's positive button reads Finish, and pressing it closes the screen.
        assertEquals("Finish", press(result, AlertDialog.BUTTON_POSITIVE).text.toString())
        assertTrue(exam.isFinishing)
    }

    @Test
    fun aSaveTheServerRefusesOrNeverGetsIsReported() {
        open(0)
        // With no attempt on record, the server refuses the next save.
        backend.attempts.clear()
        click(R.id.rbOptionA)
        click(R.id.btnSaveNext)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Answer not saved. Check your connection and save it again.", ShadowToast.getTextOfLatestToast())
        // Reset so the wait below sees the new toast instead of the old one.
        ShadowToast.reset()
        // Now the save gets no response at all, and the same message is expected.
        backend.stop()
        click(R.id.btnSaveNext)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Answer not saved. Check your connection and save it again.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStartErrorShowsTheServersErrorAndCloses() {
        // With no series on record, starting fails, and the server's message is shown before the
        // screen closes.
        backend.series.clear()
        open(0, rows = 8)
        assertTrue(exam.isFinishing)
        assertEquals("This test series does not exist.", ShadowToast.getTextOfLatestToast())
    }
}
