// Stand-in for the EvdeRex backend, which can't be had here: a small working server on 127.0.0.1
// (okhttp's MockWebServer with a Dispatcher) that serves the api/v1 routes the app's jobs call,
// from memory, plus the lesson's PDF, audio and question figure as files.
package com.evderex.stubs

import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class BackendStandIn : Dispatcher() {

    data class Account(
        val id: Int, var name: String, val email: String, val password: String, val role: String,
        var currentStreak: Int = 0, var longestStreak: Int = 0, var xpPoints: Int = 0, var enrolledCount: Int = 0
    )

    class LessonState(var seconds: Int = 0, var completed: Boolean = false, var note: String? = null)

    class Question(val id: Int, val text: String, val options: List<String>, val answer: String)

    class Series(val id: Int, val title: String, val description: String, val minutes: Int, val questions: List<Question>)

    class Answer(val option: String?, val marked: Boolean)

    class Attempt(val id: Int, val userId: Int, val seriesId: Int, val startedAt: Long) {
        val answers = mutableMapOf<Int, Answer>()
        var submitted = false
    }

    val server = MockWebServer()
    private val gson = Gson()
    val baseUrl: String get() = server.url("/").toString()

    val accounts = mutableListOf(
        Account(1, "Demo Student", "student@evderex.example", "demo1234", "student", 7, 12, 1250, 2),
        Account(2, "Dr. Demo Instructor", "instructor@evderex.example", "demo1234", "instructor", 30, 45, 9800, 0)
    )
    val tokens = mutableMapOf<String, Int>()
    val lessonStates = mutableMapOf<Pair<Int, Int>, LessonState>()
    val attempts = mutableListOf<Attempt>()
    var now: () -> Long = System::currentTimeMillis

    private val courses = listOf(
        mapOf("id" to 1, "title" to "AIAPGET Complete Masterclass", "slug" to "aiapget-masterclass",
            "category_name" to "AIAPGET", "instructor_name" to "Dr. Meera Sharma", "price" to 4999.0,
            "price_formatted" to "₹4,999", "average_rating" to 4.8, "progress_percentage" to 40),
        mapOf("id" to 2, "title" to "Dravyaguna Vijnana Crash Course", "slug" to "dravyaguna-crash",
            "category_name" to "Dravyaguna", "instructor_name" to "Dr. Asha Rao", "price" to 0.0,
            "price_formatted" to "Free", "average_rating" to 4.6, "progress_percentage" to 0),
        mapOf("id" to 3, "title" to "Sushruta Shalya Tantra Elite", "slug" to "shalya-elite",
            "category_name" to "Shalya", "instructor_name" to "Dr. Meera Sharma", "price" to 2999.0,
            "price_formatted" to "₹2,999", "average_rating" to 4.7, "progress_percentage" to 10)
    )

    // lesson id -> course id, title, minutes
    private val lessons = mapOf(
        1 to Triple(1, "Charaka Sutrasthana Ch. 1: Trisutra", 35),
        2 to Triple(1, "Ashtanga Hridaya: Doshas and Dhatus", 42),
        3 to Triple(2, "Rasa Panchaka Fundamentals", 28),
        4 to Triple(3, "107 Marmas and their Classes", 48)
    )

    val series = mutableListOf(
        Series(1, "AIAPGET Grand Mock (Stand-in)", "Four questions on the NTA pattern, one repeated", 30, listOf(
            Question(101, "According to Charaka, the Trisutra are", listOf("Hetu, Linga, Aushadha", "Vata, Pitta, Kapha", "Rasa, Guna, Virya", "None of the above"), "a"),
            Question(102, "Which of the following is a Mahakashaya of Charaka?", listOf("Jeevaniya", "Triphala", "Dashamoola", "Panchakola"), "a"),
            Question(103, "The number of Marmas according to Sushruta is", listOf("107", "108", "120", "64"), "a"),
            Question(104, "<div>The number of  Marmas according to <b>Sushruta</b> is</div>", listOf("107", "108", "120", "64"), "a"),
            Question(105, "Ghee is foremost for pacifying", listOf("Vata", "Pitta", "Kapha", "Both A and B"), "b")
        )),
        Series(2, "Dravyaguna Figure Test", "Identify the plant from its figure", 20, listOf(
            Question(201, "Identify the plant shown<br>in the figure below<img src=\"/files/q-figure.png\">", listOf("Tulsi", "Neem", "Amla", "Ashwagandha"), "c"),
            Question(202, "Rasa of Amalaki excluding Lavana is", listOf("Pancha rasa", "Madhura only", "Katu only", "Tikta only"), "a")
        ))
    )

    private val quickNotes = listOf(
        mapOf("id" to 1, "title" to "Charaka Sutrasthana: Chatuskas", "slug" to "charaka-chatuskas",
            "summary" to "The seven Chatuskas for rapid recall.", "read_time_minutes" to 15, "flashcard_count" to 3,
            "course_title" to "Charaka Samhita"),
        mapOf("id" to 2, "title" to "Dravyaguna: Botanical Names", "slug" to "dravyaguna-names",
            "summary" to "Latin binomials and families.", "read_time_minutes" to 10, "flashcard_count" to 2,
            "course_title" to "Dravyaguna Vijnana")
    )

    private val flashcards = mapOf(
        1 to listOf("Bheshaja Chatuska chapters?" to "Chapters 1 to 4", "Swastha Chatuska chapters?" to "Chapters 5 to 8",
            "Nirdesha Chatuska chapters?" to "Chapters 9 to 12"),
        2 to listOf("Botanical name of Amalaki?" to "Emblica officinalis", "Family of Tulsi?" to "Lamiaceae")
    )

    fun start(): BackendStandIn {
        server.dispatcher = this
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    fun stop() = server.shutdown()

    fun fileUrl(name: String) = server.url("/files/$name").toString()

    /** Signs the account in as the app would and returns its bearer token. */
    fun issueToken(email: String): String {
        val token = UUID.randomUUID().toString()
        tokens[token] = accounts.first { it.email == email }.id
        return token
    }

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath.removePrefix("/")
        if (path.startsWith("files/")) return file(path.removePrefix("files/"))
        val route = path.removePrefix("api/v1/")
        val form = parseForm(request.body.clone().readUtf8())
        val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?.let { id -> accounts.first { it.id == id } }
        val parts = route.split("/")
        return when {
            route == "auth/register" -> register(form)
            route == "auth/login" -> login(form)
            route == "courses" -> json(200, "success" to true, "courses" to courses.filter { matches(it, url.queryParameter("q")) })
            route == "test-series" -> json(200, "success" to true, "test_series" to series.filter {
                url.queryParameter("q").isNullOrBlank() || it.title.contains(url.queryParameter("q")!!, true)
            }.map { seriesJson(it) })
            route == "quick-notes" -> json(200, "success" to true, "quick_notes" to quickNotes)
            parts.size == 3 && parts[0] == "quick-notes" && parts[2] == "flashcards" -> flashcardsOf(parts[1].toIntOrNull())
            user == null -> json(401, "success" to false, "message" to "Unauthenticated.")
            route == "auth/me" -> json(200, "success" to true, "data" to userJson(user))
            route == "auth/logout" -> {
                tokens.values.removeAll { it == user.id }
                json(200, "success" to true, "message" to "Signed out.")
            }
            route == "gamification" -> json(200, "success" to true,
                "streak" to mapOf("current_streak" to user.currentStreak, "longest_streak" to user.longestStreak),
                "leaderboard" to accounts.sortedByDescending { it.xpPoints }.map { userJson(it) })
            parts.size >= 3 && parts[0] == "student" && parts[1] == "lesson" -> lesson(user, parts, form)
            parts.size == 3 && parts[0] == "test-series" && parts[2] == "start" -> startExam(user, parts[1].toIntOrNull())
            parts.size == 3 && parts[0] == "exam" -> exam(user, parts[1].toIntOrNull(), parts[2], form)
            else -> json(404, "success" to false, "message" to "Not found.")
        }
    }

    private fun register(form: Map<String, String>): MockResponse {
        val name = form["name"].orEmpty().trim()
        val email = form["email"].orEmpty().trim().lowercase()
        val password = form["password"].orEmpty()
        return when {
            name.isEmpty() || email.isEmpty() || password.length < 6 ->
                json(422, "success" to false, "message" to "Name, email and a password of 6 or more characters are required.")
            accounts.any { it.email == email } -> json(422, "success" to false, "message" to "This email is already registered.")
            else -> {
                val account = Account(accounts.maxOf { it.id } + 1, name, email, password, "student")
                accounts += account
                authReply(account)
            }
        }
    }

    private fun login(form: Map<String, String>): MockResponse {
        val account = accounts.firstOrNull { it.email == form["email"].orEmpty().trim().lowercase() }
        if (account == null || account.password != form["password"]) {
            return json(401, "success" to false, "message" to "Invalid email or password.")
        }
        return authReply(account)
    }

    private fun authReply(account: Account): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = account.id
        return json(200, "success" to true, "message" to "Welcome, ${account.name}", "token" to token, "user" to userJson(account))
    }

    private fun lesson(user: Account, parts: List<String>, form: Map<String, String>): MockResponse {
        val id = parts[2].toIntOrNull()
        val lesson = lessons[id] ?: return json(404, "success" to false, "message" to "Lesson not found.")
        val state = lessonStates.getOrPut(user.id to id!!) { LessonState() }
        return when (parts.getOrNull(3)) {
            null -> json(200, "success" to true, "lesson" to mapOf(
                "id" to id, "section_id" to lesson.first * 10, "title" to lesson.second,
                "duration_minutes" to lesson.third, "content_type" to "video_url",
                "video_url" to fileUrl("lesson-$id.wav"), "attachment_url" to fileUrl("lesson-$id-notes.pdf"),
                "saved_seconds" to state.seconds, "is_completed" to state.completed, "user_note" to state.note,
                "watermark_text" to "${user.email} • ID ${user.id}"))
            "progress" -> {
                state.seconds = form["seconds"]?.toIntOrNull() ?: state.seconds
                if (form["completed"] == "true") state.completed = true
                json(200, "success" to true)
            }
            "note" -> {
                state.note = form["content"]
                json(200, "success" to true)
            }
            else -> json(404, "success" to false, "message" to "Not found.")
        }
    }

    private fun startExam(user: Account, seriesId: Int?): MockResponse {
        val s = series.firstOrNull { it.id == seriesId } ?: return json(404, "success" to false, "error" to "This test series does not exist.")
        val existing = attempts.firstOrNull { it.userId == user.id && it.seriesId == s.id && !it.submitted }
        val attempt = existing ?: Attempt(attempts.size + 1, user.id, s.id, now()).also { attempts += it }
        val elapsed = ((now() - attempt.startedAt) / 1000).toInt()
        return json(200, "success" to true, "attempt_id" to attempt.id, "resumed" to (existing != null),
            "remaining_seconds" to maxOf(0, s.minutes * 60 - elapsed),
            "questions" to s.questions.map { q ->
                mapOf("id" to q.id, "question_text" to q.text.replace("src=\"/", "src=\"$baseUrl"),
                    "option_a" to q.options[0], "option_b" to q.options[1], "option_c" to q.options[2], "option_d" to q.options[3],
                    "marks" to 4, "negative_marks" to 1.0,
                    "selected_option" to attempt.answers[q.id]?.option, "is_marked_for_review" to (attempt.answers[q.id]?.marked == true))
            })
    }

    private fun exam(user: Account, attemptId: Int?, action: String, form: Map<String, String>): MockResponse {
        val attempt = attempts.firstOrNull { it.id == attemptId && it.userId == user.id }
            ?: return json(404, "success" to false, "error" to "Attempt not found.")
        val s = series.first { it.id == attempt.seriesId }
        if (action == "save") {
            val questionId = form["question_id"]?.toIntOrNull()
            if (s.questions.none { it.id == questionId }) return json(404, "success" to false, "error" to "Question not found.")
            attempt.answers[questionId!!] = Answer(form["selected_option"]?.ifBlank { null }, form["is_marked_for_review"] == "true")
            return json(200, "success" to true)
        }
        if (action != "submit") return json(404, "success" to false, "message" to "Not found.")
        attempt.submitted = true
        var score = 0.0
        var right = 0
        var attempted = 0
        for (q in s.questions) {
            val chosen = attempt.answers[q.id]?.option ?: continue
            attempted++
            if (chosen == q.answer) { score += 4; right++ } else score -= 1.0
        }
        val total = 4.0 * s.questions.size
        // AIAPGET is marked out of 480: the score is scaled to it, and the rank band read off it.
        val scaled = Math.round(score / total * 480 * 10) / 10.0
        val percentile = Math.round(maxOf(0.0, scaled) / 480 * 1000) / 10.0
        val median = maxOf(1, ((100 - percentile) / 100 * 40000).toInt())
        return json(200, "success" to true,
            "analysis" to mapOf("score" to score, "total_marks" to total,
                "accuracy" to if (attempted == 0) 0.0 else Math.round(right * 1000.0 / attempted) / 10.0,
                "status" to if (score >= total / 2) "passed" else "failed"),
            "aiapget_prediction" to mapOf("scaled_score" to scaled, "percentile" to percentile,
                "air_median" to median, "air_min" to median * 8 / 10, "air_max" to median * 12 / 10,
                "is_qualified" to (percentile >= 50), "eligible_seats" to (percentile / 10).toInt()))
    }

    private fun flashcardsOf(noteId: Int?): MockResponse {
        val note = quickNotes.firstOrNull { it["id"] == noteId } ?: return json(404, "success" to false, "message" to "Note not found.")
        return json(200, "success" to true, "note_title" to note["title"],
            "flashcards" to flashcards[noteId]!!.mapIndexed { i, (front, back) ->
                mapOf("id" to noteId!! * 100 + i, "front_prompt" to front, "back_solution" to back, "sort_order" to i + 1)
            })
    }

    private fun file(name: String): MockResponse = when {
        name.endsWith("-notes.pdf") -> MockResponse().setHeader("Content-Type", "application/pdf").setBody(Buffer().write(pdf(3)))
        name.endsWith(".wav") && lessons.containsKey(name.removePrefix("lesson-").removeSuffix(".wav").toIntOrNull()) ->
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(wav(30)))
        name == "q-figure.png" -> MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png()))
        else -> json(404, "success" to false, "message" to "No such file.")
    }

    private fun matches(course: Map<String, Any>, q: String?) =
        q.isNullOrBlank() || (course["title"] as String).contains(q, true) || (course["category_name"] as String).contains(q, true)

    private fun seriesJson(s: Series) = mapOf("id" to s.id, "title" to s.title, "slug" to "series-${s.id}",
        "description" to s.description, "duration_minutes" to s.minutes, "total_marks" to 4.0 * s.questions.size,
        "total_questions" to s.questions.size, "category_name" to "Stand-in", "attempts_count" to attempts.count { it.seriesId == s.id })

    private fun userJson(a: Account) = mapOf("id" to a.id, "name" to a.name, "email" to a.email, "role" to a.role,
        "current_streak" to a.currentStreak, "xp_points" to a.xpPoints, "enrolled_count" to a.enrolledCount)

    private fun json(code: Int, vararg fields: Pair<String, Any?>) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf(*fields)))

    private fun parseForm(body: String): Map<String, String> = body.split("&").filter { it.contains("=") }.associate {
        val (k, v) = it.split("=", limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    companion object {
        /** A PDF of the given number of A4 pages, each with one filled block. */
        fun pdf(pages: Int): ByteArray {
            val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [${(0 until pages).joinToString(" ") { "${3 + 2 * it} 0 R" }}] /Count $pages >>")
            for (i in 0 until pages) {
                val content = "0 0.5 0.4 rg 72 ${700 - 40 * i} 300 60 re f"
                objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents ${4 + 2 * i} 0 R >>"
                objects += "<< /Length ${content.length} >>\nstream\n$content\nendstream"
            }
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, body ->
                out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
            }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        /** Mono 8 kHz 16-bit PCM: plays without a codec. */
        fun wav(seconds: Int): ByteArray {
            val data = 8000 * 2 * seconds
            val b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            b.put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(data)
            return b.array()
        }

        /** A 1x1 green PNG. */
        fun png(): ByteArray {
            fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
                val crc = CRC32().apply { update(type.toByteArray()); update(data) }
                out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
                out.write(type.toByteArray()); out.write(data)
                out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
            }
            val raw = byteArrayOf(0, 0x05, 0x96.toByte(), 0x69)
            val deflated = ByteArray(64).let { buf ->
                Deflater().run { setInput(raw); finish(); buf.copyOf(deflate(buf)) }
            }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(1).putInt(1).put(8).put(2).put(0).put(0).put(0).array())
            chunk(out, "IDAT", deflated)
            chunk(out, "IEND", ByteArray(0))
            return out.toByteArray()
        }
    }
}
