// Stand-in for the platform's PDF engine (pdfium behind android.graphics.pdf.PdfRenderer), which
// Robolectric lacks: a custom Robolectric shadow of PdfRenderer and PdfRenderer.Page. It reads the
// page count and page size from the PDF file itself and renders every page blank (the bitmap is
// left as the caller prepared it). Both classes are registered in robolectric.properties.
package com.evderex.stubs

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private var pageCount = 0
    private var pageSize = 612 to 792 // US Letter when the file names no MediaBox, as pdfium does
    private var closed = false

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // The descriptor stays open: the caller closes it, as with the platform renderer.
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in a supported document format")
        // The root of the page tree holds the largest /Count.
        pageCount = Regex("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)").findAll(text)
            .maxOfOrNull { it.groupValues[1].toInt() } ?: throw IOException("no page tree")
        Regex("/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*]").find(text)?.let { m ->
            val (x0, y0, x1, y1) = m.groupValues.drop(1).map { it.toDouble() }
            pageSize = (x1 - x0).toInt() to (y1 - y0).toInt()
        }
    }

    @Implementation
    protected fun getPageCount(): Int {
        check(!closed) { "Document already closed" }
        return pageCount
    }

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        check(!closed) { "Document already closed" }
        require(index in 0 until pageCount) { "Invalid page index" }
        return ReflectionHelpers.callConstructor(PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer), ClassParameter.from(Int::class.javaPrimitiveType, index))
    }

    @Implementation
    protected fun close() {
        check(!closed) { "Document already closed" }
        closed = true
    }

    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        private var size = 0 to 0
        private var closed = false

        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) {
            size = Shadow.extract<ShadowPdfRenderer>(renderer).pageSize
        }

        @Implementation
        protected fun getWidth() = size.first

        @Implementation
        protected fun getHeight() = size.second

        @Implementation
        protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            check(!closed) { "Already closed" }
            require(destination.config == Bitmap.Config.ARGB_8888) { "Unsupported pixel format" }
        }

        @Implementation
        protected fun close() {
            check(!closed) { "Already closed" }
            closed = true
        }
    }
}
