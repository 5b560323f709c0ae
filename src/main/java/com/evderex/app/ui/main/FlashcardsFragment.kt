/*
 * Shows a scrolling list of quick notes fetched from the network service. When the fetch throws,
 * the response is unsuccessful or it holds no notes, a fixed built-in list is shown instead. The
 * fragment owns one mutable list that the adapter reads directly, so each change to it is followed
 * by notifyDataSetChanged. The view binding exists only between onCreateView and onDestroyView,
 * and loading runs in the view lifecycle scope so it stops with the view. Tapping a card's
 * practice button starts the deck activity for that note.
 */
package com.evderex.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.models.QuickNote
import com.evderex.app.databinding.FragmentFlashcardsBinding
import com.evderex.app.databinding.ItemQuickNoteBinding
import com.evderex.app.ui.flashcards.FlashcardsDeckActivity
import com.evderex.app.utils.Constants
import kotlinx.coroutines.launch

class FlashcardsFragment : Fragment() {

    /**
     * Null outside the view's lifetime; the binding getter throws if it is read then.
     */
    private var _binding: FragmentFlashcardsBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: QuickNotesAdapter
    /**
     * The adapter keeps a reference to this same list, so its contents are replaced in place with
     * clear and addAll rather than by reassigning the field, or the adapter would keep showing the
     * old list.
     */
    private val notesList = mutableListOf<QuickNote>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentFlashcardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created; the card button opens the deck
        // screen with the note id under Constants.EXTRA_NOTE_ID.
        adapter = QuickNotesAdapter(notesList) { note ->
            val intent = Intent(requireContext(), FlashcardsDeckActivity::class.java)
            intent.putExtra(Constants.EXTRA_NOTE_ID, note.id)
            startActivity(intent)
        }

        binding.rvQuickNotes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvQuickNotes.adapter = adapter

        loadNotes()
    }

    private fun loadNotes() {
        // The coroutine is tied to the view lifecycle, not the fragment, so it is cancelled when
        // the view is destroyed and does not update a list whose view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val service = NetworkClient.getService(requireContext())
                val response = service.getQuickNotes()
                // Both the HTTP status and the body's success flag must hold; a null body makes
                // the safe-call comparison false. For example, an HTTP 200 with success false goes
                // to the fallback.
                if (response.isSuccessful && response.body()?.success == true) {
                    val fetched = response.body()?.quickNotes
                    // A null or empty list counts as no data, so the current contents stay until
                    // the fallback below replaces them.
                    if (!fetched.isNullOrEmpty()) {
                        notesList.clear()
                        notesList.addAll(fetched)
                        adapter.notifyDataSetChanged()
                        // Returning here skips the fallback that follows.
                        return@launch
                    }
                }
                // Fallback list when the server returns no usable notes
                populateFallbackNotes()
            } catch (e: Exception) {
                // Any exception from the service lookup or the call, such as a network error, ends
                // in the same fallback list.
                populateFallbackNotes()
            }
        }
    }

    /**
     * Replaces the list contents with five fixed notes shown in the listed order (ids 12, 10, 11,
     * 1, 2), not sorted by id.
     */
    private fun populateFallbackNotes() {
        notesList.clear()
        notesList.addAll(listOf(
            QuickNote(
                id = 12,
                title = "NTA AIAPGET 2020–2024: 5-Year High-Yield Master Recalls & Traps",
                slug = "aiapget-2020-2024-5-year-master-analysis",
                summary = "5-year comprehensive trend analysis, repeated question patterns, assertion-reason drills, and official NTA answer keys across 600 questions.",
                flashcardCount = 20,
                readTimeMinutes = 30,
                courseTitle = "AIAPGET Target Batch"
            ),
            QuickNote(
                id = 10,
                title = "Govind Pareek Master Corrigenda: 28 Exam-Trap Revisions",
                slug = "govind-pareek-master-errata-traps",
                summary = "Essential official corrigenda and text amendments published by Dr. Govind Pareek for Ayurveda Sangrah.",
                flashcardCount = 15,
                readTimeMinutes = 20,
                courseTitle = "Ayurveda Sangrah Vol 3"
            ),
            QuickNote(
                id = 11,
                title = "NIA Ph.D. & BHU 2015 Super-Specialty High-Yield Pearls",
                slug = "nia-phd-super-specialty-pearls-2015",
                summary = "Advanced high-difficulty research pearls extracted from 11 departmental screening tests of NIA Jaipur & BHU.",
                flashcardCount = 18,
                readTimeMinutes = 20,
                courseTitle = "Ph.D. & Super-Specialty"
            ),
            QuickNote(
                id = 1,
                title = "Charaka Samhita Sutrasthana: 7 Chatuskas Mastery",
                slug = "charaka-samhita-sutrasthana-chatuskas",
                summary = "Bheshaja, Swastha, Nirdesha, Kalpana, Roga, Yojana, and Annapana Chatuskas rapid memory recall.",
                flashcardCount = 10,
                readTimeMinutes = 25,
                courseTitle = "Charaka Samhita"
            ),
            QuickNote(
                id = 2,
                title = "Dravyaguna: 50 Botanical Names, Families & Active Alkaloids",
                slug = "dravyaguna-botanical-names-families",
                summary = "Latin binomials, families, morphological parts used, and pharmacological active principles.",
                flashcardCount = 12,
                readTimeMinutes = 30,
                courseTitle = "Dravyaguna Vijnana"
            )
        ))
        // A full refresh is needed because every item was replaced.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold the destroyed view tree; binding must
        // not be read after this.
        _binding = null
    }

    /**
     * Reads the list passed in at construction on every bind, so in-place changes show once the
     * fragment notifies.
     */
    class QuickNotesAdapter(
        private val list: List<QuickNote>,
        private val onCardsClick: (QuickNote) -> Unit
    ) : RecyclerView.Adapter<QuickNotesAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemQuickNoteBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val b = ItemQuickNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(b)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val n = list[position]
            holder.itemBinding.apply {
                tvNoteTitle.text = n.title
                // Summary may be null, in which case this generic line is shown.
                tvNoteContent.text = n.summary ?: "Revision cheat sheet & active recall cards."
                // For example, 20 flashcards and 30 minutes give "🃏 20 Flashcards • ⏱️ 30m".
                tvCardCount.text = "🃏 ${n.flashcardCount} Flashcards • ⏱️ ${n.readTimeMinutes}m"

                // The listener is set again on each bind and captures the note at this position,
                // so a recycled holder opens the note it now shows.
                btnPracticeCards.setOnClickListener { onCardsClick(n) }
            }
        }

        override fun getItemCount() = list.size
    }
}
