/*
 * Runs one timed exam attempt. On creation it asks the server to start or resume the attempt for
 * the test id from the intent, drops repeated questions, shows the first one and starts a
 * countdown from the server's remaining seconds. The buttons move through the shared questions
 * list by currentIndex, record each choice on its TestQuestion and send it to the server as a
 * coroutine kept in answerSaves. Lifecycle callbacks count how often the user leaves once an
 * attempt exists, and submission from the button, the timer or the leave rule runs once, waits for
 * every pending save and then shows the server's analysis.
 */
package com.evderex.app.ui.exam

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import coil.load
import com.evderex.app.R
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.models.TestQuestion
import com.evderex.app.databinding.ActivityExamBinding
import com.evderex.app.utils.Constants
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.json.JSONObject

class ExamActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or coroutine reads it.
     */
    private lateinit var binding: ActivityExamBinding
    /**
     * Falls back to 1 when the launching intent carries no test id.
     */
    private var testId: Int = 1
    /**
     * Stays 0 until startExam succeeds, and the leave callbacks check attemptId > 0, so leaving
     * while the attempt is still loading is never counted.
     */
    private var attemptId: Int = 0
    /**
     * Index of the question on screen. Only the Save and Mark handlers change it, and they stop at
     * questions.size - 1.
     */
    private var currentIndex = 0
    /**
     * Holds the deduplicated questions. Each TestQuestion's selectedOption and markedForReview
     * fields are the local answer state, written by the option listener and by saveCurrentAnswer.
     */
    private val questions = mutableListOf<TestQuestion>()
    /**
     * Replaced by startCountdown and cancelled on submit and destroy.
     */
    private var timer: CountDownTimer? = null
    /**
     * Every answer-save coroutine is appended here and none is removed, so submitFinalExam can
     * join all of them before the attempt is scored.
     */
    private val answerSaves = mutableListOf<Job>()

    // Anti-Cheating Variables
    private var leaveExamCount: Int = 0
    /**
     * Set once by submitFinalExam. It blocks a second submission and stops further leave counting.
     */
    private var isExamSubmitted = false
    /**
     * Set by onUserLeaveHint or onPause and consumed by onResume. Because it is a flag, pressing
     * Home fires both callbacks but raises leaveExamCount by only one.
     */
    private var hasLeftExam = false

    // Bilingual (Hindi / English)
    private var isHindiMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prevent screenshots and screen recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityExamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        testId = intent.getIntExtra(Constants.EXTRA_TEST_ID, 1)

        // Listeners are attached before the questions arrive. Each handler copes with an empty
        // list: Save & Next sees currentIndex < -1 as false and only shows the toast, and
        // saveCurrentAnswer returns early.
        setupButtons()
        startOrResumeExam()
    }

    /**
     * Called when the user presses Home or Recents.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving exam when pressing Home / Recent App button
        if (!isExamSubmitted && attemptId > 0) {
            hasLeftExam = true
        }
    }

    override fun onPause() {
        super.onPause()
        // Any interruption that pauses the activity counts as leaving the exam
        if (!isExamSubmitted && attemptId > 0) {
            hasLeftExam = true
        }
    }

    /**
     * Also runs on first start, but hasLeftExam is false then, so no warning appears.
     */
    override fun onResume() {
        super.onResume()
        // User returned to exam screen after multitasking
        if (hasLeftExam && !isExamSubmitted) {
            hasLeftExam = false
            // Leaves 1 and 2 show a dismissible warning with the count. The third return shows a
            // non-cancelable dialog whose OK submits. The dialog itself does not set
            // isExamSubmitted, so leaving again before pressing OK shows it again at count 4.
            leaveExamCount++

            if (leaveExamCount >= 3) {
                // 3-Strikes Auto Submission Rule
                AlertDialog.Builder(this)
                    .setTitle("🚨 Exam Integrity Violation")
                    .setMessage("You switched away from the active examination 3 times. Your attempt is now being automatically submitted for scoring.")
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ ->
                        submitFinalExam()
                    }
                    .show()
            } else {
                // Shows the current count, for example "(2/3)" on the second return.
                AlertDialog.Builder(this)
                    .setTitle("⚠️ Anti-Cheating Warning ($leaveExamCount/3)")
                    .setMessage("Switching applications, opening splitscreen, or minimizing the exam is prohibited. Exceeding 3 exits will automatically submit your exam.")
                    .setPositiveButton("I Understand", null)
                    .show()
            }
        }
    }

    private fun setupButtons() {
        // Language toggle listener
        binding.btnToggleLanguage.setOnClickListener {
            // Only the current question is redrawn here. Other questions pick up the mode when
            // displayQuestion shows them.
            isHindiMode = !isHindiMode
            // UI feedback
            binding.btnToggleLanguage.text = if (isHindiMode) "🌐 हिन्दी" else "🌐 English"
            // Update static UI labels
            binding.btnSaveNext.text = if (isHindiMode) "सहेजें और अगला" else "Save & Next"
            binding.btnMarkReview.text = if (isHindiMode) "समीक्षा हेतु" else "Mark for Review"
            binding.btnClear.text = if (isHindiMode) "साफ़ करें" else "Clear"
            binding.btnSubmitExam.text = if (isHindiMode) "जमा करें" else "Submit"
            // Reload the current question in the selected language
            displayQuestion(currentIndex)
        }

        // The answer is sent unmarked before moving on. On the last question it is still saved,
        // but the index stays put.
        binding.btnSaveNext.setOnClickListener {
            saveCurrentAnswer(isMarked = false)
            if (currentIndex < questions.size - 1) {
                currentIndex++
                displayQuestion(currentIndex)
            } else {
                Toast.makeText(this, "You have reached the last question.", Toast.LENGTH_SHORT).show()
            }
        }

        // Saves with the review flag set. On the last question it saves without any toast and does
        // not move.
        binding.btnMarkReview.setOnClickListener {
            saveCurrentAnswer(isMarked = true)
            if (currentIndex < questions.size - 1) {
                currentIndex++
                displayQuestion(currentIndex)
            }
        }

        // Changes only the local selection. The server keeps the earlier answer until this
        // question is saved again.
        binding.btnClear.setOnClickListener {
            binding.rgOptions.clearCheck()
            if (currentIndex in questions.indices) {
                questions[currentIndex].selectedOption = null
            }
        }

        binding.btnSubmitExam.setOnClickListener {
            confirmSubmit()
        }
    }

    /**
     * On every failure path the activity finishes, so the exam screen is never left without
     * questions or an attempt id.
     */
    private fun startOrResumeExam() {
        lifecycleScope.launch {
            try {
                val response = NetworkClient.getService(this@ExamActivity).startExam(testId)
                val data = response.body()

                // Needs an HTTP success, a parsed body and the body's own success flag.
                if (response.isSuccessful && data != null && data.success) {
                    attemptId = data.attemptId
                    
                    // Strict Unique Question Deduplication by Body Text
                    questions.clear()
                    // The key is the question text with tags removed, runs of whitespace collapsed
                    // to one space, trimmed and lowercased. For example, "<p>What is  Vata?</p>"
                    // and "what is vata?" both become "what is vata?", so only the first is kept.
                    // The list keeps its server order.
                    val seenKeys = mutableSetOf<String>()
                    val uniqueQuestions = mutableListOf<TestQuestion>()
                    for (q in data.questions) {
                        val cleanHtml = q.questionText.replace(Regex("<[^>]*>"), "")
                        val cleanSpaces = cleanHtml.replace(Regex("\\s+"), " ").trim().lowercase()
                        // Text of 5 characters or fewer falls back to the id, so image-only
                        // questions are not merged. For example, "<img src='a.png'>" strips to ""
                        // and gets the key "42" for id 42.
                        val key = if (cleanSpaces.length > 5) cleanSpaces else q.id.toString()
                        if (seenKeys.add(key)) {
                            uniqueQuestions.add(q)
                        }
                    }
                    questions.addAll(uniqueQuestions)

                    // An exam with no questions closes immediately and starts no timer.
                    if (questions.isNotEmpty()) {
                        displayQuestion(0)
                        // The countdown starts only after the first question is drawn.
                        startCountdown(data.remainingSeconds)
                    } else {
                        Toast.makeText(this@ExamActivity, "No questions found for this exam.", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                } else {
                    // Uses the server JSON "error" field. An empty or non-JSON error body makes
                    // JSONObject throw, and then the HTTP reason phrase or the default text is
                    // used.
                    val errorMsg = try {
                        val errStr = response.errorBody()?.string() ?: ""
                        JSONObject(errStr).optString("error", "Unable to launch exam cockpit.")
                    } catch (e: Exception) {
                        response.message().ifBlank { "Unable to launch exam cockpit." }
                    }
                    Toast.makeText(this@ExamActivity, errorMsg, Toast.LENGTH_LONG).show()
                    finish()
                }
            } catch (e: Exception) {
                // Any exception during the request or while parsing the response closes the
                // activity.
                Toast.makeText(this@ExamActivity, "Network error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    /**
     * Rebuilds the whole question area from questions[index] and isHindiMode. An out-of-range
     * index is ignored.
     */
    private fun displayQuestion(index: Int) {
        if (index !in questions.indices) return
        val q = questions[index]

        // Update question navigator details
        binding.tvQuestionNumber.text = if (isHindiMode) "प्रश्न ${index + 1} / ${questions.size}" else "Question ${index + 1} / ${questions.size}"
        
        val marks = q.marks
        val negatives = q.negativeMarks
        binding.tvQuestionMarks.text = if (isHindiMode) {
            "+$marks | -$negatives ऋणात्मक अंक"
        } else {
            "+$marks Marks | -$negatives Negative Penalty"
        }

        // HTML questions may carry images for the question and its options
        val rawText = q.questionText
        // Only text containing these tags takes the image branch. Other markup, such as <p>, is
        // shown as-is in the plain branch.
        if (rawText.contains("<img") || rawText.contains("<br") || rawText.contains("<div>")) {
            // Image sources are read from rawText before the img tags are stripped. The regex
            // matches any src= attribute in the text.
            var cleanText = rawText.replace(Regex("<div[^>]*>"), "")
                .replace("</div>", "")
            // Collect image sources from the raw HTML
            val imgSrcRegex = Regex("src=[\"']([^\"']+)[\"']")
            val imgMatches = imgSrcRegex.findAll(rawText).toList()
            // For example, "Identify<br><img src='/q/1.png'><img src='/q/2.png'>" leaves the
            // prompt "Identify". The first image goes to the question view and the second to the
            // options view.
            cleanText = cleanText.replace(Regex("<img[^>]*>"), "").replace(Regex("<br[^>]*>"), "\n").trim()
            // Questions made only of images still show a numbered caption instead of a blank
            // prompt.
            if (cleanText.isBlank()) {
                cleanText = "AIAPGET Official Question #${index + 1}"
            }

            binding.tvQuestionPrompt.text = if (isHindiMode) translateToHindi(cleanText) else cleanText

            // Process image URLs if we find any src
            if (imgMatches.isNotEmpty()) {
                // Relative paths are joined to the base with exactly one slash. For example,
                // "/img/a.png" becomes the base followed by "/img/a.png". Sources already starting
                // with http are used unchanged.
                var srcUrl = imgMatches[0].groupValues[1]
                if (!srcUrl.startsWith("http")) {
                    val base = "https://lab.example/".trimEnd('/')
                    srcUrl = "$base/${srcUrl.trimStart('/')}"
                }
                binding.ivQuestionImage.visibility = View.VISIBLE
                binding.ivQuestionImage.load(srcUrl) {
                    crossfade(true)
                }
                
                // A second source goes to the options image. A third or later source is not shown.
                if (imgMatches.size > 1) {
                    var srcUrl2 = imgMatches[1].groupValues[1]
                    if (!srcUrl2.startsWith("http")) {
                        val base = "https://lab.example/".trimEnd('/')
                        srcUrl2 = "$base/${srcUrl2.trimStart('/')}"
                    }
                    binding.ivQuestionOptionsImage.visibility = View.VISIBLE
                    binding.ivQuestionOptionsImage.load(srcUrl2) {
                        crossfade(true)
                    }
                } else {
                    binding.ivQuestionOptionsImage.visibility = View.GONE
                }
            } else {
                binding.ivQuestionImage.visibility = View.GONE
                binding.ivQuestionOptionsImage.visibility = View.GONE
            }
        } else {
            binding.tvQuestionPrompt.text = if (isHindiMode) translateToHindi(q.questionText) else q.questionText
            binding.ivQuestionImage.visibility = View.GONE
            binding.ivQuestionOptionsImage.visibility = View.GONE
        }

        // Clear prior selection
        binding.rgOptions.setOnCheckedChangeListener(null)
        binding.rgOptions.clearCheck()

        // Bind options
        val optA = q.optionA ?: ""
        val optB = q.optionB ?: ""
        val optC = q.optionC ?: ""
        val optD = q.optionD ?: ""

        binding.rbOptionA.text = if (isHindiMode) translateToHindi(optA) else optA
        binding.rbOptionB.text = if (isHindiMode) translateToHindi(optB) else optB
        binding.rbOptionC.text = if (isHindiMode) translateToHindi(optC) else optC
        binding.rbOptionD.text = if (isHindiMode) translateToHindi(optD) else optD

        // Highlight chosen option
        when (q.selectedOption) {
            "a" -> binding.rbOptionA.isChecked = true
            "b" -> binding.rbOptionB.isChecked = true
            "c" -> binding.rbOptionC.isChecked = true
            "d" -> binding.rbOptionD.isChecked = true
        }

        // The listener captures q, so a tap updates the question on screen only locally. The
        // server sees it on the next save.
        binding.rgOptions.setOnCheckedChangeListener { _, checkedId ->
            val selectedOpt = when (checkedId) {
                R.id.rbOptionA -> "a"
                R.id.rbOptionB -> "b"
                R.id.rbOptionC -> "c"
                R.id.rbOptionD -> "d"
                else -> null
            }
            q.selectedOption = selectedOpt
        }
    }

    /**
     * Replaces only the phrases in the glossary below. Words outside it stay in English. For
     * example, "According to Charaka, which of the following is true" has both phrases replaced
     * and keeps "is true".
     */
    private fun translateToHindi(text: String): String {
        if (text.isBlank()) return ""
        // Text that already contains more than a few Devanagari characters is returned unchanged
        val hindiCharCount = text.count { it in '\u0900'..'\u097F' }
        // Text with more than 5 Devanagari characters is treated as already Hindi.
        if (hindiCharCount > 5) return text

        var hindiText = text

        // Glossary of common Ayurveda exam phrases
        val glossary = listOf(
            Pair(Regex("(?i)\\baccording to charaka\\b"), "आचार्य चरक के अनुसार"),
            Pair(Regex("(?i)\\baccording to sushruta\\b"), "आचार्य सुश्रुत के अनुसार"),
            Pair(Regex("(?i)\\baccording to vagbhata\\b"), "आचार्य वाग्भट के अनुसार"),
            Pair(Regex("(?i)\\baccording to sharangadhara\\b"), "आचार्य शार्ङ्गधर के अनुसार"),
            Pair(Regex("(?i)\\bwhich of the following\\b"), "निम्नलिखित में से कौन सा"),
            Pair(Regex("(?i)\\bwhich one of the following\\b"), "निम्न में से कौन"),
            Pair(Regex("(?i)\\bis the lakshana of\\b"), "किसका लक्षण है"),
            Pair(Regex("(?i)\\bis indicated in\\b"), "किसमें निर्दिष्ट है"),
            Pair(Regex("(?i)\\bis contraindicated in\\b"), "किसमें निषिद्ध है"),
            Pair(Regex("(?i)\\bwhat is the number of\\b"), "कुल संख्या कितनी है"),
            Pair(Regex("(?i)\\bwhat is the dose of\\b"), "की सामान्य मात्रा क्या है"),
            Pair(Regex("(?i)\\bsutrasthana\\b"), "सूत्रस्थान"),
            Pair(Regex("(?i)\\bchikitsasthana\\b"), "चिकित्सास्थान"),
            Pair(Regex("(?i)\\ball of the above\\b"), "उपर्युक्त सभी"),
            Pair(Regex("(?i)\\bnone of the above\\b"), "उपर्युक्त में से कोई नहीं"),
            Pair(Regex("(?i)\\bboth a and b\\b"), "A और B दोनों")
        )

        // Patterns are applied in list order. Each one is case-insensitive and bounded by word
        // breaks.
        for ((regex, replacement) in glossary) {
            hindiText = hindiText.replace(regex, replacement)
        }

        return hindiText
    }

    /**
     * Sets the review flag on the question, then sends its current selection in a coroutine. An
     * out-of-range index, as with an empty list, starts nothing.
     */
    private fun saveCurrentAnswer(isMarked: Boolean) {
        if (currentIndex !in questions.indices) return
        val q = questions[currentIndex]
        q.markedForReview = isMarked

        // The Job is recorded so that submitFinalExam can wait for this save.
        answerSaves += lifecycleScope.launch {
            try {
                val service = NetworkClient.getService(this@ExamActivity)
                val res = service.saveExamAnswer(
                    attemptId = attemptId,
                    questionId = q.id,
                    selectedOption = q.selectedOption,
                    markedForReview = isMarked,
                    timeSpent = 10
                )
                // A failed save only shows a toast. It is not retried, and the local answer stays.
                if (!res.isSuccessful || res.body()?.success != true) showAnswerNotSaved()
            } catch (e: Exception) {
                showAnswerNotSaved()
            }
        }
    }

    private fun showAnswerNotSaved() {
        Toast.makeText(this, "Answer not saved. Check your connection and save it again.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Any previous timer is cancelled first, so only one countdown ticks.
     */
    private fun startCountdown(totalSeconds: Int) {
        timer?.cancel()
        timer = object : CountDownTimer(totalSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division. For example, 3725 seconds left shows "62:05"; minutes are not
                // wrapped into hours.
                val remaining = millisUntilFinished / 1000
                val m = remaining / 60
                val s = remaining % 60
                binding.tvTimer.text = String.format("%02d:%02d", m, s)
            }
            // Submits when time runs out. If the exam was already submitted, the guard in
            // submitFinalExam makes this call do nothing.
            override fun onFinish() {
                binding.tvTimer.text = ""
                Toast.makeText(this@ExamActivity, "Time is up! Submitting exam...", Toast.LENGTH_LONG).show()
                submitFinalExam()
            }
        }
        timer?.start()
    }

    /**
     * Nothing happens on Cancel. Only the positive button submits.
     */
    private fun confirmSubmit() {
        AlertDialog.Builder(this)
            .setTitle("Submit Examination")
            .setMessage("Are you sure you want to finish and submit your mock exam for instant evaluation?")
            .setPositiveButton("Yes, Submit") { _, _ ->
                submitFinalExam()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun submitFinalExam() {
        // The flag is set before anything else, so the timer, the leave rule or another tap cannot
        // start a second submission.
        if (isExamSubmitted) return
        isExamSubmitted = true
        // Stopping the timer keeps onFinish from calling this again during the network wait.
        timer?.cancel()
        // The answer now on screen is sent too, and every save lands before the attempt is scored.
        saveCurrentAnswer(isMarked = questions.getOrNull(currentIndex)?.markedForReview == true)

        lifecycleScope.launch {
            try {
                // Waits for every save, including the one just launched, before the server scores
                // the attempt. Saves that failed have already shown their toast.
                answerSaves.joinAll()
                val service = NetworkClient.getService(this@ExamActivity)
                val res = service.submitExam(attemptId)
                // Needs both an HTTP success and success == true in the body.
                if (res.isSuccessful && res.body()?.success == true) {
                    val analysis = res.body()?.analysis
                    val pred = res.body()?.aiapgetPrediction
                    // A missing analysis falls back to a score of 0.0, a total of 100.0 and an
                    // accuracy of 0.0.
                    val score = analysis?.score ?: 0.0
                    val total = analysis?.totalMarks ?: 100.0
                    val accuracy = analysis?.accuracy ?: 0.0

                    // Build predictor status
                    val airMessage = if (pred != null && pred.airMedian > 0) {
                        "\n\n🏛️ AIAPGET AIR & College Predictor:\nEstimated AIR: AIR ${pred.airMin} - ${pred.airMax}\nNTA Percentile: ${pred.percentile}th %ile\nStatus: ${if (pred.isQualified) "QUALIFIED ✅" else "Below Cutoff ⚠️"}\nPremier Seats in Reach: ${pred.eligibleSeats} Branches"
                    } else ""

                    // The dialog is not cancelable, so the user must pick Finish or the predictor.
                    // The predictor lines appear only when a prediction exists with airMedian
                    // above 0.
                    AlertDialog.Builder(this@ExamActivity)
                        .setTitle("🎉 Exam Completed & Evaluated!")
                        .setMessage("Your Final Score: $score / $total\nAccuracy: $accuracy%\nStatus: ${analysis?.status?.uppercase()}$airMessage")
                        .setPositiveButton("Finish") { _, _ ->
                            finish()
                        }
                        .setNeutralButton("Detailed Predictor") { _, _ ->
                            val scaled = pred?.scaledScore ?: score
                            // Uses the prediction's scaled score when present, otherwise the raw
                            // score. For example, 245.0 is sent as score=245.0.
                            val pUrl = "https://lab.example/aiapget-predictor?score=$scaled"
                            // If no app can open the link, the exception is swallowed and the
                            // activity still finishes.
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pUrl)))
                            } catch (e: Exception) {
                                // Ignore navigation issues
                            }
                            finish()
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    // A rejected submission still closes the screen, showing only a generic toast.
                    Toast.makeText(this@ExamActivity, "Submission finished.", Toast.LENGTH_SHORT).show()
                    finish()
                }
            } catch (e: Exception) {
                // A network or parsing failure during submission also closes the screen, after
                // showing the exception message.
                Toast.makeText(this@ExamActivity, "Submission notice: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops onTick and onFinish from running after the activity is gone.
        timer?.cancel()
    }
}
