/*
 * Adapts Coil's DiskLruCache to the DiskCache interface. Caller keys are hashed before they reach
 * the LRU cache. Each entry stores two files: index 0 holds metadata and index 1 holds data.
 * Snapshots and editors can turn into each other. Each switch closes or commits the current handle
 * first, then reopens the same entry by its hashed key while holding the cache's monitor.
 */
package app.diskcache

import coil.disk.DiskLruCache
import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/** A [DiskCache] wrapper around an [DiskLruCache] instance. */
internal class RealDiskCache(
    maxSize: Long,
    directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : DiskCache {

    private val diskLruCache = DiskLruCache(fileSystem, directory, dispatcher, maxSize)

    override fun get(key: String): DiskCache.Snapshot? {
        return diskLruCache[hashKey(key)]?.let { RealSnapshot(it) }
    }

    override fun edit(key: String): DiskCache.Editor? {
        return diskLruCache.edit(hashKey(key))?.let { RealEditor(it) }
    }

    /**
     * SHA-256 hex always gives 64 lowercase hex characters, so any string, even empty or very
     * long, becomes a key of fixed length.
     */
    private fun hashKey(key: String) = key.encodeUtf8().sha256().hex()

    private class RealSnapshot(
        val lruSnapshot: DiskLruCache.Snapshot,
    ) : DiskCache.Snapshot {

        override val metadata: Path get() = lruSnapshot.file(0)
        override val data: Path get() = lruSnapshot.file(1)

        override fun edit(): DiskCache.Editor? {
            val lruEditor: DiskLruCache.Editor?
            synchronized(lruSnapshot.cache) {
                lruSnapshot.close()
                // The entry's key is already hashed, so it goes straight to the cache without
                // hashKey.
                lruEditor = lruSnapshot.cache.edit(lruSnapshot.entry.key)
            }
            return lruEditor?.let { RealEditor(it) }
        }

        override fun close() {
            lruSnapshot.close()
        }
    }

    private class RealEditor(
        val lruEditor: DiskLruCache.Editor,
    ) : DiskCache.Editor {

        override val metadata: Path get() = lruEditor.file(0)
        override val data: Path get() = lruEditor.file(1)

        override fun openSnapshot(): DiskCache.Snapshot? {
            val lruSnapshot: DiskLruCache.Snapshot?
            synchronized(lruEditor.cache) {
                lruEditor.completeEdit(success = true)
                lruSnapshot = lruEditor.cache[lruEditor.entry.key]
            }
            return lruSnapshot?.let { RealSnapshot(it) }
        }

        override fun abort() {
            // Passing success false discards the edit instead of committing it.
            lruEditor.completeEdit(success = false)
        }
    }
}
