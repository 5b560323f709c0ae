package com.evderex.app.ui.vault

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.evderex.app.databinding.ActivityAyurVaultWebBinding

/**
 * In-app browser for the web tools and portals: one URL under a toolbar with its title.
 */
class AyurVaultWebActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_URL = "extra_web_url"
        private const val EXTRA_TITLE = "extra_web_title"

        fun createIntent(context: Context, url: String, title: String): Intent {
            return Intent(context, AyurVaultWebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
        }
    }

    private lateinit var binding: ActivityAyurVaultWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAyurVaultWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarWeb.title = intent.getStringExtra(EXTRA_TITLE)
        binding.toolbarWeb.setNavigationOnClickListener { finish() }

        binding.webViewTool.settings.javaScriptEnabled = true
        binding.webViewTool.settings.domStorageEnabled = true
        binding.webViewTool.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBarWeb.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBarWeb.visibility = View.GONE
                binding.swipeRefreshWeb.isRefreshing = false
            }
        }
        binding.swipeRefreshWeb.setOnRefreshListener { binding.webViewTool.reload() }

        binding.webViewTool.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "about:blank")
    }
}
