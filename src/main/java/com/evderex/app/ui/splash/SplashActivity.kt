package com.evderex.app.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evderex.app.R
import com.evderex.app.databinding.ActivitySplashBinding
import com.evderex.app.ui.auth.LoginActivity
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.utils.SessionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launcher screen. After the branding animation it opens the biometric unlock for a saved session
 * with the lock on, and MainActivity otherwise (which itself sends a user without a session to
 * LoginActivity).
 */
class SplashActivity : AppCompatActivity() {

    companion object {
        const val SPLASH_DURATION_MS = 1500L
    }

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.llCenterBranding.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_fade_in))
        binding.flIconContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.splash_scale_up))

        // Tied to the lifecycle, so leaving the splash early cancels the jump.
        lifecycleScope.launch {
            delay(SPLASH_DURATION_MS)
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        val sessionManager = SessionManager(this)
        val intent = if (sessionManager.isLoggedIn() && sessionManager.isBiometricEnabled()) {
            Intent(this, LoginActivity::class.java).putExtra(LoginActivity.EXTRA_UNLOCK_MODE, true)
        } else {
            Intent(this, MainActivity::class.java)
        }
        startActivity(intent)
        finish()
    }
}
