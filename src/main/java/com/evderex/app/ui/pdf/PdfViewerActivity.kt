package com.evderex.app.ui.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evderex.app.databinding.ActivityPdfViewerBinding
import com.evderex.app.databinding.ItemPdfPageBinding
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Downloads a PDF to the cache and shows its pages, rendered by the platform's PdfRenderer, in a
 * vertical list. Night mode inverts the rendered pages.
 */
class PdfViewerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_PDF_URL = "EXTRA_PDF_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"

        private val INVERT = ColorMatrixColorFilter(floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f
        ))
    }

    private lateinit var binding: ActivityPdfViewerBinding
    private val pages = mutableListOf<Bitmap>()
    private val adapter = PageAdapter()
    private var isNightMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvPdfTitle.text = intent.getStringExtra(EXTRA_TITLE) ?: "PDF Notes"
        binding.btnBack.setOnClickListener { finish() }
        binding.btnNightMode.setOnClickListener {
            isNightMode = !isNightMode
            binding.btnNightMode.text = if (isNightMode) "☀️ Day" else "🌙 Night"
            adapter.notifyDataSetChanged()
        }

        val layoutManager = LinearLayoutManager(this)
        binding.rvPdfPages.layoutManager = layoutManager
        binding.rvPdfPages.adapter = adapter
        binding.rvPdfPages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                showPageIndicator(layoutManager.findFirstVisibleItemPosition())
            }
        })

        loadPdf(intent.getStringExtra(EXTRA_PDF_URL) ?: "")
    }

    private fun loadPdf(url: String) {
        binding.pdfProgressBar.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val rendered = withContext(Dispatchers.IO) { renderPages(download(url)) }
                pages.clear()
                pages.addAll(rendered)
                adapter.notifyDataSetChanged()
                showPageIndicator(0)
            } catch (e: Exception) {
                Toast.makeText(this@PdfViewerActivity, "Could not load the PDF: ${e.localizedMessage}", Toast.LENGTH_LONG).show()
            } finally {
                binding.pdfProgressBar.visibility = View.GONE
            }
        }
    }

    private fun download(url: String): File {
        val file = File(cacheDir, "pdf_notes_${url.hashCode()}.pdf")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        return file
    }

    private fun renderPages(file: File): List<Bitmap> {
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                return (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        // Twice the page's point size keeps text sharp on dense screens.
                        val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap
                    }
                }
            }
        }
    }

    private fun showPageIndicator(position: Int) {
        if (pages.isNotEmpty() && position >= 0) {
            binding.tvPageIndicator.text = "${position + 1} / ${pages.size}"
        }
    }

    inner class PageAdapter : RecyclerView.Adapter<PageAdapter.ViewHolder>() {

        inner class ViewHolder(val itemBinding: ItemPdfPageBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemPdfPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.itemBinding.ivPdfPage.setImageBitmap(pages[position])
            holder.itemBinding.ivPdfPage.colorFilter = if (isNightMode) INVERT else null
        }

        override fun getItemCount() = pages.size
    }
}
