/*
 * Keeps a single observable state and a one-shot event stream for the UI. State changes only
 * through updateState, which applies a reducer to the current value and publishes the result
 * atomically. Events go into a buffered channel that the UI reads as a flow.
 */
package ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * @param State of ViewModel.
 * @param Event For side effects of ViewModel for UI
 */
abstract class BaseViewModel<State: Any, Event: Any>(initialState: () -> State): ViewModel() {

    private val mutableState = MutableStateFlow(initialState.invoke())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * receiveAsFlow hands each event to only one collector, so eventFlow, events and effects all
     * compete for the same events.
     */
    private val events = Channel<Event>(Channel.BUFFERED)

    fun eventFlow(): Flow<Event> = events.receiveAsFlow()

    fun events(): Flow<Event> = eventFlow()

    val effects: Flow<Event> get() = eventFlow()

    /**
     * Synchronized is reentrant, so a reducer that calls setState changes the state in a nested
     * call; the outer compareAndSet then sees a different value, fails and throws.
     */
    @Synchronized
    fun updateState(reducer: State.() -> State) {
        val oldState = state.value
        val newState = oldState.reducer()
        val success = mutableState.compareAndSet(oldState, newState)
        if (!success) throw IllegalArgumentException("Unexpected state. This could be from calling setState in a reducer")
    }

    fun setState(reducer: State.() -> State) = updateState(reducer)

    val currentState: State get() = state.value

    fun currentState(): State = state.value

    fun sendEvent(event: Event) {
        // trySend never suspends; once the buffer is full, further events are not delivered.
        events.trySend(event)
    }

    fun sendEffect(effect: Event) = sendEvent(effect)
}
