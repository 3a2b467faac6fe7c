/*
 * Keeps a rolling log of timestamped messages and exception traces in a cache file. Calls to
 * message only queue lines in memory, dropping the oldest beyond 1,000; saveToDisk merges the
 * file's lines with that queue on the IO dispatcher and rewrites the file with the newest 1,000.
 * getLogs saves before it reads, so the lines it returns include queued messages, and every
 * process stop triggers a save through the lifecycle observer registered in init.
 */
package com.veltavik.core.logs

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dispatch.DispatcherProvider
import app.error.logging.LogSink
import java.io.File
import java.io.FileNotFoundException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.text.Charsets
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatterBuilder

class InternalLogger(
    application: Application,
    processLifecycle: Lifecycle,
    private val dispatcherProvider: DispatcherProvider,
) : LogSink, LifecycleObserver {

    /**
     * Limit applied both to the in-memory queue and to the lines kept in the file.
     */
    private val maxLogSize = 1_000

    private val logFile = File(application.cacheDir, "logs/logs.txt")
    private val timestampFormatter = DateTimeFormatterBuilder()
        .appendPattern("yyy-MM-dd HH:mm:ss.SSS")
        .toFormatter(Locale.ROOT)
        .withZone(ZoneId.systemDefault())

    private val pendingLogs = ConcurrentLinkedQueue<String>()

    init {
        logFile.parentFile?.mkdirs()
        // Ensures the file exists before the first read; readsLogs still returns an empty list if
        // the file is missing.
        logFile.createNewFile()

        processLifecycle.addObserver(this)
    }

    /**
     * Records the exception message and its stack trace in the log.
     */
    override fun onError(e: Throwable) {
        StringWriter().let { sw ->
            e.printStackTrace(PrintWriter(sw))
            // The header and the trace become two queued entries, and the trace text spans several
            // lines in the file.
            message("Logging exception ${e.message}")
            message(sw.toString())
        }
    }

    suspend fun getLogs(): List<String> {
        saveToDisk()
        return readsLogs()
    }

    private suspend fun readsLogs(): List<String> = withContext(dispatcherProvider.io()) {
        try {
            logFile.useLines(Charsets.UTF_8) { lines ->
                lines.toList()
            }
        } catch (e: FileNotFoundException) {
            mutableListOf()
        }
    }

    /**
     * Only queues the message in memory; it is written to the file by saveToDisk.
     */
    override fun message(message: String) {
        pendingLogs.add("${timestampFormatter.format(Instant.now())} - $message")
        // Each call adds one entry, so one poll is enough: 1,001 entries drop back to 1,000.
        if (pendingLogs.size > maxLogSize) {
            pendingLogs.poll()
        }
    }

    // Appends the queued messages to the stored ones and keeps only the newest maxLogSize lines.
    suspend fun saveToDisk() = withContext(dispatcherProvider.io()) {
        val logs = readsLogs() + pendingLogs
        pendingLogs.clear()
        // Opening the writer truncates the file, so the stored lines must be read before this
        // point.
        logFile.bufferedWriter(Charsets.UTF_8).use { writer ->
            logs
                .takeLast(maxLogSize)
                .forEach { line ->
                    writer.write(line)
                    writer.newLine()
                }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        // The lifecycle callback cannot suspend, so the save is launched rather than awaited.
        GlobalScope.launch {
            saveToDisk()
        }
    }
}
