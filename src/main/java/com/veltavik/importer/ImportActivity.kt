/*
 * Takes a file the user shares or picks, reads its rows, works out which columns hold address
 * parts, resolves each row to a stop and creates a route from the stops. onCreate gets a URI from
 * the launching intent or from the document picker, and parseFile then reads it on a background
 * thread: CSV and tab text directly, spreadsheets through the injected converter. Header names and
 * rows reach detectColumns on the UI thread, and continueMapping then either starts geocodeRows at
 * once or shows pages for choosing columns. geocodeRows submits rows to a two-thread pool and
 * starts a retry task, and importRows turns the resolved queries into stops named after the file.
 * A 0 to 1000 progress animation runs through these steps and pauses with the activity.
 */
package com.veltavik.importer

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager.widget.ViewPager
import app.error.logging.LogBroadcaster
import app.importer.AddressSpecificity
import app.importer.ConditionalRunnable
import app.importer.CreateRouteDependencies
import app.importer.ErrorFinishClickListener
import app.importer.FailedRow
import app.importer.FinishOnClickListener
import app.importer.ImportActivityListener
import app.importer.GeocodeRetryTask
import app.importer.ImportRowsClickListener
import app.importer.ImportStopQuery
import app.importer.ImportedStop
import com.eltavo.route_optimiser.import_export.Header
import com.univocity.parsers.common.processor.RowListProcessor
import com.univocity.parsers.csv.CsvParser
import com.univocity.parsers.csv.CsvParserSettings
import com.univocity.parsers.tsv.TsvParser
import com.univocity.parsers.tsv.TsvParserSettings
import com.veltavik.auth.AuthManager
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.importer.convert.Converter
import com.veltavik.kit.entity.Point
import com.eltavo.route_optimiser.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import storage.StorageProvider
import util.RowBuffer
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.Lazy

/**
 * The view fields below are bound in onCreate only for a logged-in user, and the later steps read
 * them on the assumption that onCreate got that far.
 */
class ImportActivity : AppCompatActivity(), ImportMappingRowView.Listener {
    /**
     * Used only by convertSpreadsheet, on an io thread, with the copied temp file and its
     * extension, "xlsx" or "xls".
     */
    @Inject
    lateinit var converter: Converter

    /**
     * Receives conversion errors from ImportErrorHandler before the failure screen is shown.
     */
    @Inject
    lateinit var logBroadcaster: LogBroadcaster

    /**
     * Checked once in onCreate; a logged-out user sees a toast and the activity finishes before
     * any view is bound.
     */
    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var geocoder: Lazy<PlacesApiAdapter>

    /**
     * Lazy, so the dependencies are created only when importRows calls get() and reads
     * createWholeRoute, eventTracking and scope from them.
     */
    @Inject
    lateinit var routeImporter: Lazy<CreateRouteDependencies>

    lateinit var viewPager: ViewPager
    lateinit var suggestionsContainer: LinearLayout
    lateinit var submitCard: CardView
    lateinit var introText: TextView
    lateinit var suggestionsScrollView: ScrollView
    lateinit var importingLayout: ConstraintLayout
    lateinit var headerMappingLayout: ConstraintLayout
    @JvmField var pendingRows = ArrayList<ImportStopQuery>()
    @JvmField var rowBuffer = RowBuffer(1)
    lateinit var progressBar: ContentLoadingProgressBar
    lateinit var failedImportLayout: ConstraintLayout
    lateinit var failedFixCard: CardView
    lateinit var failedImportText: TextView

