package com.veltavik.kit.repository

import app.navigation.EditStopAction
import app.navigation.EditStopHost

/**
 * If [action] is non-null, it is passed to [block], otherwise the host's current action is passed to [block]
 * and dispatched afterwards.
 */
suspend fun <T> commit(
    host: EditStopHost,
    action: EditStopAction? = null,
    block: suspend (action: EditStopAction) -> T
): T =
    if (action != null) {
        // A non-null action is used as given and is never dispatched here; dispatching it is left
        // to the caller.
        block(action)
    } else {
        val hostAction = host.currentAction()
        block(hostAction).apply {
            // The host action is dispatched only after block returns normally, so if block throws,
            // nothing is dispatched.
            host.dispatch(hostAction)
        }
    }

/** Runs [block] with [action], or with the host's current action dispatched afterwards, as [commit]. */
suspend fun <T> EditStopHost.withScope(action: EditStopAction?, block: suspend EditStopAction.() -> T): T =
    commit(this, action) { it.block() }

suspend fun <T> EditStopHost.withRepositoryScope(action: EditStopAction?, block: suspend EditStopAction.() -> T): T =
    withScope(action, block)

@JvmName("withScopeOf")
suspend fun <T> withScope(host: EditStopHost, action: EditStopAction?, block: suspend (EditStopAction) -> T): T =
    commit(host, action, block)

suspend fun <T> runWithScope(host: EditStopHost, action: EditStopAction?, block: suspend (EditStopAction) -> T): T =
    commit(host, action, block)

@JvmName("withRepositoryScopeOf")
suspend fun <T> withRepositoryScope(host: EditStopHost, action: EditStopAction?, block: suspend (EditStopAction) -> T): T =
    commit(host, action, block)

/** Runs [block] with [action], or with this host's current action dispatched afterwards, as [commit]. */
@JvmName("commitOn")
suspend fun <T> EditStopHost.commit(action: EditStopAction?, block: suspend (EditStopAction) -> T): T =
    commit(this, action, block)

/** The writer that repository calls take: the host's edit action. */
typealias RepositoryWriter = EditStopAction

/** Runs [block] with the host's current action, dispatched afterwards, as [commit]. */
suspend fun <T> EditStopHost.transact(block: suspend (RepositoryWriter) -> T): T =
    commit(this, null, block)

/** Runs [block] with the host's current action, dispatched afterwards, as [commit]. */
suspend fun <T> EditStopHost.withRepository(block: suspend (RepositoryWriter) -> T): T =
    commit(this, null, block)

/** Runs [block] with [writer], or with the host's current action dispatched afterwards, as [commit]. */
suspend fun <T> EditStopHost.withWriter(writer: RepositoryWriter?, block: suspend (RepositoryWriter) -> T): T =
    commit(this, writer, block)
