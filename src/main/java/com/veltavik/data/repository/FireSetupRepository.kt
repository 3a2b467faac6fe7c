/*
 * Reads one client configuration document from Firestore, either once at a chosen freshness or as
 * a live stream, and turns each snapshot into a ClientConfiguration through the injected mapper.
 * Both paths read the same document reference.
 */
package com.veltavik.data.repository

import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.firestore.mapper.ConfigSnapshotMapper
import app.model.ClientConfiguration
import app.repository.ProfileRepository
import com.veltavik.kit.result.getOrNull

/**
 * Implements ProfileRepository over a single fixed document reference and holds no state beyond
 * its three injected collaborators.
 */
internal class FireSetupRepository(
    private val mapper: ConfigSnapshotMapper,
    private val fireRepositoryManager: FireRepositoryManager,
    private val configRef: DocumentReference
) : ProfileRepository {

    override suspend fun fetchProfile(freshness: Freshness): ClientConfiguration {
        // The freshness is passed through unchanged, and any null that getOrNull returns, whatever
        // its cause, takes the default branch below.
        val snapshot = fireRepositoryManager.getDocumentResult(configRef, freshness).getOrNull()
        // A missing document yields a default configuration
        return if (snapshot == null) ClientConfiguration()
        else mapper.convert(snapshot)
    }

    override fun observeProfile(): Flow<ClientConfiguration> {
        // Unlike fetchProfile, every snapshot is passed straight to the mapper here, with no
        // default substituted.
        return fireRepositoryManager.documentFlow(configRef).map { snapshot ->
            mapper.convert(snapshot)
        }
    }
}
