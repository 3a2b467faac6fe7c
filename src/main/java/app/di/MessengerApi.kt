/*
 * Contract for the in-app messenger: display, composer, push registration and push handling.
 */
package app.di

interface MessengerApi {
    fun show()
    fun displayMessageComposer(message: String?)
    fun registerPushToken(token: String)
    fun handlePush(data: Map<String?, String?>?): Boolean
}
