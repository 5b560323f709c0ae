/*
 * Declares the app's REST endpoints as a Retrofit interface, which NetworkClient turns into a live
 * implementation whose requests pass through AuthInterceptor. Every method is a suspend function
 * returning Response, so callers check isSuccessful and read the Gson-parsed body themselves,
 * while transport failures surface as thrown exceptions. Paths carry no leading slash and resolve
 * under the base URL's path. The routes cover auth, courses and lessons, exams, notes, reference
 * tools and gamification.
 */
package com.evderex.app.data.api

import com.evderex.app.data.models.ApiResponse
import com.evderex.app.data.models.AuthResponse
import com.evderex.app.data.models.AyurDoseTableResponse
import com.evderex.app.data.models.CourseDetailResponse
import com.evderex.app.data.models.CourseListResponse
import com.evderex.app.data.models.DravyagunaPlantsResponse
import com.evderex.app.data.models.ExamAnalysisResponse
import com.evderex.app.data.models.FlashcardsResponse
import com.evderex.app.data.models.GamificationResponse
import com.evderex.app.data.models.LessonResponse
import com.evderex.app.data.models.PediatricDoseResponse
import com.evderex.app.data.models.QuickNotesListResponse
import com.evderex.app.data.models.RituCharyaResponse
import com.evderex.app.data.models.StartExamResponse
import com.evderex.app.data.models.TestSeriesListResponse
import com.evderex.app.data.models.User
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Query parameters given as null are left out of the URL, so getCourses() with all defaults asks
 * only for page=1.
 */
interface ApiService {

    // --- Auth Routes ---
    @FormUrlEncoded
    @POST("api/v1/auth/register")
    suspend fun register(
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device_name") deviceName: String = "Android Device"
    ): Response<AuthResponse>

    /**
     * Sends email, password and device_name as a form body, and device_name falls back to "Android
     * Device" when the caller omits it.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("device_name") deviceName: String = "Android Device"
    ): Response<AuthResponse>

    /**
     * Relies on the Bearer header added by AuthInterceptor; without a saved token the request goes
     * out with only Accept: application/json.
     */
    @GET("api/v1/auth/me")
    suspend fun getMe(): Response<ApiResponse<User>>

    /**
     * Retrofit sends this bodiless POST with an empty request body.
     */
    @POST("api/v1/auth/logout")
    suspend fun logout(): Response<ApiResponse<Unit>>

    // --- Courses Routes ---
    @GET("api/v1/courses")
    suspend fun getCourses(
        @Query("q") query: String? = null,
        @Query("category_id") categoryId: Int? = null,
        @Query("page") page: Int = 1
    ): Response<CourseListResponse>

    /**
     * courseId fills the {id} segment, so 42 gives api/v1/courses/42.
     */
    @GET("api/v1/courses/{id}")
    suspend fun getCourseDetails(
        @Path("id") courseId: Int
    ): Response<CourseDetailResponse>

    @POST("api/v1/courses/{id}/enroll")
    suspend fun enrollCourse(
        @Path("id") courseId: Int
    ): Response<ApiResponse<Unit>>

    // --- Student Enrollment and Lessons Routes ---
    @GET("api/v1/student/courses")
    suspend fun getStudentCourses(): Response<CourseListResponse>

    @GET("api/v1/student/lesson/{id}")
    suspend fun getLessonDetails(
        @Path("id") lessonId: Int
    ): Response<LessonResponse>

    /**
     * completed is left out of the form when null, so a plain position update sends only seconds,
     * and true or false go as text.
     */
    @FormUrlEncoded
    @POST("api/v1/student/lesson/{id}/progress")
    suspend fun saveLessonProgress(
        @Path("id") lessonId: Int,
        @Field("seconds") seconds: Int,
        @Field("completed") completed: Boolean? = null
    ): Response<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("api/v1/student/lesson/{id}/note")
    suspend fun saveLessonNote(
        @Path("id") lessonId: Int,
        @Field("content") content: String
    ): Response<ApiResponse<Unit>>

    // --- Exam / Test Series Routes ---
    @GET("api/v1/test-series")
    suspend fun getTestSeries(
        @Query("q") query: String? = null
    ): Response<TestSeriesListResponse>

    /**
     * Takes a test-series id, while the exam routes below take an attempt id instead.
     */
    @POST("api/v1/test-series/{id}/start")
    suspend fun startExam(
        @Path("id") testSeriesId: Int
    ): Response<StartExamResponse>

    /**
     * Saves one question's answer within the attempt named by attemptId. selected_option is sent
     * as given (left out when null), and the booleans as "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/v1/exam/{attempt_id}/save")
    suspend fun saveExamAnswer(
        @Path("attempt_id") attemptId: Int,
        @Field("question_id") questionId: Int,
        @Field("selected_option") selectedOption: String?,
        @Field("is_marked_for_review") markedForReview: Boolean,
        @Field("time_spent_seconds") timeSpent: Int
    ): Response<ApiResponse<Unit>>

    /**
     * The submit call and the later analysis fetch parse into the same ExamAnalysisResponse type.
     */
    @POST("api/v1/exam/{attempt_id}/submit")
    suspend fun submitExam(
        @Path("attempt_id") attemptId: Int
    ): Response<ExamAnalysisResponse>

    @GET("api/v1/test-series/analysis/{attempt_id}")
    suspend fun getExamAnalysis(
        @Path("attempt_id") attemptId: Int
    ): Response<ExamAnalysisResponse>

    // --- Quick Notes + Flashcards Routes ---
    @GET("api/v1/quick-notes")
    suspend fun getQuickNotes(
        @Query("q") query: String? = null
    ): Response<QuickNotesListResponse>

    /**
     * Flashcards are fetched per quick note, with noteId placed in the path.
     */
    @GET("api/v1/quick-notes/{id}/flashcards")
    suspend fun getFlashcards(
        @Path("id") noteId: Int
    ): Response<FlashcardsResponse>

    // --- Dravyaguna Plants Routes ---
    @GET("api/v1/dravyaguna/plants")
    suspend fun getDravyagunaPlants(
        @Query("q") query: String? = null,
        @Query("rasa") rasa: String? = null,
        @Query("virya") virya: String? = null
    ): Response<DravyagunaPlantsResponse>

    // --- RituCharya Routes ---
    @GET("api/v1/ritucharya/current")
    suspend fun getCurrentRituDetails(
        @Query("month") month: Int? = null
    ): Response<RituCharyaResponse>

    // --- AyurDose Pediatric Calculator Routes ---
    @GET("api/v1/ayurdose/table")
    suspend fun getAyurDoseTable(): Response<AyurDoseTableResponse>

    /**
     * Both Floats are sent in their string form, so ageYears 2.5f becomes age_years=2.5.
     */
    @FormUrlEncoded
    @POST("api/v1/ayurdose/pediatric")
    suspend fun calculatePediatricDose(
        @Field("age_years") ageYears: Float,
        @Field("adult_dose_grams") adultDoseGrams: Float
    ): Response<PediatricDoseResponse>

    // --- Gamification and Streak Routes ---
    @GET("api/v1/gamification")
    suspend fun getGamification(): Response<GamificationResponse>

    /**
     * Like logout, a POST with no parameters, sent with an empty body.
     */
    @POST("api/v1/gamification/ping-streak")
    suspend fun pingStreak(): Response<ApiResponse<Unit>>
}
