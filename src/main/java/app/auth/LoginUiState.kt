/*
 * Models the login UI as dismissed, idle, loading, or finished with a LoginResult.
 */
package app.auth

sealed class LoginUiState {

  object Dismissed : LoginUiState()

  object Idle : LoginUiState()

  object Loading : LoginUiState()

  data class Result( val result: LoginResult )
    : LoginUiState()
}
