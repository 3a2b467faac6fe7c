/*
 * Reads teams from one Firestore collection, either as a live stream or as a one-off fetch. Both
 * paths build the document reference from the team id within the injected collection. They pass
 * the raw document through the mapper, so the mapper alone decides how stored fields become a
 * Team.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.Team
import app.firestore.mapper.AccountMapper
import com.veltavik.domain.repository.TeamRepository
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.ErrorFactory
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.veltavik.kit.result.Result as FireResult
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class FireTeamRepository @Inject constructor(
  private val collectionReference: CollectionReference,
  private val teamsMapper: AccountMapper,
  private val repositoryManager: FireRepositoryManager
) : TeamRepository {
  override fun observeTeam(id: String): Flow<Team> =
    repositoryManager.documentFlow(collectionReference.document(id)).map {
      teamsMapper.convert(it)
    }

  /**
   * Converts the kit's own result type into the michaelbull Result: Success maps the document to
   * Ok(Team), and Failure becomes Err carrying an ErrorFactory.
   */
  override suspend fun getTeam(id: String, freshness: Freshness): Result<Team, ErrorFactory> =
    when (val result = repositoryManager.getDocumentResult(collectionReference.document(id), freshness)) {
      is FireResult.Success -> Ok(teamsMapper.convert(result.value))
      is FireResult.Failure -> Err(object : ErrorFactory {
        // Keeps the stored failure's throwable as the cause, so its stack trace survives, while
        // the caller supplies the message when asking for the exception.
        override fun toException(message: String?) = Exception(message, result.error.throwable)
      })
    }
}
