/*
 * Declares file operations as an interface; reads, writes and appends hand back okio Source and
 * Sink streams for the caller to use and close.
 */
package app.files

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

interface FileStore {
  /**
   * The empty companion lets callers declare extension functions on FileStore.Companion.
   */
  companion object

  @Throws(IOException::class)
  fun create(file: File)

  fun exists(file: File): Boolean

  @Throws(FileNotFoundException::class)
  fun openSink(file: File): Sink

  fun length(file: File): Long

  @Throws(FileNotFoundException::class)
  fun openSource(file: File): Source

  @Throws(FileNotFoundException::class)
  fun openAppendingSink(file: File): Sink

  @Throws(IOException::class)
  fun move(from: File, to: File)

  @Throws(IOException::class)
  fun delete(file: File)
}
