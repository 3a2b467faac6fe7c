/*
 * Contract to dispatch an action, read the current one, and suspend in await.
 */
package app.navigation

interface EditStopHost {
  fun dispatch(action: EditStopAction)
  fun currentAction(): EditStopAction

  suspend fun await()
}
