/*
 * Prints HTML either through the platform print framework or by building a PDF and handing it to
 * another app. print reads the installed WebView package and sends one version to printFallback;
 * every other version, and a missing package, goes to printWebView. Both paths load the HTML into
 * a new WebView through loadHtmlAndWait, which suspends until PageLoadWaiter sees the page finish.
 * The fallback draws the laid-out page into a PdfDocument before sending it on, while printWebView
 * passes a print adapter to PrintManager.
 */
package com.veltavik.android.printing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ScrollView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.extensions.showToastResource
import com.eltavo.route_optimiser.R
import java.io.File
import kotlin.coroutines.resume
import kotlin.math.ceil
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import android.view.ViewGroup
import printer.HtmlPrinterService

/**
 * AndroidHtmlPrinterService is used to print HTML using the native Android print framework.
 */
class AndroidHtmlPrinterService(
  private val activity: Activity,
  private val printManager: PrintManager?,
  private val packageManager: PackageManager,
) : HtmlPrinterService {

  /**
   * Print the given [html] using a WebView.
   *
   * @return true if the given html was scheduled for printing, false otherwise.
   */
  override suspend fun print(html: String): Boolean {
    // If the package is not installed, getPackageInfo throws NameNotFoundException, and the catch
    // below then uses the normal print path.
    return try {
      val packageName = "com.google.android.webview"
      val webViewPackage = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
      // WebView version 86.0.4240.75 uses the fallback pathway for printing.
      if (webViewPackage?.versionName == "86.0.4240.75") printFallback(html)
      else printWebView(html)
    } catch (e: PackageManager.NameNotFoundException) {
      printWebView(html)
    }
  }

  suspend fun loadHtmlAndWait(webView: WebView, html: String) {
    // The client is set before loading so the finish event cannot be missed. If the page never
    // finishes, the coroutine stays suspended until it is cancelled.
    suspendCancellableCoroutine<Unit> { continuation ->
      webView.webViewClient = PageLoadWaiter(continuation)
      webView.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
    }
  }

  suspend fun printFallback(html: String): Boolean {
    // Turn off lazy measure of web content during printing
    WebView.enableSlowWholeDocumentDraw()

    val scrollView = ScrollView(activity)
    val webView = WebView(activity)

    val content = activity.window.decorView as ViewGroup
    // Attaching to the decor view gives the WebView a real layout and height to measure pages
    // from. The 595 dp width matches the PDF page width.
    content.addView(scrollView, ViewGroup.LayoutParams(595.dpToPx(), ViewGroup.LayoutParams.MATCH_PARENT))
    scrollView.addView(webView, ViewGroup.LayoutParams(595.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT))
    Toast.makeText(activity, "Generating document...", Toast.LENGTH_SHORT).show()

    // Hide the scroll bars on the WebView
    webView.scrollBarSize = 0

    // Hide the contents
    webView.alpha = 0f
    loadHtmlAndWait(webView, html)
    // Short pause before taking the snapshot.
    delay(50L)

    val pdfDocument = PdfDocument()
    // Example: a height of 2000 px with 842 dp equal to 842 px gives 2000 / 842 = 2.37, which
    // rounds up to 3 pages. A height of 0 gives no pages.
    val totalPageCount = ceil(webView.height.toDouble() / 842.dpToPx()).toInt()
    for (pageNumber in 0 until totalPageCount) {
      val pageInfo = PdfDocument.PageInfo.Builder(595.dpToPx(), 842.dpToPx(), pageNumber).create()
      val page = pdfDocument.startPage(pageInfo)
      // Each page draws whatever is currently scrolled into view. The scrollBy below moves on by
      // one page height so the next draw captures the next slice.
      webView.draw(page.canvas)
      pdfDocument.finishPage(page)
      webView.scrollBy(0, 842.dpToPx())
      // Short pause for the page to transition.
      delay(50L)
    }

    val pdfFile =
      File(activity.filesDir, "print_temp.pdf")
    val pdfFileContentUri: Uri =
      FileProvider.getUriForFile(
        activity,
        "com.eltavo.route_optimiser.filemanager-provider",
        pdfFile,
      )

    pdfFile.outputStream().use(pdfDocument::writeTo)
    pdfDocument.close()

    val printingHandOffIntent = Intent().apply {
      action = Intent.ACTION_SEND
      type = "application/pdf"
      putExtra(Intent.EXTRA_STREAM, pdfFileContentUri)
      // The read grant lets the receiving app open this private file through the content URI.
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      // Try the com.android.bips package first; any handler is used if it is missing.
      setPackage("com.android.bips")
    }

    try {
      activity.startActivity(printingHandOffIntent)
    } catch (e: ActivityNotFoundException) {
      // With the package cleared, any app that handles ACTION_SEND for PDFs can be chosen. If none
      // exists, this second call throws out of the method.
      printingHandOffIntent.setPackage(null)
      activity.startActivity(printingHandOffIntent)
    }

    content.removeView(scrollView)
    return true
  }

  suspend fun printWebView(html: String): Boolean {
    val webView = WebView(activity)
    loadHtmlAndWait(webView, html)
    val printName = activity.resources.getString(R.string.app_name)
    val printAdapter = webView.createPrintDocumentAdapter(printName)
    // The adapter is already created, but a finishing activity is not sent to print.
    return if (activity.isFinishing) {
      false
    } else if (printManager == null) {
      activity.showToastResource(R.string.printing_is_unsupported_on_this_device, 0)
      false
    } else {
      printManager.print(
        printName,
        printAdapter,
        PrintAttributes.Builder().build()
      )
      true
    }
  }

  class PageLoadWaiter(
    val continuation: CancellableContinuation<Unit>,
  ) : WebViewClient() {

    /**
     * Returning false lets the WebView load navigations itself.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest?) = false

    override fun onPageFinished(view: WebView, url: String?) {
      // onPageFinished can fire more than once, and resuming a continuation twice throws, so only
      // the first call resumes.
      if (continuation.isActive) continuation.resume(Unit)
    }
  }
}
