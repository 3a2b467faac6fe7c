/*
 * Handles both messaging callbacks in one entry point; when both arguments are given, the token is
 * registered first.
 */
package pushhandling

import app.di.MessengerApi
import app.links.AppStartupHandler
import app.repository.SettingsRepository

/**
 * What MessagingService hands on from Firebase Cloud Messaging: a new token is registered with the
 * support chat; a message is the support chat's own push, or else one of the app's, which is
 * parsed and shown.
 */
class CircuitPushIntegration(
  private val messenger: MessengerApi,
  private val handler: AppStartupHandler,
  private val parser: PushMessageParser,
  private val settingsRepository: SettingsRepository,
) {

  suspend fun execute(fcmMap: Map<String, String>? = null, pushToken: String? = null) {
    if (pushToken != null) {
      messenger.registerPushToken(pushToken)
    }
    // The map is copied into a HashMap for the messenger. The parser sees it only when the
    // messenger declines it, and a message the parser cannot read is dropped.
    if (fcmMap != null && !messenger.handlePush(HashMap<String?, String?>(fcmMap))) {
      val message = parser.parse(fcmMap) ?: return
      handler.handle(message)
    }
  }
}
