/*
 * Tests the Quick notes tab and the flashcard deck screen against the tests' backend. The tab is
 * reached through the bottom bar of MainActivity. The deck screen is built directly from an intent
 * carrying a note id, or followed from the tab's Practice button. Decks count as loaded once the
 * counter shows "Remaining". The tests cover the server list, the built-in fallback, flipping,
 * requeueing, mastering, the summary dialog and failed loads.
 */
package com.evderex.app

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.ui.flashcards.FlashcardsDeckActivity
import com.evderex.app.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class FlashcardsTest : StandInTest() {

    /** Opens the Quick notes tab from the bottom bar and waits for its list. */
    private fun openTab(): Pair<MainActivity, RecyclerView> {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.nav_flashcards).performClick()
        // The nav click commits a fragment transaction, and running the looper makes the notes
        // list exist before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val notes = main.requireViewById<RecyclerView>(R.id.rvQuickNotes)
        // Any row means the load has finished, whether from the server or from the fallback.
        waitUntil { notes.adapter!!.itemCount > 0 }
        return main to notes
    }

    private fun RecyclerView.title(position: Int): String {
        // Laid out tall enough to hold every row, as a long screen would.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        // The layout above is needed, or the row has no holder and `!!` throws.
        return findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<TextView>(R.id.tvNoteTitle).text.toString()
    }

    private fun openDeck(noteId: Int = 1): FlashcardsDeckActivity {
        // Opens the deck straight from a note id, skipping the tab; note 1 is the three-card
        // Chatuskas deck.
        val intent = Intent(app, FlashcardsDeckActivity::class.java).putExtra("extra_note_id", noteId)
        return Robolectric.buildActivity(FlashcardsDeckActivity::class.java, intent).setup().get()
    }

    private fun FlashcardsDeckActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun FlashcardsDeckActivity.tap(id: Int) = requireViewById<View>(id).performClick()

    /**
     * The counter text changes to "Remaining…" only after the cards arrive, so it marks the end of
     * loading.
     */
    private fun FlashcardsDeckActivity.loaded() = apply { waitUntil { text(R.id.tvCardCounter).startsWith("Remaining") } }

    @Test
    fun theTabListsTheStandInsQuickNotes() {
        val (_, notes) = openTab()
        assertEquals(2, notes.adapter!!.itemCount)
        assertEquals("Charaka Sutrasthana: Chatuskas", notes.title(0))
    }

    @Test
    fun whenTheServerFailsTheTabListsTheBuiltInNotes() {
        backend.stop()
        val (_, notes) = openTab()
        // With the server down, the tab shows its 5 built-in notes instead of the server's 2.
        assertEquals(5, notes.adapter!!.itemCount)
        assertEquals("NTA AIAPGET 2020–2024: 5-Year High-Yield Master Recalls & Traps", notes.title(0))
    }

    @Test
    fun practiceOpensThatNotesDeck() {
        val (main, notes) = openTab()
        // Called only for its layout, so row 1 has a holder to click.
        notes.title(1)
        notes.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.btnPracticeCards).performClick()
        val deck = follow(main, FlashcardsDeckActivity::class.java).loaded()
        assertEquals("Dravyaguna: Botanical Names", deck.text(R.id.tvDeckTitle))
    }

    @Test
    fun theDeckShowsTheNotesCardsAndTappingFlipsOne() {
        val deck = openDeck().loaded()
        assertEquals("Charaka Sutrasthana: Chatuskas", deck.text(R.id.tvDeckTitle))
        assertEquals("Bheshaja Chatuska chapters?", deck.text(R.id.tvCardContent))
        deck.tap(R.id.cardContainer)
        // The flip completes within 400 ms of main-looper time, after which the back text shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals("Chapters 1 to 4", deck.text(R.id.tvCardContent))
    }

    @Test
    fun masteredDropsTheCardAndNeedsWorkRequeuesItWithCounterAndProgress() {
        val deck = openDeck().loaded()
        val progress = { deck.requireViewById<ProgressBar>(R.id.deckProgress).progress }
        // Needs work sends the card to the back, so the count stays 3 of 3 and progress stays 0.
        deck.tap(R.id.btnNeedsWork)
        assertEquals("Swastha Chatuska chapters?", deck.text(R.id.tvCardContent))
        assertEquals("Remaining: 3 of 3", deck.text(R.id.tvCardCounter))
        assertEquals(0, progress())
        // Mastered removes the card: 2 of 3 remain, and progress is 1/3 as an integer percent, 33.
        deck.tap(R.id.btnMastered)
        assertEquals("Nirdesha Chatuska chapters?", deck.text(R.id.tvCardContent))
        assertEquals("Remaining: 2 of 3", deck.text(R.id.tvCardCounter))
        assertEquals(33, progress())
        deck.tap(R.id.btnMastered)
        // The requeued first card comes back after the others; with 2 of 3 mastered, progress is
        // 66.
        assertEquals("Bheshaja Chatuska chapters?", deck.text(R.id.tvCardContent))
        assertEquals(66, progress())
    }

    @Test
    fun masteringAllShowsTheSummaryAndRestartStartsOver() {
        // Note 2 has two cards, so two Mastered taps finish the deck.
        val deck = openDeck(2).loaded()
        deck.tap(R.id.btnMastered)
        deck.tap(R.id.btnMastered)
        val summary = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(summary.isShowing)
        // Neutral restarts the deck with every card back in the queue.
        summary.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Remaining: 2 of 2", deck.text(R.id.tvCardCounter))
        assertEquals("Botanical name of Amalaki?", deck.text(R.id.tvCardContent))
    }

    @Test
    fun aRefusedOrFailedLoadClosesTheDeckWithAToast() {
        // The server refuses note 99, and the screen closes itself.
        val missing = openDeck(99)
        waitUntil { missing.isFinishing }
        assertEquals("Failed to load deck.", ShadowToast.getTextOfLatestToast())
        backend.stop()
        val deck = openDeck()
        waitUntil { deck.isFinishing }
        // Only the prefix is checked for the connection failure, since its message may carry more
        // text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to load deck"))
    }
}
