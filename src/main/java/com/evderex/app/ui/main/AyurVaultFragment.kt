/*
 * Shows the vault tab's feature cards and wires each card to a destination. onCreateView inflates
 * the view binding, then onViewCreated installs the chip filter and the card click listeners, both
 * of which read that shared binding. Chips change only which cards are visible, never what a click
 * does. Most clicks open AyurVaultWebActivity with a common base URL plus a route and a title,
 * while two cards go to a local activity or to another tab of the host. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package com.evderex.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evderex.app.R
import com.evderex.app.databinding.FragmentAyurVaultBinding
import com.evderex.app.ui.downloads.OfflineDownloadsActivity
import com.evderex.app.ui.vault.AyurVaultWebActivity

/**
 * AyurVaultFragment — The BAMS exam prep tab.
 *
 * Most feature cards open AyurVaultWebActivity at a route under the web base URL;
 * the Offline Vault card opens OfflineDownloadsActivity and the Flashcards card
 * switches MainActivity to the flashcards tab.
 */
class AyurVaultFragment : Fragment() {

    /**
     * Backing field for the view binding. It is null whenever no view exists, so the fragment does
     * not hold the old view hierarchy after onDestroyView.
     */
    private var _binding: FragmentAyurVaultBinding? = null
    /**
     * Non-null accessor for use only while the view exists. Reading it before onCreateView or
     * after onDestroyView throws a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAyurVaultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers read binding, so they must run after onCreateView has assigned it.
        setupFilterChips()
        setupCardClicks()
    }

    private fun setupFilterChips() {
        // Only the first entry of checkedIds picks the filter. An empty list, with nothing
        // checked, returns early and leaves every card's visibility as it was.
        binding.chipGroupVault.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isEmpty()) return@setOnCheckedStateChangeListener
            when (checkedIds[0]) {
                R.id.chipAll -> showAllCards()
                // Each category branch sets the same ten cards, from AyurDose through ClinicalHub.
                // The other thirteen cards keep whatever visibility they last had, which is
                // VISIBLE once All has run. For example, Clinical shows AyurDose, RituCharya,
                // Dravyaguna and ClinicalHub and hides the other six of those ten.
                R.id.chipClinical -> {
                    binding.cardAyurDose.visibility = View.VISIBLE
                    binding.cardRituCharya.visibility = View.VISIBLE
                    binding.cardDravyaguna.visibility = View.VISIBLE
                    binding.cardSamhitaPod.visibility = View.GONE
                    binding.cardComparative.visibility = View.GONE
                    binding.cardPredictor.visibility = View.GONE
                    binding.cardOmrSheet.visibility = View.GONE
                    binding.cardFlashcards.visibility = View.GONE
                    binding.cardCustomBuilder.visibility = View.GONE
                    binding.cardClinicalHub.visibility = View.VISIBLE
                }
                R.id.chipExam -> {
                    binding.cardAyurDose.visibility = View.GONE
                    binding.cardRituCharya.visibility = View.GONE
                    binding.cardDravyaguna.visibility = View.GONE
                    binding.cardSamhitaPod.visibility = View.GONE
                    binding.cardComparative.visibility = View.GONE
                    binding.cardPredictor.visibility = View.VISIBLE
                    binding.cardOmrSheet.visibility = View.VISIBLE
                    binding.cardFlashcards.visibility = View.VISIBLE
                    binding.cardCustomBuilder.visibility = View.VISIBLE
                    binding.cardClinicalHub.visibility = View.GONE
                }
                R.id.chipSamhita -> {
                    binding.cardAyurDose.visibility = View.GONE
                    binding.cardRituCharya.visibility = View.GONE
                    binding.cardDravyaguna.visibility = View.VISIBLE
                    binding.cardSamhitaPod.visibility = View.VISIBLE
                    binding.cardComparative.visibility = View.VISIBLE
                    binding.cardPredictor.visibility = View.GONE
                    binding.cardOmrSheet.visibility = View.GONE
                    binding.cardFlashcards.visibility = View.VISIBLE
                    binding.cardCustomBuilder.visibility = View.GONE
                    binding.cardClinicalHub.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets all twenty-three cards to VISIBLE, including the thirteen that the category branches
     * never touch.
     */
    private fun showAllCards() {
        binding.cardAyurDose.visibility = View.VISIBLE
        binding.cardRituCharya.visibility = View.VISIBLE
        binding.cardDravyaguna.visibility = View.VISIBLE
        binding.cardSamhitaPod.visibility = View.VISIBLE
        binding.cardComparative.visibility = View.VISIBLE
        binding.cardPredictor.visibility = View.VISIBLE
        binding.cardOmrSheet.visibility = View.VISIBLE
        binding.cardFlashcards.visibility = View.VISIBLE
        binding.cardCustomBuilder.visibility = View.VISIBLE
        binding.cardClinicalHub.visibility = View.VISIBLE
        binding.cardLiveRoom.visibility = View.VISIBLE
        binding.cardStudyCircles.visibility = View.VISIBLE
        binding.cardQuizBot.visibility = View.VISIBLE
        binding.cardOfflineVault.visibility = View.VISIBLE
        binding.cardQuestionBank.visibility = View.VISIBLE
        binding.cardTrendAnalysis.visibility = View.VISIBLE
        binding.cardLeague.visibility = View.VISIBLE
        binding.cardPyqArchive.visibility = View.VISIBLE
        binding.cardShlokaOcr.visibility = View.VISIBLE
        binding.cardEmr.visibility = View.VISIBLE
        binding.cardPrakriti.visibility = View.VISIBLE
        binding.cardQuizDuel.visibility = View.VISIBLE
        binding.cardMentorship.visibility = View.VISIBLE
    }