    /**
     * Set before parsing starts on both intake paths; importRows reads it later to name the route.
     */
    @JvmField var fileUri: Uri? = null
    /**
     * onCreate replaces this subject before subscribing to it, so the debounced pipeline only sees
     * values sent to the replacement.
     */
    @JvmField var debounceSubject = PublishSubject.create<ImportFile>()
    /**
     * -1 means not yet counted; geocodeRows records the row count on its first call only, so later
     * calls keep the first count.
     */
    @JvmField var totalRowCount = -1
    /**
     * Holds the most recently started animator, which onPause and onResume pause and resume.
     */
    @JvmField var progressAnimator: ValueAnimator? = null
    /**
     * Set when the activity pauses while an animator is running; onResume shows a toast whenever
     * it is set.
     */
    @JvmField var pausedDuringImport = false
    /**
     * Guards the counting in countResolvedQueries while other threads fill the query array.
     */
    @JvmField val lock = Any()

    /**
     * Animates the bar up to 1000 over duration milliseconds with easing, starting from 0 or from
     * the current progress. For example, parseFile passes 30000 and false, so the bar fills from
     * empty over 30 seconds.
     */
    fun animateProgress(duration: Int, fromCurrentProgress: Boolean) {
        val animator = ValueAnimator.ofInt(if (fromCurrentProgress) progressBar.progress else 0, 1000)
        progressAnimator = animator
        animator.duration = duration.toLong()
        animator.interpolator = FastOutSlowInInterpolator()
        // Each animation frame writes its current value into progressBar through this listener.
        animator.addUpdateListener(AnimationUpdateListener(this))
        animator.start()
        // Makes both views visible on every call, so a new animation shows the bar again after
        // showHeaderMapping has hidden it.
        progressBar.visibility = View.VISIBLE
        importingLayout.visibility = View.VISIBLE
    }

    /**
     * Any result without a data intent, such as a cancelled picker, ends the activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            finish()
            return
        }

        when (requestCode) {
            // Matches the request code that onCreate passes when it opens the document picker.
            45 -> {
                fileUri = data.data
                parseFile(data.data)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ((application as StorageProvider).getStorage() as ImportActivityListener).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.import_activity)
        // All binding and file intake happen only on this branch.
        if (authManager.isLoggedIn()) {
            val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
            toolbar.title = ""
            // mutate() gives this toolbar its own copy of the drawable, so the white tint does not
            // change other users of the same icon.
            toolbar.navigationIcon!!.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            toolbar.setNavigationOnClickListener(ErrorFinishClickListener(this, 0))
            viewPager = findViewById(R.id.header_mapping_viewpager)!!
            suggestionsContainer = findViewById(R.id.suggestions_manual_entry_container)!!
            submitCard = findViewById(R.id.suggestions_manual_submit)!!
            introText = findViewById(R.id.suggestions_manual_intro_text)!!
            suggestionsScrollView = findViewById(R.id.suggestions_manual_scrollview)!!
            importingLayout = findViewById(R.id.import_activity_importing)!!
            headerMappingLayout = findViewById(R.id.import_activity_header_mapping)!!
            progressBar = findViewById(R.id.import_progress)!!
            failedImportLayout = findViewById(R.id.import_activity_failed_import)!!
            failedFixCard = findViewById(R.id.failed_import_fix_button)!!
            failedImportText = findViewById(R.id.failed_import_manual_text)!!
            window.statusBarColor = resources.getColor(R.color.md_blue_700)

            debounceSubject = PublishSubject.create()
            // Text pushed to the subject reaches ImportFileHandler only after 750 ms with no newer
            // value. For example, "a", "ab" and "abc" sent quickly in a row yield a single "abc"
            // event.
            debounceSubject.debounce(750, TimeUnit.MILLISECONDS)
                    .flatMap(ImportFileHandler(this, 0))
                    .subscribe({ }, { it.printStackTrace() })
            // Intent data is preferred, then an EXTRA_STREAM extra, but only when that extra is a
            // Uri. With neither, the document picker is opened.
            val shareIntentUri = if (intent.data != null) {
                intent.data
            } else if (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) is Uri) {
                intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            } else {
                null
            }
            if (shareIntentUri != null) {
                // Clears the URI from the intent once it has been taken, so later reads of
                // intent.data see null.
                intent.data = null
                // Only exceptions thrown on this thread are caught here, that is from
                // animateProgress or from starting the thread. Errors inside the parse thread do
                // not reach this catch.
                try {
                    fileUri = shareIntentUri
                    parseFile(shareIntentUri)
                } catch (err: Exception) {
                    finish()
                }
            } else {
                val mimeTypes = arrayOf(
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.ms-excel",
                        "text/*")
                with(Intent(Intent.ACTION_OPEN_DOCUMENT)) {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivityForResult(this, 45)
                }
            }
        } else {
            Toast.makeText(this, R.string.intro_session_expired_title, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Starts a 30 second progress animation, then reads the file off the main thread. The uri!!
     * inside the thread throws on that thread if uri is null.
     */
    fun parseFile(uri: Uri?) {
        animateProgress(30000, false)
        Thread(Runnable {
            // The two CSV MIME types use the comma reader and the two spreadsheet types go through
            // the converter, which hands back CSV. Every other type, including null, goes to the
            // tab reader.
            when (contentResolver.getType(uri!!)) {
                "text/csv",
                "text/comma-separated-values" -> readCsv(uri)

                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-excel" -> convertSpreadsheet(uri)

                else -> readTsv(uri)
            }
        }).start()
    }

