/*
 * Declares one accessor that returns a storage object typed only as Any.
 */
package storage

interface StorageProvider {

    fun getStorage(): Any

}