    private fun setupCardClicks() {
        // trimEnd strips any trailing slashes and one is added back, so lab ends in exactly one
        // slash. The route "league" then yields the base followed by "/league".
        val lab = "https://vault.example/".trimEnd('/') + "/"
        // Local helper that captures lab and passes the full URL and the title to createIntent.
        // requireContext throws IllegalStateException if a click arrives while the fragment has no
        // context.
        fun openWebView(route: String, title: String) {
            startActivity(
                AyurVaultWebActivity.createIntent(requireContext(), lab + route, title)
            )
        }

        binding.cardLeague.setOnClickListener {
            openWebView("league", "🏆 Grand Mock League")
        }
        binding.cardPyqArchive.setOnClickListener {
            openWebView("pyq-archive", "🏛️ AIAPGET PYQ Archive (2017–25)")
        }
        binding.cardShlokaOcr.setOnClickListener {
            openWebView("shloka-decoder", "📷 Sanskrit Shloka OCR & Decoder")
        }
        binding.cardEmr.setOnClickListener {
            openWebView("emr-builder", "📋 Ayurvedic OPD EMR")
        }
        binding.cardPrakriti.setOnClickListener {
            openWebView("prakriti-assessment", "🧬 प्रकृति परीक्षा (Prakriti Passport)")
        }
        binding.cardQuizDuel.setOnClickListener {
            openWebView("duel", "⚔️ शास्त्रार्थ 1-on-1 Duels")
        }
        binding.cardMentorship.setOnClickListener {
            // Routes may contain a slash, as in mentorship/booking and
            // question-bank/trend-analysis, and are appended unchanged without encoding.
            openWebView("mentorship/booking", "👩‍⚕️ 1-on-1 Mentorship (Dr. Asha)")
        }
        binding.cardAyurDose.setOnClickListener {
            openWebView("dose-calculator", "⚖️ AyurDose Metric Engine")
        }
        binding.cardRituCharya.setOnClickListener {
            openWebView("ritucharya", "🌓 Ritu Charya & Dynamic AyurClock")
        }
        binding.cardDravyaguna.setOnClickListener {
            openWebView("dravyaguna-vault", "🌿 Dravyaguna Botanical Directory")
        }
        binding.cardSamhitaPod.setOnClickListener {
            openWebView("samhita-pod", "🎧 Samhita Audio Pod")
        }
        binding.cardComparative.setOnClickListener {
            openWebView("comparative-samhita", "📜 Comparative Samhita Vault")
        }
        binding.cardPredictor.setOnClickListener {
            openWebView("aiapget-predictor", "🏛️ AIAPGET AIR & College Predictor")
        }
        binding.cardOmrSheet.setOnClickListener {
            openWebView("omr-sheet", "📋 120-Bubble OMR Simulator")
        }
        binding.cardCustomBuilder.setOnClickListener {
            openWebView("test-builder", "⚡ Custom Mock Generator")
        }
        binding.cardClinicalHub.setOnClickListener {
            openWebView("clinical-hub", "🩺 Clinical Practice & Doctor's Hub")
        }
        binding.cardLiveRoom.setOnClickListener {
            openWebView("live-room", "🔴 Dr. Asha's Live Doubt Room")
        }
        binding.cardStudyCircles.setOnClickListener {
            openWebView("study-circles", "🏛️ BAMS College Study Circles")
        }
        binding.cardQuizBot.setOnClickListener {
            openWebView("quiz-bot", "🤖 Daily Quiz Bot")
        }
        // This card opens OfflineDownloadsActivity with an explicit intent instead of a web route.
        binding.cardOfflineVault.setOnClickListener {
            startActivity(Intent(requireContext(), OfflineDownloadsActivity::class.java))
        }
        binding.cardQuestionBank.setOnClickListener {
            openWebView("question-bank", "📖 आयुर्वेद संग्रह Question Bank")
        }
        binding.cardTrendAnalysis.setOnClickListener {
            openWebView("question-bank/trend-analysis", "📊 10-Yr Subject Trend Analysis")
        }
        // The safe cast makes the click do nothing when the host is not MainActivity. Otherwise
        // R.id.nav_flashcards is passed to MainActivity.selectTab.
        binding.cardFlashcards.setOnClickListener {
            (activity as? MainActivity)?.selectTab(R.id.nav_flashcards)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super releases the view references, so any later use of
        // binding throws.
        _binding = null
    }
}
