/*
 * Implements TokenRepository by sending both of its operations to AppApi remote calls. saveToken
 * sends the given text as feedback, with the signed-in user's email (or an empty string) and the
 * Firebase uid. hasToken loads the settings, reads the Android payment token from the subscription
 * and asks the API to cancel that subscription. Each failure along the way is logged as a
 * CancelSubscriptionException.
 */
package com.veltavik.data.functions

import com.veltavik.kit.result.valueOrNull
import app.error.logging.LogBroadcaster
import com.veltavik.auth.AuthManager
import com.veltavik.kit.repository.Freshness
import com.google.firebase.auth.FirebaseUser
import extensions.logResult
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Success
import app.repository.SettingsRepository
import app.repository.TokenRepository
import network.api.AppApi
import app.result.ApiError

class FireFunctions(
  private val fireFunctionsService: AppApi,
  private val firebaseUser: FirebaseUser,
  private val userRepository: SettingsRepository,
  private val authManager: AuthManager,
  private val logger: LogBroadcaster,
) : TokenRepository {

  override suspend fun saveToken(text: String) {
    fireFunctionsService.sendAppFeedback(
      feedback = text,
      email = authManager.getUser()?.email ?: "",
      id = firebaseUser.uid
    )
  }

  /**
   * Returns true only when the cancel call succeeds; a missing user or missing token returns false
   * without calling the API.
   */
  override suspend fun hasToken(): Boolean {
    val settingsResult = userRepository.fetchSettings(Freshness.SERVER_OR_FALLBACK)
    // Wraps the ApiError's throwable as the cause so the log keeps the original error.
    if (settingsResult is Failure) {
      logger.logError(
        CancelSubscriptionException("").apply { initCause((settingsResult.error as ApiError).throwable) }
      )
    }
    val user = settingsResult.valueOrNull()
    // A failed fetch gives null here, so a failure returns false after being logged above.
    if (user == null) return false

    val token = user.subscription?.androidPaymentToken
    if (token == null) {
      logger.logError(CancelSubscriptionException("Token is null"))
      return false
    }

    val cancelResult = fireFunctionsService
      .cancelSubscription(
        token,
        email = user.email ?: "",
      )
    cancelResult.logResult(logger, null)
    // A failure is logged twice, once through logResult and once as a wrapped
    // CancelSubscriptionException.
    if (cancelResult is Failure) {
      logger.logError(
        CancelSubscriptionException("").apply { initCause((cancelResult.error as ApiError).throwable) }
      )
    }

    return cancelResult is Success
  }
}
