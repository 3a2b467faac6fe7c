/*
 * Flow of Consumable items that behaves exactly as the wrapped upstream flow.
 */
package app.core

import kotlinx.coroutines.flow.Flow

class ConsumableFlow<T>(private val upstream: Flow<Consumable<T>>) : Flow<Consumable<T>> by upstream
