package com.veltavik.importer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Importing a spreadsheet as the app does it: ImportActivity, opened on an XLSX file, has it
 * converted to CSV by the conversion API (the local server started with the app) and offers its
 * columns for mapping, with the sheet's rows as previews.
 */
@RunWith(RobolectricTestRunner::class)
class ImportActivitySpreadsheetTest {

  /** Names the test's workbook a spreadsheet, as a file picker's provider would. */
  class SheetProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
  }

  /** The Facebook SDK's app id and client token come from the build, which this tree lacks. */
  @Before
  fun facebookSdk() {
    FacebookSdk.setApplicationId("0")
    FacebookSdk.setClientToken("0")
    @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
  }

  @Test
  fun aWorkbookIsConvertedAndItsColumnsOfferedForMapping() {
    val app = RuntimeEnvironment.getApplication()
    FirebaseAuth.getInstance().signOut()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("importer@example.com", "secret-pw-3").result
    XSSFWorkbook().use { book ->
      val sheet = book.createSheet("Stops")
      sheet.createRow(0).apply { createCell(0).setCellValue("Address"); createCell(1).setCellValue("Notes") }
      sheet.createRow(1).apply { createCell(0).setCellValue("1 High Street"); createCell(1).setCellValue("Back door") }
      File(app.cacheDir, "stops.xlsx").outputStream().use(book::write)
    }
    val sheetUri = Uri.parse("content://test.sheets/stops.xlsx")
    Robolectric.setupContentProvider(SheetProvider::class.java, "test.sheets")
    shadowOf(app.contentResolver).registerInputStreamSupplier(sheetUri) { File(app.cacheDir, "stops.xlsx").inputStream() }
    val open = Intent(app, ImportActivity::class.java).setData(sheetUri)

    val activity = Robolectric.buildActivity(ImportActivity::class.java, open).setup().get()
    val deadline = System.currentTimeMillis() + 20_000
    while (activity.viewPager.adapter == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }

    val page = (activity.viewPager.adapter as ImportPagerAdapter).headerFragments.first() as ImportViewPagerHeaderMapFragment
    assertEquals(listOf("Address", "Notes"), page.options.map { it.label })
    assertEquals(listOf("1 High Street", "Back door"), page.rows.single().toList())
  }
}
