/*
 * Returns a reference to the top-level users collection of the injected Firestore.
 * UserDocumentProvider reaches single documents of this same collection.
 */
package app.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

public final class UsersCollectionProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<FirebaseFirestore> firestoreProvider;

    public UsersCollectionProvider(javax.inject.Provider<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        return firebaseFirestore.collection("users");
    }
}
