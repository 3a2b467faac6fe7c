/*
 * Starts LocalServer in the test process and builds a Retrofit ObviRixApi with Moshi against the
 * URL it publishes as a system property. The first test writes a one-sheet XLSX to a temp file and
 * passes it with its extension to Converter, whose result is read as CSV lines. The second test
 * checks that the Moshi adapter for ObviRixResponse refuses a reply with no usable data.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.File
import localapi.server.LocalServer
import obvirix.ObviRixApi
import okhttp3.OkHttpClient
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Spreadsheet import: a workbook goes through the conversion API and comes back as CSV. */
class ConverterTest {
  private val moshi = Moshi.Builder().build()

  @Test
  fun aWorkbookIsUploadedConvertedAndDownloadedAsCsv() {
    LocalServer.start()
    val api = Retrofit.Builder()
      .baseUrl(System.getProperty(LocalServer.OBVIRIX_URL)!!)
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()
      .create(ObviRixApi::class.java)
    val sheet = File.createTempFile("stops", ".xlsx")
    XSSFWorkbook().use { book ->
      val rows = book.createSheet("Stops")
      rows.createRow(0).apply { createCell(0).setCellValue("Address"); createCell(1).setCellValue("Notes") }
      rows.createRow(1).apply { createCell(0).setCellValue("1 High Street"); createCell(1).setCellValue("Back door") }
      sheet.outputStream().use(book::write)
    }

    val csv = Converter(OkHttpClient(), api).convert(sheet, "xlsx")

    // Blank lines are filtered so a trailing newline in the CSV does not matter.
    assertEquals(listOf("Address,Notes", "1 High Street,Back door"), csv.readLines().filter { it.isNotBlank() })
  }

  @Test
  fun aReplyWithoutDataIsRejected() {
    val adapter = moshi.adapter(ObviRixResponse::class.java)
    // A missing data field and an explicit null are both rejected with JsonDataException rather
    // than producing a response.
    assertThrows(JsonDataException::class.java) { adapter.fromJson("{\"other\":1}") }
    assertThrows(JsonDataException::class.java) { adapter.fromJson("{\"data\":null}") }
  }
}
