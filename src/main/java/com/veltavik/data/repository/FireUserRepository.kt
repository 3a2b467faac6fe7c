/*
 * Reads and writes the signed-in user's Firestore document, found in userCollection under the
 * Firebase Auth uid. Reads go through repositoryManager, either as a live flow or as a one-shot
 * fetch with a freshness setting, and mapper combines the auth user with the snapshot to build a
 * User. Writes use merge sets, so only the named fields change. The current user is looked up on
 * every call: most writes do nothing when no one is signed in, fetchSettings returns
 * UnauthorizedError, updateSettings throws, and observeSettings waits for a sign-in.
 */
package com.veltavik.data.repository

import com.veltavik.kit.result.getOrNull
import com.veltavik.core.entity.Profile
import com.veltavik.core.entity.Settings
import com.veltavik.data.mapper.SettingsValuesMapper
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.fire.FireRepositoryManager
import com.veltavik.kit.repository.Freshness
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import com.veltavik.kit.result.Failure
import com.veltavik.kit.result.Result
import com.veltavik.kit.result.Success
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.model.User
import org.threeten.bp.Instant
import app.repository.SettingsRepository
import app.firestore.mapper.UserMapper
import app.result.ApiError
import app.result.UnauthorizedError

internal class FireUserRepository(
    private val auth: FirebaseAuth,
    private val firestore: FirebaseFirestore,
    private val userCollection: CollectionReference,
    private val mapper: UserMapper,
    private val repositoryManager: FireRepositoryManager,
    private val settingsMapper: SettingsValuesMapper,
) : SettingsRepository {
    override fun observeSettings(): Flow<User> {
        val firebaseUser = auth.currentUser
        // Without a signed-in user, wait until one signs in and then observe that user
        return if (firebaseUser == null) callbackFlow {
            val listener = object : FirebaseAuth.AuthStateListener {
                override fun onAuthStateChanged(auth: FirebaseAuth) {
                    if (auth.currentUser != null) {
                        trySend(auth)
                        auth.removeAuthStateListener(this)
                    }
                }
            }
            auth.addAuthStateListener(listener)
            awaitClose { auth.removeAuthStateListener(listener) }
        }.flatMapLatest {
            // On this second call currentUser is no longer null, so the call takes the document
            // branch and does not wait again.
            observeSettings()
        } else {
            // Snapshots of a document that does not exist are dropped, so a user who has no
            // document yet gets no emission until it is created. The user captured at call time is
            // reused for every snapshot.
            repositoryManager.documentFlow(userCollection.document(firebaseUser.uid))
                .filter { it.exists() }
                .map { mapper.toUser(firebaseUser, it) }
        }
    }

    /**
     * arrayUnion adds the platform and token map only if an equal map is not already in
     * push_tokens, so repeating a call with the same id adds no duplicate.
     */
    override fun setAccountId(accountId: String) {
        userDocument()?.let { document ->
            updateDocument(
                data = mapOf(
                    "push_tokens" to FieldValue.arrayUnion(
                        *arrayOf(
                            mapOf(
                                "platform" to "android",
                                "token" to accountId,
                            )
                        )
                    )
                ),
                document = document,
            )
        }
    }

    /**
     * The freshness setting is passed straight through, and a Failure from the read is returned
     * unchanged without mapping.
     */
    override suspend fun fetchSettings(freshness: Freshness): Result<User, ApiError> {
        val firebaseUser = auth.currentUser ?: return Failure(UnauthorizedError(null))
        val result = repositoryManager.getDocumentResult(
            documentReference = userCollection.document(firebaseUser.uid),
            freshness = freshness,
        )
        return when (result) {
            is Success -> Success(mapper.toUser(firebaseUser, result.value))
            is Failure -> result
        }
    }

    /**
     * Both counters grow by the same amount as server-side increments, and a negative argument
     * lowers them.
     */
    override suspend fun migrateVersion(optimizedCountToUse: Int): Int =
        userDocument()?.let { document ->
            updateDocument(
                data = mapOf(
                    "optimizedStopsThisMonth" to FieldValue.increment(optimizedCountToUse.toLong()),
                    "optimizedStopsTotal" to FieldValue.increment(optimizedCountToUse.toLong()),
                ),
                document = document,
            )
            // Returns the total read back from the document, or 0 if no user is signed in, the
            // read fails or the field is missing.
            repositoryManager.getDocumentResult(documentReference = document)
                .getOrNull()
                ?.getLong("optimizedStopsTotal")
                ?.toInt() ?: 0
        } ?: 0

    override fun saveSettings(settings: Settings) {
        userDocument()?.let { document ->
            updateDocument(
                data = mapOf("settings" to settingsMapper.convertBack(settings)),
                document = document,
            )
        }
    }

    override suspend fun updateSettings(
        referrerUserId: String?,
        attribution: Map<String, String?>,
    ) {
        // A signed-in user is a precondition here, because the non-null assertion throws when
        // currentUser is null.
        val firebaseUser = auth.currentUser!!
        firestore.runTransaction { transaction ->
            val document = userCollection.document(firebaseUser.uid)
            // Merge writes only the attribution and, when there is one, the referring user,
            // leaving the rest of the user document untouched and creating it if absent.
            val fields = mutableMapOf<String, Any>("attribution" to attribution)
            // The referrer is stored as a DocumentReference to that user's document in the same
            // collection, not as an id string.
            referrerUserId?.let { fields["referringUserRef"] = userCollection.document(it) }
            transaction.set(document, fields, SetOptions.merge())
        }.awaitWithBreadcrumb("updateSettings")
    }

    override fun logEvent(
        purchaseToken: String,
        packageName: String,
        subscriptionId: String,
    ) {
        val subscription = mutableMapOf<String, Any>(
            "androidOrderId" to purchaseToken,
            "androidPaymentToken" to packageName,
            "androidSubscriptionSku" to subscriptionId,
        )
        // The + creates a new map holding the three fields and purchasedAt in epoch milliseconds.
        // It is built before purchaseHistory is added, so a history entry never contains the
        // history.
        val record = subscription + mapOf("purchasedAt" to Instant.now().toEpochMilli())
        // The timestamp makes each record distinct, so each call appends a new entry instead of
        // being merged away by arrayUnion.
        subscription["purchaseHistory"] = FieldValue.arrayUnion(record)

        userDocument()?.let { document ->
            updateDocument(
                data = mapOf("subscriptionV2" to subscription),
                document = document,
            )
        }
    }

    /**
     * When a batch is given, the write is only queued and takes effect when the caller commits it.
     * Without a batch, it is written right away.
     */
    override suspend fun updateProfile(profile: Profile, context: WriteBatch?) {
        val data = mapOf(
            "profile" to when (profile) {
                is Profile.Personal -> mapOf("type" to "personal")
                is Profile.Team -> mapOf("type" to "team", "teamId" to profile.teamId)
            }
        )
        userDocument()?.let { document ->
            if (context != null) context.set(document, data, SetOptions.merge())
            else updateDocument(data = data, document = document)
        }
    }

    /**
     * Null when signed out, which turns each let-guarded write into a no-op.
     */
    private fun userDocument(): DocumentReference? {
        return auth.currentUser?.uid?.let { uid -> userCollection.document(uid) }
    }

    /** Merges [data] into [document], leaving its other fields as they are. */
    private fun updateDocument(data: Map<String, Any?>, document: DocumentReference) {
        document.set(data, SetOptions.merge())
    }
}
