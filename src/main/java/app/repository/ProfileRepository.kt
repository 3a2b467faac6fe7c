/*
 * Supplies the ClientConfiguration either as a continuing Flow or as a single fetch at a chosen
 * Freshness.
 */
package app.repository

import app.model.ClientConfiguration
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {

    fun observeProfile(): Flow<ClientConfiguration>

    suspend fun fetchProfile(freshness: Freshness): ClientConfiguration
}
