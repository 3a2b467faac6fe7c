/*
 * Uploads proof photos from Uris, either alone or bound to a stop with an optional signature Uri
 * string, reporting failures as ApiError.
 */
package app.repository

import android.net.Uri
import app.result.ApiError
import com.veltavik.kit.result.Result2
import com.veltavik.core.entity.StopId

interface ProofRepository {

    suspend fun uploadPhoto(uri: Uri): Result2<Unit, ApiError>

    suspend fun uploadStopPhoto(stopId: StopId, uri: Uri, signatureUri: String?): Result2<Uri, ApiError>
}
