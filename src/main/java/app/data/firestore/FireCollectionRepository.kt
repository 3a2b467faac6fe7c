package app.data.firestore

import app.firestore.mapper.FireMapper
import app.repository.AccountRepository
import com.veltavik.kit.fire.FireRepositoryManager
import firestore.FireCollection

/**
 * Implements AccountRepository over the given Firestore collection, manager and mapper.
 */
class FireCollectionRepository(
    collectionReference: FireCollection,
    manager: FireRepositoryManager,
    mapper: FireMapper
) : AccountRepository
