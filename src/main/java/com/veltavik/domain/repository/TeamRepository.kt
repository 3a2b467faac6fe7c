/*
 * Reads a team either as an ongoing flow or as a one-off fetch.
 */
package com.veltavik.domain.repository

import com.veltavik.core.entity.Team
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.ErrorFactory
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

/** The teams a user belongs to, read by id. */
interface TeamRepository {
  fun observeTeam(id: String): Flow<Team>

  /**
   * The caller chooses the freshness. A failure comes back as an ErrorFactory inside the Result.
   */
  suspend fun getTeam(id: String, freshness: Freshness): Result<Team, ErrorFactory>
}
