package app.data.firestore

import app.firestore.mapper.AccountMapper
import com.veltavik.kit.fire.FireRepositoryManager
import com.google.firebase.firestore.CollectionReference

/**
 * The teams over the given collection, mapper and repository manager.
 */
class TeamsRepository(
    collectionReference: CollectionReference,
    teamsMapper: AccountMapper,
    repositoryManager: FireRepositoryManager
)