    /**
     * The first record becomes the header row and every later record a data row, all held in
     * memory by the RowListProcessor. Delimiter detection lets files split by semicolons or other
     * characters parse as well.
     */
    fun readCsv(uri: Uri) {
        val settings = CsvParserSettings()
        settings.isHeaderExtractionEnabled = true
        settings.isDelimiterDetectionEnabled = true
        val headers = RowListProcessor()
        settings.setProcessor(headers)
        settings.isLineSeparatorDetectionEnabled = true
        val parser = CsvParser(settings)
        var inputStreamReader: InputStreamReader? = null
        try {
            // Only FileNotFoundException is handled; showImportFailure posts its work to the UI
            // thread, so calling it from this background thread is fine.
            inputStreamReader = InputStreamReader(contentResolver.openInputStream(uri))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            showImportFailure()
            return
        }
        parser.parse(inputStreamReader)
        // An empty file leaves headers and rows null, so detectColumns receives zero columns and
        // no rows.
        val colHeaders = headers.headers ?: emptyArray()
        val rows: List<Array<String?>> = headers.rows ?: emptyList()
        val cells = Array(colHeaders.size) { Header(colHeaders[it]) }
        // Posted to the UI thread because detectColumns can go on to build views and pages.
        runOnUiThread { detectColumns(cells, rows) }
    }

    /**
     * Copies the document into a temp file because the converter takes a File. The extension is
     * "xlsx" for the OpenXML sheet MIME type and "xls" otherwise. The conversion result is then
     * delivered on the main thread to ImportFileHandler.
     */
    fun convertSpreadsheet(uri: Uri) {
        var file: File? = null
        val extension = if (contentResolver.getType(uri).equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) "xlsx" else "xls"
        try {
            // If creating the temp file throws, file stays null and the later file!! throws inside
            // map. That error then goes to ImportErrorHandler.
            file = File.createTempFile("prefix", ".$extension")
            try {
                val inputStream = contentResolver.openInputStream(uri)!!
                var outputStream: FileOutputStream? = null
                try {
                    outputStream = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    // Copies in 1 KB chunks until read returns 0 or less, where -1 marks the end
                    // of the stream.
                    while (true) {
                        val read = inputStream.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        outputStream.write(buffer, 0, read)
                    }
                } catch (error: Exception) {
                    // a failed copy leaves the partially written file in place
                } finally {
                    try {
                        outputStream?.close()
                        inputStream.close()
                    } catch (error: IOException) {
                        // failures while closing are ignored
                    }
                }
            } catch (error: IOException) {
                error.printStackTrace()
            }
        } catch (error: IOException) {
            error.printStackTrace()
        }

        // The emitted value is ignored; it only makes the conversion run on an io thread.
        Observable.just("")
                .subscribeOn(Schedulers.io())
                .map {
                    converter.convert(file!!, extension)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ImportFileHandler(this, 1), ImportErrorHandler(this, 0))
    }

