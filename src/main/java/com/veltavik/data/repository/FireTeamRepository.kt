package com.veltavik.data.repository

import com.veltavik.core.entity.Team
import com.veltavik.data.mapper.TeamMapper
import com.veltavik.domain.repository.TeamRepository
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.ErrorFactory
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import qualifier.TeamsCollection

class FireTeamRepository @Inject constructor(
  @TeamsCollection private val collectionReference: CollectionReference,
  private val teamsMapper: TeamMapper,
  private val repositoryManager: FireRepositoryManager
) : TeamRepository {
  /**
   * Every document emission is mapped to a Team, so each change to the stored team reaches
   * observers as a new value.
   */
  override fun observeTeam(id: String): Flow<Team> =
    repositoryManager.observeDocument(collectionReference.document(id)).map {
      teamsMapper.map(it)
    }

  override suspend fun getTeam(id: String, freshness: Freshness): Result<Team, ErrorFactory> =
    repositoryManager.getDocument(collectionReference.document(id), freshness).map {
      teamsMapper.map(it)
    }
}
