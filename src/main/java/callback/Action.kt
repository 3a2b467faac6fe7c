/*
 * Wraps a single operation behind one perform call.
 */
package callback

interface Action {

  fun perform()
}