    /**
     * Same flow as readCsv but with tab-separated parsing and no delimiter detection. It handles
     * every MIME type that parseFile does not match, including a null type.
     */
    fun readTsv(uri: Uri) {
        val settings = TsvParserSettings()
        settings.isHeaderExtractionEnabled = true
        val headers = RowListProcessor()
        settings.setProcessor(headers)
        settings.isLineSeparatorDetectionEnabled = true
        val parser = TsvParser(settings)
        var inputStreamReader: InputStreamReader? = null
        try {
            inputStreamReader = InputStreamReader(contentResolver.openInputStream(uri))
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            showImportFailure()
            return
        }
        parser.parse(inputStreamReader)

        val colHeaders = headers.headers ?: emptyArray()
        val rows: List<Array<String?>> = headers.rows ?: emptyList()

        val cells = Array(colHeaders.size) { Header(colHeaders[it]) }
        runOnUiThread { detectColumns(cells, rows) }
    }

    /**
     * First drops rows with no non-blank cell; trimming removes every character up to ' ', so ["
     * ", null] is dropped and ["", "5"] is kept. It then maps header labels to fields by keyword.
     * For each label, the first branch that matches wins, and a later column overwrites an earlier
     * one for the same field.
     */
    fun detectColumns(cells: Array<Header>, lines: List<Array<String?>>) {
        val rows = mutableListOf<Array<String?>>()
        for (row in lines) {
            var hasInfo = false
            for (word in row) {
                if (word != null && word.trim { it <= ' ' }.isNotEmpty()) {
                    hasInfo = true
                    break
                }
            }
            if (hasInfo) {
                rows.add(row)
            }
        }
        val spec = AddressSpecificity(cells, rows)
        for (i in spec.components.indices) {
            // Columns whose label is null are skipped.
            val text = spec.components[i].label ?: continue
            val lowerCaseText = text.lowercase()
            // Checked before the plain "address" branch, so "Full Address" sets fullMatchLevel
            // rather than streetLevel.
            if (lowerCaseText.contains("full address")) {
                spec.fullMatchLevel = i
            } else if (
                    lowerCaseText.contains("lat") || lowerCaseText.contains("latitude")) {
                spec.houseNumberIndex = i
            } else if (
                    lowerCaseText.contains("lng")
                    || lowerCaseText.contains("longitude")
                    || lowerCaseText.contains("long")) {
                spec.streetIndex = i
            } else if (lowerCaseText.contains("address")) {
                if (lowerCaseText.contains("one") || lowerCaseText.contains("1")) {
                    spec.streetLevel = i
                } else if (lowerCaseText.contains("two") || lowerCaseText.contains("2")) {
                    spec.cityLevel = i
                } else if (spec.streetLevel == -1) {
                    spec.streetLevel = i
                }
            } else if (lowerCaseText.contains("two")) {
                spec.cityLevel = i
            } else if (lowerCaseText.contains("city") || lowerCaseText.contains("town")) {
                spec.postcodeLevel = i
            } else if (lowerCaseText.contains("state") || lowerCaseText.contains("county") ||
                    lowerCaseText.contains("prov") || lowerCaseText.contains("province")) {
                spec.regionLevel = i
            } else if (lowerCaseText.contains("zip") ||
                    lowerCaseText.contains("postcode") || lowerCaseText.contains("postal code")) {
                spec.countryLevel = i
            } else if (lowerCaseText.contains("country")) {
                spec.districtLevel = i
            }
        }

        // No recognised header: treat the header line itself as a data row
        if (spec.fullMatchLevel == -1 &&
                spec.streetLevel == -1 &&
                spec.cityLevel == -1 &&
                spec.postcodeLevel == -1 &&
                spec.regionLevel == -1 &&
                spec.districtLevel == -1 &&
                spec.countryLevel == -1 &&
                (spec.houseNumberIndex == -1 || spec.streetIndex == -1)) {
            // When no label was recognised, the header line is treated as data, so a file without
            // a header row does not lose its first record. For example, labels "12 High St" and
            // "Leeds" match no keyword and are added as an extra row at the end.
            val row = spec.components.indices.map { spec.components[it].label }
            spec.rows.add(row.toTypedArray())
        }
        continueMapping(spec)
    }

