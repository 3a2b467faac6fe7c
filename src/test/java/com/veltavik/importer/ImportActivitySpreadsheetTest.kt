package com.veltavik.importer

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import app.importer.CheckboxOptionView
import com.eltavo.route_optimiser.R
import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.StopType
import com.veltavik.kit.entity.Point
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.result.getOrNull
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.HomeFragment
import com.veltavik.ui.home.editroute.EditRouteFragment
import com.veltavik.ui.releaseComposeDispatcher
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Importing a spreadsheet as the app does it: ImportActivity, opened on an XLSX file, has it
 * converted to CSV by the conversion API (the local server started with the app) and offers its
 * columns for mapping, with the sheet's rows as previews; opened from the planning screen's menu on
 * a CSV picked in the document picker, its pager's intro, column and last pages import the rows
 * into a new route, and the intro's cancel closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImportActivitySpreadsheetTest {

  /** Gives the test's files their type (CSV or a workbook) and name, as a document provider would. */
  class SheetProvider : ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri) =
      if (uri.path!!.endsWith(".csv")) "text/csv" else "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
      MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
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
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.eltavo.route_optimiser.androidx-startup")
    releaseComposeDispatcher()
  }

  @After
  fun signOut() = FirebaseAuth.getInstance().signOut()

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

  @Test
  fun aCsvThatCannotBeOpenedShowsTheFailedImport() {
    val app = RuntimeEnvironment.getApplication()
    FirebaseAuth.getInstance().signOut()
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("unreadable@example.com", "secret-pw-3").result
    // The provider names the file but serves no stream for it, as when the file has since gone.
    val csvUri = Uri.parse("content://test.sheets/gone.csv")
    Robolectric.setupContentProvider(SheetProvider::class.java, "test.sheets")
    val open = Intent(app, ImportActivity::class.java).setData(csvUri)

    val activity = Robolectric.buildActivity(ImportActivity::class.java, open).setup().get()
    val deadline = System.currentTimeMillis() + 5_000
    while (activity.failedImportLayout.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    assertEquals(View.VISIBLE, activity.failedImportLayout.visibility)
  }

  private val app get() = RuntimeEnvironment.getApplication() as CircuitApp

  private fun settle() = repeat(30) {
    Thread.sleep(100)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
  }

  private fun root(view: View?): RootForTest? = when (view) {
    is RootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
  }

  /** Taps the compose node of any window (the planning screen's or its menu's popup) that says [text]. */
  private fun tap(text: String) {
    val windows = WindowManagerGlobal.getInstance()
    val node = windows.viewRootNames.mapNotNull { root(windows.getRootView(it)) }
      .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
      .first { SemanticsActions.OnClick in it.config && (it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } ||
        it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)) }
    node.config[SemanticsActions.OnClick].action!!.invoke()
    // While the menu shows, its popup asks for a frame after each frame, so the looper is never idle.
    repeat(300) { shadowOf(Looper.getMainLooper()).runOneTask() }
  }

  /**
   * Signs in with a route, picks Import spreadsheet from its planning screen's menu and, in the
   * document picker that the import screen opens, a CSV of two London stops; returns the app and the
   * import screen once its pager shows.
   */
  private fun importFromMenu(
    email: String,
    csv: String = "Address 1,City,Postcode,Notes\n221B Baker Street,London,NW1 6XE,Ring twice\n10 Downing Street,London,SW1A 2AA,Front desk\n",
  ): Pair<MainActivity, ImportActivity> {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret-pw-3")
    shadowOf(Looper.getMainLooper()).idle()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    runBlocking {
      app.component.settingsRepositoryProvider.get().updateSettings(null, emptyMap())
      app.component.createRouteProvider.get()("Monday deliveries", true)
    }
    settle()
    val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.primaryNavigationFragment as HomeFragment
    // The planning screen composed afresh from its view model's state (see EditRouteFragmentTest).
    val planning = (home.childFragmentManager.findFragmentById(R.id.fragment_container) as EditRouteFragment).requireView() as ViewGroup
    val parent = planning.parent as ViewGroup
    val index = parent.indexOfChild(planning)
    parent.removeViewAt(index)
    parent.addView(planning, index)
    settle()
    tap(main.getString(R.string.more_options))
    tap(main.getString(R.string.import_spreadsheet))

    val csvUri = Uri.parse("content://test.sheets/thursday-drops.csv")
    Robolectric.setupContentProvider(SheetProvider::class.java, "test.sheets")
    shadowOf(app.contentResolver).registerInputStreamSupplier(csvUri) { csv.byteInputStream() }
    val activity = Robolectric.buildActivity(ImportActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    val picker = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(csvUri))
    val deadline = System.currentTimeMillis() + 20_000
    while (activity.viewPager.adapter == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    return main to activity
  }

  private inline fun <reified T : Fragment> ImportActivity.page(): View = supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()

  /** The words a page shows. */
  private fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
  }

  @Test
  fun aCsvPickedFromThePlanningMenuIsImportedThroughTheIntroColumnAndLastPages() {
    val (main, activity) = importFromMenu("csv-importer@example.com")
    val intro = activity.page<ImportViewPagerIntroFragment>()
    assertEquals(listOf(main.getString(R.string.import_spreadsheet), main.getString(R.string.next_button), main.getString(R.string.cancel)), intro.texts())

    intro.findViewById<View>(R.id.import_intro_fragment_continue)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(1, activity.viewPager.currentItem)
    // The addresses' columns are found by name; the one column page asks for the driver's information.
    val columns = activity.page<ImportViewPagerHeaderMapFragment>()
    assertEquals(main.getString(R.string.import_select_extra_information_arrival_title), columns.findViewById<TextView>(R.id.import_header_map_fragment_title)!!.text.toString())
    val options = columns.findViewById<ViewGroup>(R.id.import_header_map_fragment_option_container)!!
    (0 until options.childCount).map { options.getChildAt(it) as CheckboxOptionView }.single { it.title == "Notes" }.performClick()
    columns.findViewById<View>(R.id.import_header_map_fragment_skip)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(2, activity.viewPager.currentItem)

    val last = activity.page<ImportViewPagerOutroFragment>()
    assertEquals(listOf(main.getString(R.string.import_outro_title), main.getString(R.string.import_action_title)), last.texts())
    last.findViewById<View>(R.id.import_intro_fragment_continue)!!.performClick()
    val deadline = System.currentTimeMillis() + 20_000
    while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    settle()
    assertTrue(activity.isFinishing)
    assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    val route = runBlocking {
      app.component.routeRepositoryProvider.get().fetchRoutes(RouteCollection.Default, 10, Freshness.SERVER_OR_FALLBACK).getOrNull()
    }.orEmpty().single { it.title == "thursday-drops" }
    val stops = runBlocking { app.component.stopRepositoryProvider.get().fetchStops(route.id, Freshness.SERVER_OR_FALLBACK) }
      .filter { it.type == StopType.WAYPOINT }
    // Each stop geocoded at the address book's point, with its Notes cell as its notes.
    assertEquals(listOf(Triple("10 Downing Street", Point(51.50344, -0.12770), "Front desk"), Triple("221B Baker Street", Point(51.52377, -0.15856), "Ring twice")),
      stops.map { Triple(it.address.line1(), it.address.point, it.notes) }.sortedBy { it.first })
  }

  @Test
  fun theIntrosCancelClosesTheImport() {
    val (main, activity) = importFromMenu("csv-cancel@example.com")
    val cancel = activity.page<ImportViewPagerIntroFragment>().findViewById<TextView>(R.id.import_intro_fragment_cancel_text)!!
    assertEquals(main.getString(R.string.cancel), cancel.text.toString())
    cancel.performClick()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun aRowThatFailsToGeocodeOffersSuggestionsWithTheStreetOnTheFirstLine() {
    // The last row's street has a full stop where its space should be, so it is found only by search.
    val (_, activity) = importFromMenu("csv-suggestions@example.com",
      "Address 1,City,Postcode,Notes\n221B Baker Street,London,NW1 6XE,\n10 Downing Street,London,SW1A 2AA,\n" +
        "1 Oxford Street,London,W1D 1AN,\n87 Regent Street,London,W1B 4EH,\n25 Shaftesbury.Avenue,London,W1D 7EG,\n")
    activity.page<ImportViewPagerIntroFragment>().findViewById<View>(R.id.import_intro_fragment_continue)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    activity.page<ImportViewPagerHeaderMapFragment>().findViewById<View>(R.id.import_header_map_fragment_skip)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    activity.page<ImportViewPagerOutroFragment>().findViewById<View>(R.id.import_intro_fragment_continue)!!.performClick()
    val deadline = System.currentTimeMillis() + 30_000
    while (activity.suggestionsContainer.childCount == 0 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    val row = activity.suggestionsContainer.getChildAt(0) as ImportMappingRowView
    val suggestion = row.suggestionsContainer.getChildAt(0) as SuggestionRow
    assertEquals("25 Shaftesbury Avenue" to "London W1D 7EG", suggestion.line1View.text.toString() to suggestion.line2View.text.toString())
  }
}
