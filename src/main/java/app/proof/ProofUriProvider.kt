/*
 * Hands out content Uris for new .jpg files in the app's private proof directory, and reads,
 * writes and deletes content through such Uris. getRootUri only names a file and builds its Uri;
 * nothing exists on disk until openOutputStreamOrNull writes to it.
 */
package app.proof

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import storage.FileStorage

class ProofUriProvider constructor(private val application: Application): storage.FileStorage {
    // Creates a uniquely named .jpg under the "proof" directory and returns its content Uri
    override fun getRootUri(): Uri {
        val date = timestampFormatter.format(Instant.now())
        // Four UUID hex characters keep names apart when two files share the same second.
        val guid = UUID.randomUUID().toString().substring(0, 4)
        val name = "${date}_${guid}.jpg"

        // The directory is created here because only the file's Uri is built, never the file.
        val proofDir = File(application.filesDir, "proof").apply { mkdirs() }
        val file = File(proofDir, name)

        return FileProvider.getUriForFile(application, authority, file)
    }

    override fun openOutputStreamOrNull(uri: Uri): OutputStream {
        return application.contentResolver.openOutputStream(uri)!!
    }

    override fun openInputStreamOrNull(uri: Uri): InputStream? {
        return try {
            application.contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            null
        }
    }

    override fun deleteFile(uri: Uri) {
        DocumentFile.fromSingleUri(application, uri)?.delete()
    }

    private val authority = "com.eltavo.route_optimiser.filemanager-provider"
    /**
     * The zone is required; formatting an Instant without one throws.
     */
    private val timestampFormatter = DateTimeFormatter.ofPattern("yyyy_MM_dd_HH_mmss").withZone(ZoneId.systemDefault())
}