    /**
     * A resolved spec with column indices goes straight to geocoding with an all-null query array,
     * one slot per row. A resolved spec without them gets a pager holding only the
     * extra-information page, and an unresolved spec gets the full pager.
     */
    fun continueMapping(spec: AddressSpecificity) {
        if (spec.isResolved()) {
            if (spec.columnIndices != null) {
                geocodeRows(spec, arrayOfNulls(spec.rows.size))
            } else {
                showHeaderMapping(spec, true)
            }
        } else {
            showHeaderMapping(spec, false)
        }
    }

    /**
     * Adds one single-select page for each field still at -1, in a fixed order, and always adds
     * the multi-select extra-information page last. Every page gets all components as options and
     * the rows as previews. Pages that are not shown are passed to PagerNavigationListener as
     * null.
     */
    fun showHeaderMapping(spec: AddressSpecificity, addressMapped: Boolean) {
        val fragments = ArrayList<Fragment>()
        var streetFragment: ImportViewPagerHeaderMapFragment? = null
        if (spec.streetLevel == -1 && !addressMapped) {
            streetFragment = ImportViewPagerHeaderMapFragment()
            streetFragment.setHeaderText(getString(R.string.import_select_street_name_title))
            streetFragment.singleSelect = true
            streetFragment.options = spec.components
            streetFragment.rows = spec.rows
            fragments.add(streetFragment)
        }
        var secondaryStreetFragment: ImportViewPagerHeaderMapFragment? = null
        if (spec.cityLevel == -1 && !addressMapped) {
            secondaryStreetFragment = ImportViewPagerHeaderMapFragment()
            secondaryStreetFragment.setHeaderText(getString(R.string.import_select_secondary_street_name_title))
            secondaryStreetFragment.singleSelect = true
            secondaryStreetFragment.options = spec.components
            secondaryStreetFragment.rows = spec.rows
            fragments.add(secondaryStreetFragment)
        }
        var cityFragment: ImportViewPagerHeaderMapFragment? = null
        // Page titles follow the field names that detectColumns assigns, so a missing
        // postcodeLevel produces the city page and a missing houseNumberIndex produces the
        // latitude page.
        if (spec.postcodeLevel == -1 && !addressMapped) {
            cityFragment = ImportViewPagerHeaderMapFragment()
            cityFragment.setHeaderText(getString(R.string.import_select_city_title))
            cityFragment.singleSelect = true
            cityFragment.options = spec.components
            cityFragment.rows = spec.rows
            fragments.add(cityFragment)
        }
        var stateFragment: ImportViewPagerHeaderMapFragment? = null
        if (spec.regionLevel == -1 && !addressMapped) {
            stateFragment = ImportViewPagerHeaderMapFragment()
            stateFragment.setHeaderText(getString(R.string.import_select_state_title))
            stateFragment.singleSelect = true
            stateFragment.options = spec.components
            stateFragment.rows = spec.rows
            fragments.add(stateFragment)
        }
        var zipFragment: ImportViewPagerHeaderMapFragment? = null
        if (spec.countryLevel == -1 && !addressMapped) {
            zipFragment = ImportViewPagerHeaderMapFragment()
            zipFragment.setHeaderText(getString(R.string.import_select_zip_post_code_title))
            zipFragment.singleSelect = true
            zipFragment.options = spec.components
            zipFragment.rows = spec.rows
            fragments.add(zipFragment)
        }
        var latitudeFragment: ImportViewPagerHeaderMapFragment? = null
        if (spec.houseNumberIndex == -1 && !addressMapped) {
            latitudeFragment = ImportViewPagerHeaderMapFragment()
            latitudeFragment.setHeaderText(getString(R.string.import_select_latitude_title))
            latitudeFragment.singleSelect = true
            latitudeFragment.options = spec.components
            latitudeFragment.rows = spec.rows
            fragments.add(latitudeFragment)
        }
        var longitudeFragment: ImportViewPagerHeaderMapFragment? = null
        if (spec.streetIndex == -1 && !addressMapped) {
            longitudeFragment = ImportViewPagerHeaderMapFragment()
            longitudeFragment.setHeaderText(getString(R.string.import_select_longitude_title))
            longitudeFragment.singleSelect = true
            longitudeFragment.options = spec.components
            longitudeFragment.rows = spec.rows
            fragments.add(longitudeFragment)
        }
        val extraInfoFragment = ImportViewPagerHeaderMapFragment()
        extraInfoFragment.setHeaderText(getString(R.string.import_select_extra_information_arrival_title))
        extraInfoFragment.singleSelect = false
        extraInfoFragment.options = spec.components
        extraInfoFragment.rows = spec.rows
        fragments.add(extraInfoFragment)
        val adapter = ImportPagerAdapter(supportFragmentManager)
        adapter.listener = PagerNavigationListener(this, streetFragment, spec, secondaryStreetFragment, cityFragment,
                stateFragment, zipFragment, latitudeFragment, longitudeFragment, extraInfoFragment)
        adapter.headerFragments = fragments
        viewPager.adapter = adapter
        // There are at most eight pages, so a limit of 20 keeps every page alive and selections
        // survive swiping between them.
        viewPager.offscreenPageLimit = 20
        progressBar.visibility = View.GONE
    }

