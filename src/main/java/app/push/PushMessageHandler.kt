/*
 * Declares one callback that is handed a MessagingService to process.
 */
package app.push

import com.veltavik.push.MessagingService

interface PushMessageHandler {

  fun handleMessage(service: MessagingService)
}
