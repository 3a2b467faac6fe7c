package app.data.firestore

import app.firestore.mapper.AccountMapper
import app.repository.RouteState2
import com.veltavik.kit.fire.FireRepositoryManager
import firestore.FireCollection

/**
 * Implements RouteState2 over the given collection, mapper and repository manager.
 */
class TeamsRepository(
    collectionReference: FireCollection,
    teamsMapper: AccountMapper,
    repositoryManager: FireRepositoryManager
) : RouteState2
