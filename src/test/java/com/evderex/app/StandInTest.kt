package com.evderex.app

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.cache.VideoCacheManager
import com.evderex.app.data.local.EvdeRexLocalDb
import com.evderex.app.data.local.OfflineVideoManager
import com.evderex.app.data.models.User
import com.evderex.app.utils.SessionManager
import com.evderex.app.widget.ShlokaWidgetProvider
import com.evderex.stubs.BackendStandIn
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: the backend stand-in runs on localhost for each test, and the app is
 * pointed at it through the evderex.baseUrl setting. Robolectric keeps the app's static state
 * between tests, so the process-wide singletons are dropped after each one.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {
    protected lateinit var backend: BackendStandIn
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = BackendStandIn().start()
        System.setProperty("evderex.baseUrl", backend.baseUrl)
    }

    @After
    fun resetProcess() {
        backend.stop()
        VideoCacheManager.clearCache(app)
        EvdeRexLocalDb.getInstance(app).close()
        setStatic(NetworkClient::class.java, "apiService", null)
        setStatic(EvdeRexLocalDb::class.java, "instance", null)
        setStatic(OfflineVideoManager::class.java, "instance", null)
        setStatic(ShlokaWidgetProvider::class.java, "currentIndex", 0)
        setStatic(ShlokaWidgetProvider::class.java, "mediaPlayer", null)
        setStatic(androidx.work.impl.WorkManagerImpl::class.java, "sDefaultInstance", null)
        setStatic(androidx.work.impl.WorkManagerImpl::class.java, "sDelegatedInstance", null)
        // AppCompat holds every activity it has seen: a night-mode change would recreate this test's.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun setStatic(owner: Class<*>, name: String, value: Any?) {
        owner.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /** Stores a session for the stand-in's account, as a sign-in would. */
    protected fun signIn(email: String = "student@evderex.example", biometricLock: Boolean = false) {
        val account = backend.accounts.first { it.email == email }
        SessionManager(app).apply {
            saveAuthToken(backend.issueToken(email))
            saveUser(User(account.id, account.name, account.email, account.role))
            setBiometricEnabled(biometricLock)
        }
    }

    /** Runs the main looper until the condition holds: network replies arrive on other threads. */
    protected fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Builds the activity that [from] started last, as the system would. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("no activity was started", intent)
        check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
