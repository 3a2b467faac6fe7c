/*
 * A suspend block, launched by ShowOptimisationErrorAction, that ignores its scope and calls show
 * on the fragment's chat.
 */
package com.veltavik.ui.home.editroute

import kotlinx.coroutines.CoroutineScope

internal class ShowOptimisationErrorBlock(
  private val f: EditRouteFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit = f.chat.show()
}
