/*
 * Callbacks for a state change with its effects, and for each single effect.
 */
package app.core

interface StateMachineListener<STATE : Any, EFFECT : Any> {

    fun onTransition(old: STATE, new: STATE, effects: Array<out EFFECT>)

    fun onEffect(effect: EFFECT)
}
