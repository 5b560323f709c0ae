package com.evderex.app.ui.auth

import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.evderex.app.R
import com.evderex.app.data.api.ApiService
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.data.models.AuthResponse
import com.evderex.app.databinding.ActivityLoginBinding
import com.evderex.app.ui.main.MainActivity
import com.evderex.app.utils.SessionManager
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Sign-in, registration and the demo accounts. Started with EXTRA_UNLOCK_MODE for a saved
 * session, it also offers the biometric unlock, which opens MainActivity without a new sign-in.
 */
class LoginActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_UNLOCK_MODE = "extra_unlock_mode"
        const val DEMO_STUDENT_EMAIL = "student@evderex.example"
        const val DEMO_INSTRUCTOR_EMAIL = "instructor@evderex.example"
        const val DEMO_PASSWORD = "demo1234"
    }

    private lateinit var binding: ActivityLoginBinding
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionManager = SessionManager(this)

        binding.btnLogin.setOnClickListener {
            val (email, password) = readCredentials() ?: return@setOnClickListener
            authenticate { it.login(email, password) }
        }
        binding.btnDemoStudent.setOnClickListener {
            authenticate { it.login(DEMO_STUDENT_EMAIL, DEMO_PASSWORD) }
        }
        binding.btnDemoInstructor.setOnClickListener {
            authenticate { it.login(DEMO_INSTRUCTOR_EMAIL, DEMO_PASSWORD) }
        }
        binding.tvRegisterLink.setOnClickListener { askNameAndRegister() }

        // The unlock is offered only while a session is stored to unlock.
        if (intent.getBooleanExtra(EXTRA_UNLOCK_MODE, false) && sessionManager.isLoggedIn()) {
            binding.btnBiometricUnlock.visibility = View.VISIBLE
            binding.btnBiometricUnlock.setOnClickListener { showBiometricPrompt() }
        }
    }

    /**
     * Returns null, with an error on each empty field, when either field is empty.
     */
    private fun readCredentials(): Pair<String, String>? {
        val email = binding.etEmail.text?.toString()?.trim().orEmpty()
        val password = binding.etPassword.text?.toString().orEmpty()
        binding.tilEmail.error = if (email.isEmpty()) "Enter your email" else null
        binding.tilPassword.error = if (password.isEmpty()) "Enter your password" else null
        return if (email.isEmpty() || password.isEmpty()) null else email to password
    }

    private fun askNameAndRegister() {
        val (email, password) = readCredentials() ?: return
        val nameInput = EditText(this).apply { setHint(R.string.name_hint) }
        AlertDialog.Builder(this)
            .setTitle(R.string.register_button)
            .setView(nameInput)
            .setPositiveButton(R.string.register_button) { _, _ ->
                val name = nameInput.text.toString().trim()
                authenticate { it.register(name, email, password) }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun authenticate(call: suspend (ApiService) -> Response<AuthResponse>) {
        binding.progressBar.visibility = View.VISIBLE
        binding.btnLogin.isEnabled = false
        lifecycleScope.launch {
            try {
                val response = call(NetworkClient.getService(this@LoginActivity))
                val body = response.body()
                val token = body?.token
                val user = body?.user
                if (response.isSuccessful && body?.success == true && token != null && user != null) {
                    sessionManager.saveAuthToken(token)
                    sessionManager.saveUser(user)
                    openMain()
                } else {
                    // A non-2xx reply carries its message in the error body.
                    val message = body?.message ?: try {
                        JSONObject(response.errorBody()?.string() ?: "").optString("message", "Sign-in failed.")
                    } catch (e: Exception) {
                        "Sign-in failed."
                    }
                    Toast.makeText(this@LoginActivity, message, Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@LoginActivity, "Network error: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            } finally {
                binding.progressBar.visibility = View.GONE
                binding.btnLogin.isEnabled = true
            }
        }
    }

    private fun showBiometricPrompt() {
        BiometricPrompt.Builder(this)
            .setTitle("Unlock EvdeRex")
            .setSubtitle(sessionManager.getUser()?.email ?: "")
            .setNegativeButton("Use password", mainExecutor) { _, _ -> }
            .build()
            .authenticate(CancellationSignal(), mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                    openMain()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    Toast.makeText(this@LoginActivity, errString ?: "Biometric unlock failed.", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