    /**
     * Each non-null row goes to the two-thread pool with its index i, along with the shared
     * queries array and failedRows list. GeocodeRetryTask runs on its own thread with the same
     * pool and lists.
     */
    fun geocodeRows(spec: AddressSpecificity, queries: Array<ImportStopQuery?>) {
        val service: ExecutorService = Executors.newFixedThreadPool(2)
        val rows = spec.rows
        val failedRows = ArrayList<FailedRow>()
        if (totalRowCount == -1) {
            totalRowCount = rows.size
        }
        for (i in 0 until rows.size) {
            val row = rows[i]
            if (row != null) {
                service.submit(WaypointResolveTask(this, spec, row, queries, i, rows, failedRows))
            }
        }
        Thread(GeocodeRetryTask(this, service, failedRows, spec, queries)).start()
    }

    /**
     * Counts the filled slots under lock; for example, an array of five with three queries set
     * returns 3.
     */
    fun countResolvedQueries(queries: Array<ImportStopQuery?>): Int {
        synchronized(lock) {
            var count = 0
            for (query in queries) {
                if (query != null) {
                    count++
                }
            }
            return count
        }
    }

    /**
     * Null slots are skipped, and a PlaceId is built only when the query has a street value. The
     * route name is the provider's display name for content URIs, or otherwise the last path
     * segment, cut before its first dot.
     */
    fun importRows(queries: Array<ImportStopQuery?>) {
        val stops = mutableListOf<ImportedStop>()
        for (row in queries) {
            if (row != null) {
                val place = if (row.street != null) PlaceId(row.street!!, row.placeTypes) else null
                stops.add(ImportedStop(
                        GeocodedAddress(row.searchText, row.languageTag, place, row.placeName, row.city, Point(row.latitude, row.longitude)),
                        row.postalCode,
                        row.session)
                )
            }
        }
        val service = routeImporter.get()
        var fileName: String? = null
        try {
            if (fileUri != null && fileUri?.scheme != null && fileUri!!.scheme.equals("content")) {
                val cursor = contentResolver.query(fileUri!!, null, null, null, null)
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        val fileNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // A missing DISPLAY_NAME column gives index -1 and getString throws; the
                        // catch sets the name to null, so the path fallback below runs.
                        fileName = cursor.getString(fileNameIndex)
                    }
                } catch (e: Exception) {
                    fileName = null
                } finally {
                    cursor?.close()
                }
            }
            if (fileName == null) {
                fileName = fileUri!!.path!!
                val cut = fileName.lastIndexOf('/')
                if (cut != -1) {
                    fileName = fileName.substring(cut + 1)
                }
            }
            if (fileName.contains(".")) {
                // Keeps the text before the first dot, so "Monday stops.v2.csv" gives "Monday
                // stops" and ".csv" gives an empty name.
                fileName = fileName.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
        } catch (e: Exception) {
            // Any failure here, such as a null fileUri or path, leaves the name null, and an empty
            // string is passed instead.
            fileName = null
        }
        // The route is created from the stops through the grouped route-creation dependencies.
        ImportLegacyAdapter(service.createWholeRoute, service.eventTracking, service.scope).importFile(fileName ?: "", stops)
        val mainActivityIntent = Intent()
        mainActivityIntent.setClassName(this, "com.veltavik.ui.MainActivity")
        // MainActivity is started only when the activity was not launched for a result; the
        // activity finishes either way.
        if (callingActivity == null) {
            startActivity(mainActivityIntent)
        }
        finish()
    }

    /**
     * The dialog is cancelable, so back or an outside tap closes only the dialog and does not run
     * the positive-button listener.
     */
    fun showTooManyStopsError() {
        AlertDialog.Builder(this)
            .setTitle(R.string.import_spreadsheet_error_title)
            .setMessage(R.string.import_error_too_many_stops_message)
            .setPositiveButton("OK", FinishOnClickListener(this)).setCancelable(true)
            .show()
    }

    /**
     * Swaps the progress bar for a list with one row view per failed row, placed at position i.
     * Each row view carries the original row index, its cells, the suggestion text and the
     * suggestions found. Removing all views first stops repeat calls from duplicating rows.
     */
    fun showSuggestions(spec: AddressSpecificity, queries: Array<ImportStopQuery?>, failedRows: ArrayList<FailedRow>) {
        suggestionsScrollView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        suggestionsContainer.removeAllViews()
        for (i in 0 until failedRows.size) {
            val rowView = ImportMappingRowView(this, failedRows[i], this)
            rowView.index = failedRows[i].index
            rowView.values = failedRows[i].values
            rowView.bind(buildSuggestionText(spec, failedRows[i].values), failedRows[i].suggestions)
            suggestionsContainer.addView(rowView, i)
        }
        // Posted so the scroll to the top runs after the new rows have been laid out.
        suggestionsScrollView.post { suggestionsScrollView.fullScroll(View.FOCUS_UP) }
        submitCard.setOnClickListener(ImportRowsClickListener(this, failedRows, spec, queries))
    }

    /**
     * Joins the cells at streetLevel, cityLevel, spec.postcodeLevel and spec.regionLevel with ",
     * ", skipping fields that are unset or hold null cells, then removes the trailing separator.
     * Each set index must lie within the row. For example, ["1 Main St", null, "Leeds"] with
     * indices 0, 1 and 2 gives "1 Main St, Leeds".
     */
    fun buildAddress(spec: AddressSpecificity, row: Array<String?>): String {
        var result = ""
        var streetLevel = spec.streetLevel
        var cityLevel = spec.cityLevel
        var countryLevel = spec.postcodeLevel
        var postcodeLevel = spec.regionLevel
        var streetText = if (streetLevel != -1) row[streetLevel] else null
        var cityText = if (cityLevel != -1) row[cityLevel] else null
        var postcodeText = if (countryLevel != -1) row[countryLevel] else null
        var regionText = if (postcodeLevel != -1) row[postcodeLevel] else null
        if (streetLevel != -1 && streetText != null) {
            result += streetText + ", "
        }
        if (cityLevel != -1 && cityText != null) {
            result += cityText + ", "
        }
        if (countryLevel != -1 && postcodeText != null) {
            result += postcodeText + ", "
        }
        if (postcodeLevel != -1 && regionText != null) {
            result += regionText + ", "
        }
        if (result.length > 2) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

    /**
     * Appends, in order, the cells at fullMatchLevel, streetLevel, cityLevel, spec.postcodeLevel,
     * spec.countryLevel, regionLevel and districtLevel. Indices outside the row are skipped, so
     * short rows do not throw. For example, with only fullMatchLevel 0 set, ["1 Main St, Leeds"]
     * becomes "1 Main St, Leeds, " and trimming gives "1 Main St, Leeds".
     */
    fun buildSuggestionText(spec: AddressSpecificity, row: Array<String?>): String {
        var result = ""
        val fullMatchLevel = spec.fullMatchLevel
        val streetLevel = spec.streetLevel
        val cityLevel = spec.cityLevel
        val countryLevel = spec.postcodeLevel
        val regionLevel = spec.regionLevel
        val districtLevel = spec.districtLevel
        val postcodeLevel = spec.countryLevel

        if (fullMatchLevel in 0 until row.size) {
            result += row[fullMatchLevel] + ", "
        }
        if (streetLevel in 0 until row.size) {
            result += row[spec.streetLevel] + ", "
        }
        if (cityLevel in 0 until row.size) {
            result += row[spec.cityLevel] + ", "
        }
        if (countryLevel in 0 until row.size) {
            result += row[spec.postcodeLevel] + ", "
        }
        if (postcodeLevel in 0 until row.size) {
            result += row[spec.countryLevel] + ", "
        }
        if (regionLevel in 0 until row.size) {
            result += row[spec.regionLevel] + ", "
        }
        if (districtLevel in 0 until row.size) {
            result += row[spec.districtLevel] + ","
        }
        // empty cells were appended as "null"
        result = result.replace("null,", "")
        if (result.length > 1) {
            result = result.substring(0, result.length - 2)
        }
        return result
    }

    override fun onPause() {
        super.onPause()
        // Only an animator that has been started is paused and flagged.
        if (progressAnimator != null && progressAnimator!!.isStarted) {
            progressAnimator!!.pause()
            pausedDuringImport = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The toast shows on every resume once the flag has been set.
        if (pausedDuringImport) {
            Toast.makeText(this, R.string.import_message_circuit_must_be_open, Toast.LENGTH_LONG).show()
            if (progressAnimator != null && progressAnimator!!.isStarted) {
                progressAnimator!!.resume()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Once any fragment is attached, such as the column-mapping pages, leaving the screen ends
        // the import.
        if (supportFragmentManager.fragments.size > 0) {
            finish()
        }
    }

    fun showImportFailure() {
        // Runs through runOnUiThread, so the import threads can call it directly.
        runOnUiThread(ConditionalRunnable(this, 0))
    }

    companion object {
        const val NONE = 0
    }

    /** Moves the progress bar along with its fill animation. */
    class AnimationUpdateListener(private val activity: ImportActivity) : ValueAnimator.AnimatorUpdateListener {
        /**
         * animatedValue is an Int because animateProgress builds the animator with ofInt.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            activity.progressBar.progress = animation.animatedValue as Int
        }
    }

    /** A failed conversion: logged, then the failure screen. */
    class ImportErrorHandler(private val activity: ImportActivity, private val kind: Int) : Consumer<Throwable> {
        /**
         * Called on the main thread, because convertSpreadsheet switches to it with observeOn
         * before subscribing.
         */
        override fun accept(error: Throwable) {
            activity.logBroadcaster.logError(error)
            activity.showImportFailure()
        }
    }

    /** Text typed into a failed row's manual entry: the row, its text and the suggestions found. */
    class ImportFile(
        @JvmField val row: ImportMappingRowView,
        @JvmField val query: String,
        @JvmField var suggestions: List<ImportStopQuery>,
    )
}
