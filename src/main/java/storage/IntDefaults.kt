/*
 * Exposes a shared integer constant of zero through the interface's companion object.
 */
package storage

interface IntDefaults {

    companion object {

        const val initialValue = 0

    }

}
