/*
 * Serves both storage interfaces from one implementation rooted at the app's filesDir. Reads and
 * writes go through the content resolver, and a null stream from it becomes FileNotFoundException,
 * which the OrNull variants turn back into null. Deletion uses File.delete or the resolver,
 * depending on the uri's scheme.
 */
package storage

import android.content.Context
import android.net.Uri
import app.dispatch.DispatcherProvider
import com.veltavik.core.di.FileManager
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream

/**
 * The app's files (photos and signatures kept for proof of delivery) in its private files folder,
 * opened through the content resolver so that file and content uris both work. It is the
 * [FileManager] and the [FileStorage] that screens and interactors read and write through.
 */
class AppFileStorage(
  private val context: Context,
  dispatcherProvider: DispatcherProvider,
) : FileManager(dispatcherProvider), FileStorage {

  /**
   * Uri.fromFile gives a file uri for filesDir; getRootUri returns the same uri.
   */
  override fun getBaseUri(): Uri = Uri.fromFile(context.filesDir)

  override fun getRootUri(): Uri = getBaseUri()

  override fun openInputStream(uri: Uri): InputStream =
    context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())

  override fun openOutputStream(uri: Uri): OutputStream =
    context.contentResolver.openOutputStream(uri) ?: throw FileNotFoundException(uri.toString())

  override fun delete(uri: Uri) {
    // The content resolver deletes only content uris; files of this app are deleted directly.
    if (uri.scheme == "file") File(uri.path!!).delete() else context.contentResolver.delete(uri, null, null)
  }

  override fun deleteFile(uri: Uri) = delete(uri)

  /**
   * Only FileNotFoundException is caught, so any other exception from the resolver still
   * propagates.
   */
  override fun openInputStreamOrNull(uri: Uri): InputStream? =
    try { openInputStream(uri) } catch (e: FileNotFoundException) { null }

  override fun openOutputStreamOrNull(uri: Uri): OutputStream? =
    try { openOutputStream(uri) } catch (e: FileNotFoundException) { null }
}
