/*
 * Closed set of effects a startup flow can emit; the data classes carry what the screen needs,
 * including callbacks for it to invoke.
 */
package app.injection

import android.content.Intent
import app.model.Route
import app.push.PushMessage

sealed class StartupEffect {
    object Idle : StartupEffect()
    object Retry : StartupEffect()
    object Cancel : StartupEffect()
    object Continue : StartupEffect()
    object Skip : StartupEffect()
    object Reload : StartupEffect()

    /**
     * Lambda properties take part in equals and hashCode, so two instances compare by their
     * callbacks too.
     */
    data class AskAboutImport(
        val name: String,
        val confirmed: () -> Unit
    ) : StartupEffect()

    data class ShowPermissionDenied(val retry: () -> Unit) : StartupEffect()

    data class ShowSubscriptionWarning(val required: Boolean) : StartupEffect()

    data class ShowMissingDriverRole(val accountName: String) : StartupEffect()

    data class ShowNoTeam(val accountName: String) : StartupEffect()

    data class ShowRouteReceived(
        val route: Route,
        val completion: () -> Unit
    ) : StartupEffect()

    data class ShowAppUpdate(val forced: Boolean, val intent: Intent) : StartupEffect()

    data class ShowPushMessage(val genericMessage: PushMessage.BasicPush) : StartupEffect()

    object Dismiss : StartupEffect()
    object Refresh : StartupEffect()
    /**
     * Unlike the objects above, a plain class, so every instance is a separate value that equals
     * only itself.
     */
    class Nothing : StartupEffect()
}
