/*
 * Emits the login state given to the constructor once, as a single-value flow. verify throws an
 * IllegalStateException for any code.
 */
package app.verification

import app.auth.LoginResult
import app.auth.LoginUiState
import kotlinx.coroutines.flow.flowOf

internal class VerificationStoreImpl(
  private val store: LoginUiState?,
): VerificationStore {
  override fun observeVerification(): kotlinx.coroutines.flow.Flow<LoginUiState?> = flowOf(
    store,
  )

  override suspend fun verify(code: String): LoginResult {
    error("Pending verification has expired")
  }
}
