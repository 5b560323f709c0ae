/*
 * Hosts the signed-in app and sends users without a session to the login screen. Otherwise it
 * shows a bottom navigation bar whose five tabs each swap a new fragment into one container and
 * set the toolbar title and subtitle. Toolbar text is saved in onSaveInstanceState and put back on
 * recreate, while the fragment manager restores the shown fragment itself. A toolbar menu item
 * flips the stored theme mode between light and dark, and selectTab lets other code switch tabs
 * through the same listener.
 */
package com.evderex.app.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evderex.app.R
import com.evderex.app.databinding.ActivityMainBinding
import com.evderex.app.ui.auth.LoginActivity
import com.evderex.app.utils.SessionManager

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Must be created before the guard, because the guard asks it whether a user is logged in.
        sessionManager = SessionManager(this)

        // Guard check
        if (!sessionManager.isLoggedIn()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            // Returning before inflation leaves binding uninitialized, which onSaveInstanceState
            // checks.
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Handle initial fragment
        if (savedInstanceState == null) {
            // Only on first creation; after a recreate the fragment manager has already restored
            // the previous tab's fragment, and replacing it here would reset the user to this tab.
            loadFragment(CoursesFragment())
            updateToolbar("🌿 EvdeRex Ayurveda", "AIAPGET & MO Target Batches • Dr. Meera Sharma")
        } else {
            // The toolbar keeps no text across a recreate: put back what the selected tab set.
            updateToolbar(savedInstanceState.getString("toolbar_title", ""), savedInstanceState.getString("toolbar_subtitle", ""))
        }

        // Setup Top Bar Menu listener (dark/light toggle)
        binding.topAppBar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_theme_toggle) {
                // Stores the opposite of the current mode as the string "light" or "dark".
                val isCurrentlyDark = sessionManager.isDarkMode(this)
                val newMode = if (isCurrentlyDark) "light" else "dark"
                sessionManager.setThemeMode(newMode)
                // True marks the click as handled; other menu items return false.
                true
            } else {
                false
            }
        }

        // Setup Bottom Navigation selection listener
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // Each selection builds a new fragment instance, so state held in the previous
                // tab's fragment is not kept; returning true lets the bar show the item as
                // selected.
                R.id.nav_courses -> {
                    loadFragment(CoursesFragment())
                    updateToolbar("🌿 EvdeRex Ayurveda", "AIAPGET & MO Target Batches • Dr. Meera Sharma")
                    true
                }
                R.id.nav_tests -> {
                    loadFragment(TestSeriesFragment())
                    updateToolbar("📝 AIAPGET Mock Tests", "NTA 120-Q CBT Pattern with -1 Negative Marking")
                    true
                }
                R.id.nav_vault -> {
                    loadFragment(AyurVaultFragment())
                    updateToolbar("🧠 AyurVault Engine", "Dose Metric, RituClock, Samhita Pod & Predictor")
                    true
                }
                R.id.nav_flashcards -> {
                    loadFragment(FlashcardsFragment())
                    updateToolbar("🎴 Samhita & Herb Decks", "Active Recall Shloka & Botanical Cards")
                    true
                }
                R.id.nav_profile -> {
                    loadFragment(ProfileFragment())
                    updateToolbar("🩺 Doctor Profile", "AIAPGET Readiness & Test Percentiles")
                    true
                }
                else -> false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!::binding.isInitialized) return // finished at the session guard: nothing inflated
        // A null title is stored as null, and on restore Bundle.getString with a default turns it
        // into an empty string.
        outState.putString("toolbar_title", binding.topAppBar.title?.toString())
        outState.putString("toolbar_subtitle", binding.topAppBar.subtitle?.toString())
    }

    private fun updateToolbar(title: String, subtitle: String) {
        binding.topAppBar.title = title
        binding.topAppBar.subtitle = subtitle
    }

    private fun loadFragment(fragment: Fragment) {
        // Replace removes whatever fragment is in the container, and without a back stack entry
        // the back button does not return to the previous tab.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    fun selectTab(tabId: Int) {
        // Setting the selected item runs the item-selected listener, which loads the fragment and
        // toolbar as a tap would. binding must already be set, so this works only after onCreate
        // has passed the session guard.
        binding.bottomNavigation.selectedItemId = tabId
    }
}
