/*
 * Builds one ApiService on the first call and caches it for the process, backed by an OkHttp
 * client with 30-second timeouts and Gson JSON parsing.
 */
package com.evderex.app.data.api

import android.content.Context
import com.evderex.app.utils.Constants
import com.evderex.app.utils.SessionManager
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkClient {
    private var apiService: ApiService? = null

    fun getService(context: Context): ApiService {
        // Only the first call's context is used; later calls return the cached service and ignore
        // theirs.
        if (apiService == null) {
            val sessionManager = SessionManager(context)

            // Headers and bodies carry tokens and passwords, so only request lines are logged
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BASIC
            }

            // Logging is added after AuthInterceptor, so it sees the request with the added
            // headers.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(sessionManager))
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("evderex.baseUrl") ?: Constants.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            apiService = retrofit.create(ApiService::class.java)
        }
        return apiService!!
    }
}
