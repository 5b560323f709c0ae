/*
 * Tests the vault tab's cards. The chip filters show or hide the filterable cards, every card
 * opens the web screen at its route and title, the offline card opens downloads and the flashcards
 * card switches tabs. click idles the looper after each tap, so queued work is done before
 * visibility or the started intent is read.
 */
package com.evderex.app.vault

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.evderex.app.R
import com.evderex.app.StandInTest
import com.evderex.app.ui.downloads.OfflineDownloadsActivity
import com.evderex.app.ui.main.FlashcardsFragment
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.ui.vault.AyurVaultWebActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AyurVaultTest : StandInTest() {

    /**
     * These are the ten cards the chips act on, listed in the order the comparison below expects.
     */
    private val filtered = listOf(R.id.cardAyurDose, R.id.cardRituCharya, R.id.cardDravyaguna, R.id.cardSamhitaPod,
        R.id.cardComparative, R.id.cardPredictor, R.id.cardOmrSheet, R.id.cardFlashcards, R.id.cardCustomBuilder, R.id.cardClinicalHub)

    private fun openVault(): MainActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.nav_vault).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.click(id: Int) {
        requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chipsShowTheirCardSets() {
        val main = openVault()
        // all appends three cards that no chip hides, so they always come after the ten filtered
        // ones.
        val all = filtered + listOf(R.id.cardLiveRoom, R.id.cardOfflineVault, R.id.cardMentorship)
        val sets = listOf(
            R.id.chipClinical to listOf(R.id.cardAyurDose, R.id.cardRituCharya, R.id.cardDravyaguna, R.id.cardClinicalHub),
            R.id.chipExam to listOf(R.id.cardPredictor, R.id.cardOmrSheet, R.id.cardFlashcards, R.id.cardCustomBuilder),
            R.id.chipSamhita to listOf(R.id.cardDravyaguna, R.id.cardSamhitaPod, R.id.cardComparative, R.id.cardFlashcards, R.id.cardClinicalHub),
            R.id.chipAll to filtered)
        // The chips are clicked in sequence, and the all chip comes last to check that every
        // filtered card comes back.
        for ((chip, shown) in sets) {
            main.click(chip)
            val visible = all.filter { main.requireViewById<View>(it).visibility == View.VISIBLE }
            // The visible cards keep the order of all, so the expected list is the chip's set
            // followed by the three unfiltered cards. For example, the exam chip gives 4 + 3 = 7
            // ids.
            assertEquals(shown + all.drop(filtered.size), visible)
        }
    }

    @Test
    fun eachCardOpensTheWebScreenAtItsRouteAndTitle() {
        val main = openVault()
        val cards = listOf(
            Triple(R.id.cardLeague, "league", "🏆 Grand Mock League"),
            Triple(R.id.cardPyqArchive, "pyq-archive", "🏛️ AIAPGET PYQ Archive (2017–25)"),
            Triple(R.id.cardShlokaOcr, "shloka-decoder", "📷 Sanskrit Shloka OCR & Decoder"),
            Triple(R.id.cardEmr, "emr-builder", "📋 Ayurvedic OPD EMR"),
            Triple(R.id.cardPrakriti, "prakriti-assessment", "🧬 प्रकृति परीक्षा (Prakriti Passport)"),
            Triple(R.id.cardQuizDuel, "duel", "⚔️ शास्त्रार्थ 1-on-1 Duels"),
            Triple(R.id.cardMentorship, "mentorship/booking", "👩‍⚕️ 1-on-1 Mentorship (Dr. Asha)"),
            Triple(R.id.cardAyurDose, "dose-calculator", "⚖️ AyurDose Metric Engine"),
            Triple(R.id.cardRituCharya, "ritucharya", "🌓 Ritu Charya & Dynamic AyurClock"),
            Triple(R.id.cardDravyaguna, "dravyaguna-vault", "🌿 Dravyaguna Botanical Directory"),
            Triple(R.id.cardSamhitaPod, "samhita-pod", "🎧 Samhita Audio Pod"),
            Triple(R.id.cardComparative, "comparative-samhita", "📜 Comparative Samhita Vault"),
            Triple(R.id.cardPredictor, "aiapget-predictor", "🏛️ AIAPGET AIR & College Predictor"),
            Triple(R.id.cardOmrSheet, "omr-sheet", "📋 120-Bubble OMR Simulator"),
            Triple(R.id.cardCustomBuilder, "test-builder", "⚡ Custom Mock Generator"),
            Triple(R.id.cardClinicalHub, "clinical-hub", "🩺 Clinical Practice & Doctor's Hub"),
            Triple(R.id.cardLiveRoom, "live-room", "🔴 Dr. Asha's Live Doubt Room"),
            Triple(R.id.cardStudyCircles, "study-circles", "🏛️ BAMS College Study Circles"),
            Triple(R.id.cardQuizBot, "quiz-bot", "🤖 Daily Quiz Bot"),
            Triple(R.id.cardQuestionBank, "question-bank", "📖 आयुर्वेद संग्रह Question Bank"),
            Triple(R.id.cardTrendAnalysis, "question-bank/trend-analysis", "📊 10-Yr Subject Trend Analysis"))
        // nextStartedActivity removes the intent it returns, so each card's check through follow
        // sees only its own start.
        for ((card, route, title) in cards) {
            main.click(card)
            val web = follow(main, AyurVaultWebActivity::class.java)
            // Every route is joined to one common base URL.
            assertEquals("https://vault.example/$route", shadowOf(web.requireViewById<WebView>(R.id.webViewTool)).lastLoadedUrl)
            assertEquals(title, web.requireViewById<MaterialToolbar>(R.id.toolbarWeb).title)
        }
    }

    @Test
    fun offlineVaultCardOpensDownloads() {
        val main = openVault()
        main.click(R.id.cardOfflineVault)
        assertEquals(OfflineDownloadsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun flashcardsCardSwitchesToTheFlashcardsTab() {
        val main = openVault()
        main.click(R.id.cardFlashcards)
        // Both the navigation selection and the shown fragment must change, not only the content.
        assertEquals(R.id.nav_flashcards, main.requireViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertEquals(FlashcardsFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass)
    }
}
