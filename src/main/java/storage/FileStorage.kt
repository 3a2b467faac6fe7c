/*
 * Declares Uri-based file access: a root Uri, deletion, and stream openers that may return null.
 */
package storage

import android.net.Uri

import java.io.InputStream
import java.io.OutputStream

interface FileStorage {
    fun getRootUri(): Uri

    fun deleteFile(uri: Uri)
    fun openInputStreamOrNull(uri: Uri): InputStream?
    fun openOutputStreamOrNull(uri: Uri): OutputStream?
}
