/*
 * Declares a stream of an optional login UI state and a suspending code verification.
 */
package app.verification

import app.auth.LoginResult
import app.auth.LoginUiState
import kotlinx.coroutines.flow.Flow

public interface VerificationStore {
  public fun observeVerification(): Flow<LoginUiState?>

  public suspend fun verify(code: String): LoginResult
}
