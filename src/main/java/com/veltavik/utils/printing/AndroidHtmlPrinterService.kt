/*
 * Prints HTML for the HtmlPrinter interface on Android. print checks the installed WebView package
 * version: one exact version goes to printFallback, and any other version or a missing package
 * goes to printWebView. Both paths first call loadHtml, which suspends until PageFinishedClient
 * reports the page finished. printWebView passes a WebView print adapter to the system
 * PrintManager. printFallback instead lays the WebView out invisibly in the activity's window,
 * draws it page by page into a PDF file and shares that file through an intent.
 */
package com.veltavik.utils.printing

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.pdf.PdfDocument
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ScrollView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.veltavik.kit.extensions.dp
import com.veltavik.kit.ui.extensions.showToast
import com.eltavo.route_optimiser.R

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

import printer.HtmlPrinter

import java.io.File
import java.io.FileOutputStream

import kotlin.coroutines.resume
import kotlin.math.ceil

class AndroidHtmlPrinterService(
  private val activity: Activity,
  private val printManager: PrintManager?,
  private val packageManager: PackageManager,
) : HtmlPrinter {

  override suspend fun print(html: String): Boolean {
    return try {
      val webViewInfo = packageManager.getPackageInfo("com.google.android.webview", PackageManager.GET_META_DATA)
      // Only this exact version string takes the PDF path. Any other value, including a null
      // versionName, uses the print adapter path.
      if (webViewInfo?.versionName == "86.0.4240.75") {
        printFallback(html)
      } else {
        printWebView(html)
      }
    } catch (_: PackageManager.NameNotFoundException) {
      printWebView(html)
    }
  }

  suspend fun printFallback(html: String): Boolean {
    // Called before the WebView is created so that draw renders the whole document, not just the
    // visible part.
    WebView.enableSlowWholeDocumentDraw()

    // create a view to draw the content
    val scrollView = ScrollView(activity)
    val webView = WebView(activity)
    val decorView = activity.window.decorView as ViewGroup

    decorView.addView(scrollView, ViewGroup.LayoutParams(595.dp, ViewGroup.LayoutParams.MATCH_PARENT))
    scrollView.addView(webView, ViewGroup.LayoutParams(595.dp, ViewGroup.LayoutParams.WRAP_CONTENT))

    Toast.makeText(activity, "Generating document...", Toast.LENGTH_SHORT).show()
    webView.scrollBarSize = 0
    webView.alpha = 0f
    loadHtml(webView, html)
    // A short pause after loading, before the height used for the page count is read.
    delay(50)

    // Draw the view to a PDF
    val doc = PdfDocument()
    // Rounds up so a partial last page is kept. A height of 2.5 page heights gives ceil(2.5) = 3
    // pages, and a zero height gives no pages.
    val pageCount = ceil(webView.height.toDouble() / 842.dp).toInt()
    for (i in 0 until pageCount) {
      val page = doc.startPage(PdfDocument.PageInfo.Builder(595.dp, 842.dp, i).create())
      webView.draw(page.canvas)
      doc.finishPage(page)

      // Shifts the content by one page height before the next page is drawn.
      webView.scrollBy(0, 842.dp)
      delay(50)
    }

    // Write the PDF to the app's files directory
    val filesDir = activity.filesDir
    // The name is fixed, so each run overwrites the previous PDF.
    val outFile = File(filesDir, "print_temp.pdf")

    // The URI comes from the FileProvider authority so the receiving app can read the file under
    // the read grant added below.
    val outputUri = FileProvider.getUriForFile(
      activity,
      "com.eltavo.route_optimiser.filemanager-provider",
      outFile
    )

    FileOutputStream(outFile).use { doc.writeTo(it) }
    doc.close()

    // Create an intent to send the PDF outside of the app
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.type = "application/pdf"
    share.putExtra(Intent.EXTRA_STREAM, outputUri)
    share.addFlags(
      Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    share.setPackage("com.android.bips")

    try {
      activity.startActivity(share)
    } catch (error: ActivityNotFoundException) {
      // If no activity in that package handles the intent, the package is cleared so any app that
      // accepts a PDF can take it.
      share.setPackage(null) //open to all apps
      activity.startActivity(share)
    }

    // Removes the temporary views only after startActivity has returned.
    decorView.removeView(scrollView)

    return true
  }

  /**
   * Suspends until onPageFinished fires for the loaded data. The null base URL loads the string
   * itself as the page.
   */
  suspend fun loadHtml(view: WebView, html: String) =

    suspendCancellableCoroutine<Unit> { c ->

      view.webViewClient = PageFinishedClient(c)
      view.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
    }

  suspend fun printWebView(html: String) : Boolean {
    val webView = WebView(activity)
    loadHtml(webView, html)

    val appName = activity.resources.getString(R.string.app_name)
    val printAdapter = webView.createPrintDocumentAdapter(appName)

    // Checked after loading, because the activity may have started finishing while the call was
    // suspended.
    if (activity.isFinishing){
      return false
    }

    // With no PrintManager, shows an unsupported-device toast and returns false.
    return printManager?.let { manager ->
      val printAttributesBuilder = PrintAttributes.Builder()
      manager.print(appName, printAdapter, printAttributesBuilder.build())
      true
    } ?: activity.showToast(R.string.printing_is_unsupported_on_this_device, Toast.LENGTH_SHORT).let { false }
  }

  class PageFinishedClient(private val continuation: CancellableContinuation<Unit>) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
      // The isActive check stops a second onPageFinished call, or a cancelled wait, from resuming
      // the continuation again.
      if (continuation.isActive) continuation.resume(Unit)
    }

    /**
     * Returning false lets the WebView itself load any link it navigates to.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = false
  }

}
