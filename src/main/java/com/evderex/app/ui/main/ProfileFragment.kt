/*
 * Shows the signed-in user's profile and links out to the web portal. The header is filled from
 * the user stored in SessionManager, then refreshed by loadProfileStats through the API. Each
 * portal button opens a page in AyurVaultWebActivity, and the two switches save theme and
 * biometric preferences. Logout tries the server call, then always clears the local session and
 * restarts at LoginActivity. The binding is valid only between onCreateView and onDestroyView, and
 * the coroutines run in viewLifecycleOwner's scope, which ties them to the view's lifetime.
 */
package com.evderex.app.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evderex.app.data.api.NetworkClient
import com.evderex.app.databinding.FragmentProfileBinding
import com.evderex.app.ui.auth.LoginActivity
import com.evderex.app.ui.vault.AyurVaultWebActivity
import com.evderex.app.utils.SessionManager
import kotlinx.coroutines.launch

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example after onDestroyView has set the
     * backing field to null.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireContext())

        // Load initial user state from session
        val user = sessionManager.getUser()
        user?.let {
            binding.tvUserName.text = it.name
            binding.tvUserEmail.text = it.email
            binding.tvUserRoleBadge.text = it.role.uppercase()
            // Uses the first character as the avatar letter, so "ravi" becomes "R"; an empty name
            // gives an empty avatar.
            binding.tvAvatarCircle.text = it.name.firstOrNull()?.toString()?.uppercase() ?: ""

            // Show Studio button for instructors and admins
            if (it.role.equals("instructor", ignoreCase = true) || it.role.equals("admin", ignoreCase = true)) {
                binding.btnOpenInstructorStudio.visibility = View.VISIBLE
                // Role matching ignores case, so "Admin" opens /admin/dashboard and "Instructor"
                // opens /instructor/dashboard. Visibility is only ever set to VISIBLE here, so
                // other roles keep the layout's default.
                val studioUrl = if (it.role.equals("admin", ignoreCase = true)) "/admin/dashboard" else "/instructor/dashboard"
                binding.btnOpenInstructorStudio.setOnClickListener {
                    startActivity(AyurVaultWebActivity.createIntent(
                        requireContext(),
                        "https://portal.example/".trimEnd('/') + studioUrl,
                        "Academic Studio"
                    ))
                }
            }

        }

        // Web portals opened in the in-app browser
        binding.btnOpenAyurPass.setOnClickListener {
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                "https://portal.example/".trimEnd('/') + "/ayurpass",
                "💎 AyurPass Pro Membership"
            ))
        }

        binding.btnOpenAmbassador.setOnClickListener {
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                "https://portal.example/".trimEnd('/') + "/ambassador",
                "🤝 Campus Ambassador Hub"
            ))
        }

        binding.btnOpenInstitutional.setOnClickListener {
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                "https://portal.example/".trimEnd('/') + "/institutional",
                "🏛️ BAMS College & Dean Portal"
            ))
        }

        binding.btnOpenCockpit.setOnClickListener {
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                "https://portal.example/".trimEnd('/') + "/dashboard",
                "Doctor Study Cockpit"
            ))
        }

        binding.btnOpenLeaderboard.setOnClickListener {
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                "https://portal.example/".trimEnd('/') + "/leaderboard",
                "All-India Rankers Leaderboard"
            ))
        }

        binding.btnOpenCertificates.setOnClickListener {
            startActivity(AyurVaultWebActivity.createIntent(
                requireContext(),
                "https://portal.example/".trimEnd('/') + "/verify",
                "Certificates & Verification"
            ))
        }

        // Toggles
        binding.switchDarkMode.isChecked = sessionManager.isDarkMode(requireContext())
        // The listener is attached after the initial isChecked assignment, so restoring the saved
        // state does not write the preference again or show a toast.
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            val mode = if (isChecked) "dark" else "light"
            // Only the "dark" or "light" string is saved here; nothing in this method recreates
            // the activity or switches the night mode.
            sessionManager.setThemeMode(mode)
            Toast.makeText(requireContext(), if (isChecked) "Dark Theme Applied" else "Light Theme Applied", Toast.LENGTH_SHORT).show()
        }

        binding.switchBiometric.isChecked = sessionManager.isBiometricEnabled()
        // Attached after the saved value is restored, for the same reason as the dark-mode switch.
        binding.switchBiometric.setOnCheckedChangeListener { _, isChecked ->
            sessionManager.setBiometricEnabled(isChecked)
            Toast.makeText(requireContext(), if (isChecked) "Biometric Lock enabled" else "Biometric Lock disabled", Toast.LENGTH_SHORT).show()
        }

        // Logout
        binding.btnLogout.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Any failure from the server logout, including a network error, is swallowed,
                    // so the local sign-out below still runs.
                    val api = NetworkClient.getService(requireContext())
                    api.logout()
                } catch (e: Exception) {
                }
                // Local sign-out happens even if the server call failed
                sessionManager.clear()
                Toast.makeText(requireContext(), "Signed out", Toast.LENGTH_SHORT).show()
                val intent = Intent(requireContext(), LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back from
                // the login screen cannot return to this signed-out profile.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

        // Fetch up-to-date profile stats
        loadProfileStats()
    }

    private fun loadProfileStats() {
        // Server values overwrite the session-based name and email. The streak, XP and enrolled
        // counts are only filled here, so they keep their layout defaults if this call fails.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val api = NetworkClient.getService(requireContext())
                val res = api.getMe()
                // Comparing with == true also treats a null body or a null success flag as
                // failure.
                if (res.isSuccessful && res.body()?.success == true) {
                    val u = res.body()?.data
                    if (u != null) {
                        binding.tvUserName.text = u.name
                        binding.tvUserEmail.text = u.email
                        binding.tvStreakCount.text = "${u.currentStreak}"
                        binding.tvXpPoints.text = "${u.xpPoints}"
                        binding.tvEnrolledCount.text = "${u.enrolledCount}"
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy while
        // it sits on the back stack.
        _binding = null
    }
}
