package com.veltavik.core.di

import android.net.Uri
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * A FileManager provides methods to perform IO operations to some form of storage.
 */
abstract class FileManager(private val dispatcherProvider: DispatcherProvider) {

  /**
   * The Uri under which all files will be accessed
   */
  abstract fun getBaseUri(): Uri

  /**
   * Returns an InputStream on the given [uri]
   */
  abstract fun openInputStream(uri: Uri): InputStream

  /**
   * Returns an OutputStream on the given [uri]
   */
  abstract fun openOutputStream(uri: Uri): OutputStream

  /**
   * Deletes the file at [uri]
   */
  abstract fun delete(uri: Uri)

  /**
   * Replaces the file at uri with a transformed version of itself.
   *
   * This is done on an IO thread.
   *
   * @param transform the function which will transform the file
   */
  suspend fun applyTransformation(
    uri: Uri,
    transform: suspend (InputStream, OutputStream) -> Unit
  ) = withContext(dispatcherProvider.io()) {
    // The whole file is read into memory and its input closed before the output is opened. Opening
    // the output may truncate the same file, so this order keeps the source bytes intact.
    val originalContent = ByteArrayInputStream(openInputStream(uri).use { it.readBytes() })
    // The stream is closed after transform returns, even if it throws. By then the original
    // content may already be replaced.
    openOutputStream(uri).use { transform(originalContent, it) }
  }
}
