/*
 * Reports whether a token is held and stores a new one.
 */
package app.repository

interface TokenRepository {

    suspend fun hasToken(): Boolean

    suspend fun saveToken(token: String)
}
