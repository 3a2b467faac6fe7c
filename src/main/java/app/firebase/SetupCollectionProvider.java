/*
 * Returns a reference to the document clientConfig in the setup collection of the injected
 * Firestore. Building the reference reads nothing, so no network access happens here.
 */
package app.firebase;

import com.google.firebase.firestore.FirebaseFirestore;

public final class SetupCollectionProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<FirebaseFirestore> firestoreProvider;

    public SetupCollectionProvider(javax.inject.Provider<FirebaseFirestore> firestoreProvider) {
        this.firestoreProvider = firestoreProvider;
    }

    @Override
    public final Object get() {
        FirebaseFirestore firebaseFirestore = this.firestoreProvider.get();
        return firebaseFirestore.collection("setup").document("clientConfig");
    }
}
