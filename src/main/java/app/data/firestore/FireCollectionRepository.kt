/*
 * Declares an AccountRepository built from a Firestore collection reference, a repository manager
 * and an AccountMapper.
 */
package app.data.firestore

import app.firestore.mapper.AccountMapper
import app.repository.AccountRepository
import com.veltavik.kit.fire.FireRepositoryManager
import com.google.firebase.firestore.CollectionReference

class FireCollectionRepository(
    collectionReference: CollectionReference,
    manager: FireRepositoryManager,
    mapper: AccountMapper
) : AccountRepository
