package app.push

import tasks.DismissRequest
import tasks.FlagHolder
import tasks.SupportChatHandler
import tasks.Task

/**
 * Clears the visible flag, hands the request to the support chat and then runs the next task, if any.
 */
class SupportChatDismissTask(
  private val supportChat: SupportChatHandler,
  private val flagHolder: FlagHolder,
  private val action: DismissRequest,
  private val next: Task?
) : Task {
  override fun run() {
    // The flag is cleared before the chat handles the request, so it is already false while the
    // request runs.
    flagHolder.isVisible = false
    supportChat.handle(action)
    // Tasks form a chain: each runs its successor only after its own work, and a null next ends
    // the chain.
    next?.run()
  }
}
