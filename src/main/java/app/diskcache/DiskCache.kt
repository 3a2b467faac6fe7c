package app.diskcache

import java.io.Closeable
import okio.FileSystem
import okio.Path

/**
 * An on-disk cache.
 */
interface DiskCache {

    /**
     * File system through which every metadata and data path handed out by snapshots and editors
     * is read and written.
     */
    val fileSystem: FileSystem

    /** Open the snapshot for reading. Returns `null` if no snapshot exists for [key]. */
    operator fun get(key: String): Snapshot?

    /** Open the entry for editing. Returns `null` if the entry can't be edited. */
    fun edit(key: String): Editor?

    /**
     * A snapshot of the values for an entry.
     */
    interface Snapshot : Closeable {
        val metadata: Path
        val data: Path

        /** Closes this snapshot and returns an editor for its entry, or `null` if none can be opened. */
        fun edit(): Editor?
    }

    /**
     * An editor for an entry.
     */
    interface Editor {
        /**
         * These paths are meant for writing until openSnapshot or abort is called, since both
         * close this editor.
         */
        val metadata: Path
        val data: Path

        /** Commits changes and closes this editor. Returns a snapshot of the edited entry.  */
        fun openSnapshot(): Snapshot?

        /** Aborts the entry and closes this editor.  */
        fun abort()
    }
}
