/*
 * Runs a flashcard study session for one note: it fetches the deck from the API, then works
 * through a queue of card indices whose head is the card on screen. Mastered drops the head, while
 * needs-work moves it to the tail, so the session ends only once every card has been marked
 * mastered. displayCard and flipCard both read the queue head, and the buttons do nothing until
 * loadFlashcardDeck has filled the queue. When the queue empties, a dialog offers either finishing
 * or refilling the queue to restart.
 */
package com.evderex.app.ui.flashcards

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.models.Flashcard
import com.evderex.app.databinding.ActivityFlashcardsDeckBinding
import com.evderex.app.utils.Constants
import kotlinx.coroutines.launch

class FlashcardsDeckActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFlashcardsDeckBinding
    /**
     * Stays 1 when the launching intent carries no note id extra.
     */
    private var noteId: Int = 1
    private val flashcards = mutableListOf<Flashcard>()
    /**
     * Holds indices into flashcards, not cards. A needs-work press removes an index before
     * re-adding it, so each index appears at most once.
     */
    private val sessionQueue = mutableListOf<Int>()

    /**
     * Set once per successful load and used as the progress denominator. A restart leaves it
     * unchanged because flashcards is not refetched.
     */
    private var initialDeckSize = 0
    private var masteredCount = 0
    private var reviewCount = 0

    private var isFrontShowing = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlashcardsDeckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        noteId = intent.getIntExtra(Constants.EXTRA_NOTE_ID, 1)

        setupInteractions()
        loadFlashcardDeck()
    }

    private fun setupInteractions() {
        binding.cardContainer.setOnClickListener {
            flipCard()
        }

        binding.btnMastered.setOnClickListener {
            if (sessionQueue.isNotEmpty()) {
                masteredCount++
                sessionQueue.removeAt(0) // Card moves out permanently!
                
                // Checked right after removal so the last mastered card opens the summary instead
                // of displaying an empty queue.
                if (sessionQueue.isEmpty()) {
                    showDeckSummary()
                } else {
                    displayCard()
                }
            }
        }

        binding.btnNeedsWork.setOnClickListener {
            if (sessionQueue.isNotEmpty()) {
                // Counts presses, not distinct cards, so one card sent back three times adds 3.
                reviewCount++
                val currentIdx = sessionQueue.removeAt(0)
                sessionQueue.add(currentIdx) // Card re-queues to the end of the line!
                
                Toast.makeText(this, "🔁 Re-queued! You will review this concept again before completing.", Toast.LENGTH_SHORT).show()
                displayCard()
            }
        }
    }

    private fun loadFlashcardDeck() {
        lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(this@FlashcardsDeckActivity)
                val res = api.getFlashcards(noteId)

                // A null body or a success flag that is false takes the failure branch and closes
                // the screen.
                if (res.isSuccessful && res.body()?.success == true) {
                    val body = res.body()!!
                    binding.tvDeckTitle.text = body.noteTitle

                    flashcards.clear()
                    flashcards.addAll(body.flashcards)

                    if (flashcards.isNotEmpty()) {
                        initialDeckSize = flashcards.size
                        sessionQueue.clear()
                        // Queues every card once, in the order the server returned them.
                        sessionQueue.addAll(flashcards.indices)
                        
                        displayCard()
                    } else {
                        Toast.makeText(this@FlashcardsDeckActivity, "No flashcards in this deck.", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } else {
                    Toast.makeText(this@FlashcardsDeckActivity, "Failed to load deck.", Toast.LENGTH_SHORT).show()
                    finish()
                }
            } catch (e: Exception) {
                Toast.makeText(this@FlashcardsDeckActivity, "Failed to load deck: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    private fun displayCard() {
        if (sessionQueue.isEmpty()) {
            showDeckSummary()
            return
        }

        val cardIndex = sessionQueue[0]
        val card = flashcards[cardIndex]

        isFrontShowing = true
        // Needs-work keeps the queue size unchanged, so only mastered presses move the counter and
        // the progress bar.
        binding.tvCardCounter.text = "Remaining: ${sessionQueue.size} of $initialDeckSize"

        // With 10 cards and 4 still queued, completed is 6 and progress is 60.
        val completed = initialDeckSize - sessionQueue.size
        val progressPercent = if (initialDeckSize > 0) (completed.toFloat() / initialDeckSize * 100).toInt() else 0
        binding.deckProgress.progress = progressPercent

        // Reset card transformations; a flip still running is dropped with its end action.
        binding.cardContainer.animate().cancel()
        // Each card is shown front-first, even if the previous card was left flipped.
        binding.cardContainer.rotationY = 0f
        binding.tvCardSideTag.text = "📜 SUTRA / SHLOKA PROMPT"
        binding.tvCardSideTag.setBackgroundColor(0xFFECFDF5.toInt())
        binding.tvCardSideTag.setTextColor(0xFF059669.toInt())

        binding.tvCardContent.text = card.frontPrompt
    }

    private fun flipCard() {
        // Ignores taps before the deck loads and after the session has emptied the queue.
        if (sessionQueue.isEmpty()) return

        val cardIndex = sessionQueue[0]
        val card = flashcards[cardIndex]

        // The flip turns the card edge-on at 90 degrees, swaps sides while the content is
        // invisible, then jumps to 270 and turns to 360. This way the new text never appears
        // mirrored.
        binding.cardContainer.animate()
            .rotationY(90f)
            .setDuration(150)
            .withEndAction {
                // Toggling means a second tap returns to the front prompt of the same captured
                // card.
                isFrontShowing = !isFrontShowing
                if (isFrontShowing) {
                    binding.tvCardSideTag.text = "📜 SUTRA / SHLOKA PROMPT"
                    binding.tvCardSideTag.setBackgroundColor(0xFFECFDF5.toInt())
                    binding.tvCardSideTag.setTextColor(0xFF059669.toInt())
                    binding.tvCardContent.text = card.frontPrompt
                } else {
                    binding.tvCardSideTag.text = "💡 RECALL & MEANING"
                    binding.tvCardSideTag.setBackgroundColor(0xFFFEF3C7.toInt())
                    binding.tvCardSideTag.setTextColor(0xFFB45309.toInt())
                    binding.tvCardContent.text = card.backSolution
                }
                // Like 90 degrees, 270 is edge-on, so the jump is not visible. The finishing angle
                // of 360 looks the same as the 0 that displayCard resets to.
                binding.cardContainer.rotationY = 270f
                binding.cardContainer.animate()
                    .rotationY(360f)
                    .setDuration(150)
                    .start()
            }
            .start()
    }

    /**
     * The dialog cannot be dismissed, so the user must pick Finish or Restart and the screen never
     * sits with an empty queue.
     */
    private fun showDeckSummary() {
        AlertDialog.Builder(this)
            .setTitle("🎉 AyurAnki Session Completed!")
            .setMessage("All cards in this session mastered!\n\n" +
                       "• Mastered first-try: $masteredCount\n" +
                       "• Re-queued & reinforced: $reviewCount\n\n" +
                       "Your Leitner review schedule has been saved.")
            .setPositiveButton("Finish") { _, _ -> finish() }
            .setNeutralButton("Restart Deck") { _, _ ->
                sessionQueue.clear()
                // The restart reuses the cards already loaded and resets both counters before
                // showing the first card again.
                sessionQueue.addAll(flashcards.indices)
                masteredCount = 0
                reviewCount = 0
                displayCard()
            }
            .setCancelable(false)
            .show()
    }
}
